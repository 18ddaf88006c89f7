/*
 * Wraps the ApiService from apiServiceProvider in a new RemoteDataSource on each get(); the
 * provider is asked again on every call, so whether the service is shared depends on the
 * provider's own scoping.
 */
package app.remote;

import com.zaltelio.finder.identifier.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the RemoteDataSource over the component's ApiService.
 */
public final class RemoteDataSourceFactory implements Factory<RemoteDataSource> {
    public final Provider<ApiService> apiServiceProvider;

    public RemoteDataSourceFactory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RemoteDataSource get() {
        return new RemoteDataSource(apiServiceProvider.get());
    }
}
