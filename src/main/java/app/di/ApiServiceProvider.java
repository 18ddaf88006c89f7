/*
 * Builds the Retrofit API client from an OkHttp client and a Gson converter that uses snake_case
 * field names. The OkHttp client has two interceptors, fixed timeouts and HTTP/1.1 only. get()
 * repeats the whole build on every call, and AppComponent wraps this factory in DoubleCheck so the
 * graph holds one service.
 */
package app.di;

import com.zaltelio.finder.identifier.data.network.ApiService;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceProvider implements Factory {
    public final NetworkModule networkModule;

    @Override
    public final Object get() {
        // A null NetworkModule throws NullPointerException here.
        networkModule.getClass();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass traffic through without writing anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        // Interceptors run in the order they are added, so this one sees each request after the
        // logging interceptor.
        clientBuilder.addInterceptor(new RequestHeaderInterceptor());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Connect, write and read timeouts of 60 s each.
        clientBuilder.connectTimeout(60_000L, unit);
        clientBuilder.writeTimeout(60_000L, unit);
        clientBuilder.readTimeout(60_000L, unit);
        Protocol http11 = Protocol.HTTP_1_1;
        List singleProtocol = Collections.singletonList(http11);
        Intrinsics.checkNotNullExpressionValue(singleProtocol, "singletonList(Protocol.HTTP_1_1)");
        // The list is copied into a mutable one so the SPDY_3 removal below can run. It holds only
        // HTTP_1_1, so every check passes: HTTP/1.1 is present, h2_prior_knowledge and HTTP/1.0
        // are absent, and there is no null.
        ArrayList protocols = new ArrayList<>(singleProtocol);
        Protocol priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
        if (!protocols.contains(priorKnowledge) && !protocols.contains(http11)) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocols);
        }
        if (protocols.contains(priorKnowledge) && protocols.size() > 1) {
            throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocols);
        }
        if (protocols.contains(Protocol.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
        }
        if (protocols.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        protocols.remove(Protocol.SPDY_3);
        // The client keeps this read-only list, so it speaks HTTP/1.1 only and does not negotiate
        // HTTP/2.
        List immutableProtocols = Collections.unmodifiableList(protocols);
        Intrinsics.checkNotNullExpressionValue(immutableProtocols, "Collections.unmodifiableList(protocolsCopy)");
        clientBuilder.protocols(immutableProtocols);
        OkHttpClient client = clientBuilder.build();
        // With this policy a field such as plantName maps to the JSON key plant_name in both
        // directions.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // The base URL comes from the identifier.api.baseUrl system property when it is set, and
        // from the built-in default otherwise. Retrofit rejects a base URL whose path does not end
        // in a slash.
        ApiService service = new Retrofit.Builder().baseUrl(System.getProperty("identifier.api.baseUrl", "https://api.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build()
                .create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ApiService::class.java)");
        return service;
    }

    public ApiServiceProvider(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }
}
