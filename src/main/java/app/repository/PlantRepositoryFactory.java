/*
 * Each get() asks both providers again and returns a new PlantRepository over one remote and one
 * local data source; this factory caches nothing, so a single shared instance can only come from
 * whatever wraps it.
 */
package app.repository;

import app.local.LocalDataSource;
import app.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of PlantRepository (AppComponent wraps it in DoubleCheck, so one per component).
 */
public final class PlantRepositoryFactory implements Factory<PlantRepository> {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;
    public final Provider<LocalDataSource> localDataSourceProvider;

    public PlantRepositoryFactory(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<LocalDataSource> localDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public PlantRepository get() {
        return new PlantRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
    }
}
