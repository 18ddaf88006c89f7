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
        // Method, body, headers and tags carry over unchanged from the original (a request without
        // a URL cannot be built, so the copy always has one).
        return chain.proceed(original.newBuilder().build());
    }
}
