package app.module;

import dagger.Module;

/**
 * The application module: the database, its DAO and the local data source are provided from it
 * (DatabaseProvider, LocalDataDaoProvider, LocalDataSourceProvider). Holds no state.
 */
@Module
public final class AppModule {
}
