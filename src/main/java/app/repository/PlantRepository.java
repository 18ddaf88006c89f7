package app.repository;

import app.local.LocalDataSource;
import app.remote.RemoteDataSource;

/**
 * Single entry to the data: the identification API (remote) and the saved collection (local).
 */
public final class PlantRepository {
    public final RemoteDataSource remoteDataSource;
    public final LocalDataSource localDataSource;

    public PlantRepository(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }
}
