package app.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestHeaderInterceptor implements Interceptor {

    // Proceeds with a rebuilt copy of the original request.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        original.getClass();
        // The tags are copied, so the rebuilt request never shares the original's map.
        // A request without a URL cannot be rebuilt and fails with IllegalStateException.
        // Method, body and headers carry over unchanged from the original.
        return chain.proceed(original.newBuilder().build());
    }
}
