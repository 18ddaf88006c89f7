/*
 * Gets the DAO from the database supplied by the database provider, checking the module and the
 * database for null first.
 */
package app.di;

import app.local.LocalDataDao;
import app.module.AppModule;

import com.zaltelio.finder.identifier.data.source.local.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataDaoProvider implements Factory {
    public final AppModule appModule;
    public final Provider<LocalDatabase> localDatabaseProvider;

    @Override
    public final Object get() {
        LocalDatabase database = localDatabaseProvider.get();
        appModule.getClass();
        Intrinsics.checkNotNullParameter(database, "localDatabase");
        LocalDataDao localDataDao = database.localDataDao();
        // A null DAO fails here with NullPointerException instead of being passed on to
        // LocalDataSource.
        if (localDataDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return localDataDao;
    }

    public LocalDataDaoProvider(AppModule appModule, Provider<LocalDatabase> localDatabaseProvider) {
        this.appModule = appModule;
        this.localDatabaseProvider = localDatabaseProvider;
    }
}
