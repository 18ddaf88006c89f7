package app.di;

import com.zaltelio.finder.identifier.data.network.ApiService;

import dagger.internal.Factory;

import ga.u_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import je.v_2;
import je.w_2;

import retrofit2.Retrofit;

/**
 * Unscoped on its own. AppComponent wraps it in DoubleCheck, so the client, JSON setup and service
 * are built once per component.
 */
public final class ApiServiceProvider implements Factory {
    public final NetworkModule networkModule;

    @Override
    public final Object get() {
        networkModule.getClass();
        ve.b_2 loggingInterceptor = new ve.b_2();
        loggingInterceptor.b = 1;
        v_2.a_2 clientBuilder = new v_2.a_2();
        // The logging interceptor is added before RequestHeaderInterceptor, and that order is kept
        // in the list.
        clientBuilder.c.add(loggingInterceptor);
        RequestHeaderInterceptor headerInterceptor = new RequestHeaderInterceptor();
        clientBuilder.c.add(headerInterceptor);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        wd.i_2.f(unit, "unit");
        clientBuilder.r = ke.c_2.b(unit);
        clientBuilder.t = ke.c_2.b(unit);
        clientBuilder.s = ke.c_2.b(unit);
        w_2 http11 = w_2.HTTP_1_1;
        // Only HTTP/1.1 is offered. The checks below pass for this list but guard any edit to it:
        // it must include h2_prior_knowledge or http/1.1, h2_prior_knowledge must stand alone, and
        // neither http/1.0 nor null is allowed.
        List singleProtocol = Collections.singletonList(http11);
        wd.i_2.e(singleProtocol, "singletonList(Protocol.HTTP_1_1)");
        ArrayList protocols = new ArrayList<>(singleProtocol);
        w_2 priorKnowledge = w_2.H2_PRIOR_KNOWLEDGE;
        if (!protocols.contains(priorKnowledge) && !protocols.contains(http11)) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocols);
        }
        if (protocols.contains(priorKnowledge) && protocols.size() > 1) {
            throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocols);
        }
        if (protocols.contains(w_2.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
        }
        if (protocols.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        // SPDY_3 is dropped silently rather than rejected.
        protocols.remove(w_2.SPDY_3);
        wd.i_2.a(protocols, clientBuilder.o);
        List immutableProtocols = Collections.unmodifiableList(protocols);
        wd.i_2.e(immutableProtocols, "Collections.unmodifiableList(protocolsCopy)");
        // An unmodifiable copy is stored, so later edits to protocols cannot reach the client.
        clientBuilder.o = immutableProtocols;
        v_2 client = new v_2(clientBuilder);
        ia.f_2 excluder = ia.f_2.A;
        u_2 longSerializationPolicy = u_2.DEFAULT;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        // JSON names use lower case with underscores. For example, a field plantName maps to
        // plant_name.
        ga.b_2 fieldNamingPolicy = ga.b_2.LOWER_CASE_WITH_UNDERSCORES;
        int size = factories.size();
        // With no custom factories this is 0 + 0 + 3 = 3.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversed, so the factory added last is consulted first. Hierarchy factories follow all
        // plain ones.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        ga.i_2 gson = new ga.i_2(excluder, fieldNamingPolicy, instanceCreators, true, true, longSerializationPolicy,
                factories, hierarchyFactories, allFactories);
        // Relative paths in ApiService resolve against this base URL. Retrofit requires it to end
        // with a slash.
        Object service = new Retrofit.Builder().baseUrl("https://api.example/api/")
                .addConverterFactory(new af.a_2(gson)).addCallAdapterFactory(new ze.g_2()).client(client).build()
                .create(ApiService.class);
        wd.i_2.e(service, "retrofit.create(ApiService::class.java)");
        return (ApiService) service;
    }

    public ApiServiceProvider(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }
}
