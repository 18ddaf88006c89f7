/*
 * Supplies either the Room database or a MainViewModel, and the constructor used decides which.
 * The module-and-application constructor sets id 0, and the two-provider constructor sets id 1.
 * Both store their arguments in the same two untyped fields, so what source and dependencyProvider
 * hold depends on the id.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import base.BaseComponent;
import app.main.MainViewModel;
import app.module.AppModule;
import app.repository.PlantRepository;

import com.zaltelio.finder.identifier.data.source.local.DatabaseCallback;
import com.zaltelio.finder.identifier.data.source.local.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

// Shared factory: id 0 provides the database singleton, any other id the main view model.
public final class DatabaseProvider implements Factory {
    public final int providerId;
    /**
     * Holds the AppModule for id 0 and a Provider of Context for id 1.
     */
    public final Object source;
    /**
     * Provides the Application for id 0 and the PlantRepository for id 1.
     */
    public final Provider dependencyProvider;

    public DatabaseProvider(AppModule appModule, InstanceFactory applicationHolder) {
        this.providerId = 0;
        this.source = appModule;
        this.dependencyProvider = applicationHolder;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
            {
                AppModule appModule = (AppModule) source;
                Application application = (Application) dependencyProvider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter(application, "application");
                // Double-checked locking: the static instance is read once without the lock and
                // again under the companion's lock. Two threads racing on first use therefore
                // build only one database, even across separate components.
                LocalDatabase database = LocalDatabase.instance;
                if (database == null) {
                    synchronized (LocalDatabase.Companion) {
                        database = LocalDatabase.instance;
                        if (database == null) {
                            // Main-thread queries are allowed and the callback is registered. When
                            // no migration path exists, the tables are dropped and recreated,
                            // which discards stored data.
                            RoomDatabase.Builder<LocalDatabase> builder = Room.databaseBuilder(application, LocalDatabase.class, "PlantIdentified.db");
                            builder.allowMainThreadQueries();
                            builder.addCallback(new DatabaseCallback());
                            builder.fallbackToDestructiveMigration();
                            database = LocalDatabase.instance = builder.build();
                        }
                    }
                }
                return database;
            }
            default:
            {
                // Builds a new view model on every call; nothing here caches it.
                BaseComponent viewModel = new MainViewModel();
                viewModel.repository = (PlantRepository) dependencyProvider.get();
                viewModel.context = ((Provider<Context>) source).get();
                return viewModel;
            }
        }
    }

    public DatabaseProvider(Provider repositoryProvider, Provider contextProvider) {
        this.providerId = 1;
        this.dependencyProvider = repositoryProvider;
        this.source = contextProvider;
    }
}
