/*
 * Builds a LocalDataSource from the application context and the DAO after null checks on both.
 * Each get() makes a new one, and AppComponent's DoubleCheck wrapping keeps a single instance.
 */
package app.di;

import android.content.Context;

import app.local.LocalDataDao;
import app.local.LocalDataSource;
import app.module.AppModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataSourceProvider implements Factory {
    public final AppModule appModule;
    public final Provider<Context> contextProvider;
    public final Provider<LocalDataDao> localDataDaoProvider;

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        // Fetching the DAO first creates the Room database object, through the DAO and database
        // providers.
        LocalDataDao localDataDao = localDataDaoProvider.get();
        appModule.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localDataDao, "localDataDao");
        return new LocalDataSource(context, localDataDao);
    }

    public LocalDataSourceProvider(AppModule appModule, Provider<Context> contextProvider, Provider<LocalDataDao> localDataDaoProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
        this.localDataDaoProvider = localDataDaoProvider;
    }
}
