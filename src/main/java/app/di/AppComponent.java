/*
 * Builds the application's dependency graph and hands it to Android entry points. The constructor
 * chains providers from the network service and the Room database, through the plant repository,
 * to one view-model factory keyed by view-model class. inject() installs a dispatching injector on
 * the application. For each activity it covers, a factory provider yields an injector factory
 * whose injector sets the activity's androidInjector and viewModelFactory. MainActivity instead
 * gets a MainComponent, whose injector map also covers HomeFragment and CollectionsFragment; only
 * injectors reached through it know those fragments.
 */
package app.di;

import android.app.Application;

import app.camera.flash.CameraDependencies;
import app.camera.flash.CameraDependenciesFactory;
import app.collectiondetails.RepositoryFactory;
import app.local.LocalDataDao;
import app.local.LocalDataSource;
import app.main.MainViewModel;
import app.media.MediaViewModelFactory;
import app.module.AppModule;
import app.plant.PlantViewModelFactory;
import app.remote.RemoteDataSource;
import app.remote.RemoteDataSourceFactory;
import app.repository.PlantRepository;
import app.repository.PlantRepositoryFactory;
import app.settings.SettingsViewModel;
import app.settings.SettingsViewModelFactory;
import app.ui.model3dlist.Model3DListAdapterFactory;
import app.ui.model3dlist.Model3DListModule;
import app.videolist.VideoListViewModel;
import app.videolist.VideoListAdapter_Factory;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.webview.WebViewModel;
import app.webview.WebViewModelFactory;

import collectiondetails.CollectionDetailsViewModel;

import collections.CollectionsFragment;
import collections.CollectionsViewModel;
import collections.ServiceFactory;

import com.zaltelio.finder.identifier.data.network.ApiService;
import com.zaltelio.finder.identifier.data.source.local.LocalDatabase;
import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity;
import com.zaltelio.finder.identifier.ui.home.detectResults.DetectResultsActivity;
import com.zaltelio.finder.identifier.ui.launcher.LauncherActivity;
import com.zaltelio.finder.identifier.ui.main.MainActivity;
import com.zaltelio.finder.identifier.ui.watchVideo.WatchVideoActivity;
import com.zaltelio.finder.identifier.ui.webview.WebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import identifier.ui.home.HomeFragment;
import identifier.ui.home.HomeViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import detectresults.DetectResultsViewModel;

import app.media.WatchVideoViewModel;

/**
 * Root object graph. The constructor wires every provider. inject() expects a DaggerApplication and throws
 * ClassCastException for any other type.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * Wraps the Application passed to the constructor, and every get() returns that same object.
     * It serves as the context for the database, the local data source and each view-model
     * factory.
     */
    public InstanceFactory applicationHolder;
    /**
     * The Provider-typed fields are DoubleCheck-wrapped, and so is viewModelFactoryProvider. Each
     * builds its object on the first get() and returns that object afterwards, which keeps one API
     * service, database, DAO, data source, repository and view-model factory per component.
     */
    public Provider<ApiService> apiServiceProvider;
    public Provider<RemoteDataSource> remoteDataSourceProvider;
    public Provider<LocalDatabase> localDatabaseProvider;
    public Provider<LocalDataDao> localDataDaoProvider;
    public Provider<LocalDataSource> localDataSourceProvider;
    public Provider<PlantRepository> repositoryProvider;
    /**
     * The eleven view-model factories from here to settingsProvider are stored unwrapped, so any
     * reuse is up to each factory. mainViewModelProvider, for one, builds a new MainViewModel on
     * every get().
     */
    public DatabaseProvider mainViewModelProvider;
    public MediaViewModelFactory watchVideoViewModelProvider;
    public CameraDependenciesFactory cameraViewModelProvider;
    public Model3DListAdapterFactory model3DListViewModelProvider;
    public VideoListAdapter_Factory videoListViewModelProvider;
    public RepositoryFactory collectionDetailsViewModelProvider;
    public ServiceFactory collectionsViewModelProvider;
    public WebViewModelFactory webProvider;
    public ServiceFactory homeViewModelProvider;
    public PlantViewModelFactory detectResultsViewModelProvider;
    public SettingsViewModelFactory settingsProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Instance initializers run before the constructor body, so these nine providers exist as soon
     * as the object does. Each keeps this component and makes a fresh injector factory on every
     * get().
     */
    public LauncherFactoryProvider launcherFactoryProvider = new LauncherFactoryProvider(this);
    public MainFactoryProvider mainFactoryProvider = new MainFactoryProvider(this);
    public CameraFactoryProvider cameraFactoryProvider = new CameraFactoryProvider(this);
    public WatchVideoFactoryProvider watchVideoFactoryProvider = new WatchVideoFactoryProvider(this);
    public VideoListFactoryProvider videoListFactoryProvider = new VideoListFactoryProvider(this);
    public Model3DListFactoryProvider model3DListFactoryProvider = new Model3DListFactoryProvider(this);
    public WebViewFactoryProvider webViewFactoryProvider = new WebViewFactoryProvider(this);
    public CollectionDetailsFactoryProvider collectionDetailsFactoryProvider = new CollectionDetailsFactoryProvider(this);
    public DetectResultsFactoryProvider detectResultsFactoryProvider = new DetectResultsFactoryProvider(this);

    /**
     * DoubleCheck.provider only wraps its delegate, so the API service, database and repository
     * are built on their first get(), not here.
     */
    public AppComponent(AppModule appModule, NetworkModule networkModule, Application applicationParam) {
        this.apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(networkModule));
        this.remoteDataSourceProvider = DoubleCheck.provider(new RemoteDataSourceFactory(apiServiceProvider));
        // applicationHolder must be assigned before the database line below. The following
        // factories receive the field's value at the moment they are constructed, so moving this
        // assignment later would hand them null.
        if (applicationParam == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.applicationHolder = (InstanceFactory) InstanceFactory.create(applicationParam);
        // Dependency order: the database, then its DAO, then the local data source, which needs
        // the DAO and the application, then the repository, which combines the remote and local
        // sources. Each provider must be assigned before the next constructor reads it.
        this.localDatabaseProvider = DoubleCheck.provider(new DatabaseProvider(appModule, applicationHolder));
        this.localDataDaoProvider = DoubleCheck.provider(new LocalDataDaoProvider(appModule, localDatabaseProvider));
        this.localDataSourceProvider = DoubleCheck.provider(new LocalDataSourceProvider(appModule, applicationHolder, localDataDaoProvider));
        this.repositoryProvider = DoubleCheck.provider(new PlantRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider));
        // Uses DatabaseProvider's two-provider constructor, which fixes id 1. Its get() then
        // returns a new MainViewModel holding the repository, with the application as its context.
        this.mainViewModelProvider = new DatabaseProvider(repositoryProvider, applicationHolder);
        this.watchVideoViewModelProvider = new MediaViewModelFactory(repositoryProvider, applicationHolder);
        this.cameraViewModelProvider = new CameraDependenciesFactory(repositoryProvider, applicationHolder);
        this.model3DListViewModelProvider = new Model3DListAdapterFactory(repositoryProvider, applicationHolder);
        this.videoListViewModelProvider = new VideoListAdapter_Factory(repositoryProvider, applicationHolder);
        this.collectionDetailsViewModelProvider = new RepositoryFactory(repositoryProvider, applicationHolder);
        // ServiceFactory is constructed twice, with third argument 0 here and 1 for
        // homeViewModelProvider below. The two must stay distinct.
        this.collectionsViewModelProvider = new ServiceFactory(repositoryProvider, applicationHolder, 0);
        this.webProvider = new WebViewModelFactory(repositoryProvider, applicationHolder);
        this.homeViewModelProvider = new ServiceFactory(repositoryProvider, applicationHolder, 1);
        this.detectResultsViewModelProvider = new PlantViewModelFactory(repositoryProvider, applicationHolder);
        this.settingsProvider = new SettingsViewModelFactory(repositoryProvider, applicationHolder);
        // Sized for the eleven puts below. Each key is the class a caller asks the view-model
        // factory for, and a class missing here gets no provider from this map.
        MapProviderFactory.Builder viewModelProviders = MapProviderFactory.builder(11);
        viewModelProviders.put(MainViewModel.class, mainViewModelProvider);
        viewModelProviders.put(WatchVideoViewModel.class, watchVideoViewModelProvider);
        viewModelProviders.put(CameraDependencies.class, cameraViewModelProvider);
        viewModelProviders.put(Model3DListModule.class, model3DListViewModelProvider);
        viewModelProviders.put(VideoListViewModel.class, videoListViewModelProvider);
        viewModelProviders.put(CollectionDetailsViewModel.class, collectionDetailsViewModelProvider);
        viewModelProviders.put(CollectionsViewModel.class, collectionsViewModelProvider);
        viewModelProviders.put(WebViewModel.class, webProvider);
        viewModelProviders.put(HomeViewModel.class, homeViewModelProvider);
        viewModelProviders.put(DetectResultsViewModel.class, detectResultsViewModelProvider);
        viewModelProviders.put(SettingsViewModel.class, settingsProvider);
        // Built once per component by DoubleCheck, so every injector below assigns the same
        // factory object to viewModelFactory.
        this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider(viewModelProviders.build()));
    }

    /**
     * Builds a new dispatching injector from injectorMap() on each call and stores it in the
     * application's injector field.
     */
    @Override
    public final void inject(Object injectableParam) {
        DaggerApplication_MembersInjector.injectAndroidInjector((DaggerApplication) injectableParam, injectorMap());
    }

    /**
     * Each value is a provider, not an injector factory, so every injection gets a fresh factory
     * and injector instead of one kept in this map. Only the nine listed activities are covered;
     * no fragment appears here.
     */
    public final DispatchingAndroidInjector<Object> injectorMap() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
        map.put(LauncherActivity.class, launcherFactoryProvider);
        map.put(MainActivity.class, mainFactoryProvider);
        map.put(CameraActivity.class, cameraFactoryProvider);
        map.put(WatchVideoActivity.class, watchVideoFactoryProvider);
        map.put(VideoListActivity.class, videoListFactoryProvider);
        map.put(Model3DListActivity.class, model3DListFactoryProvider);
        map.put(WebViewActivity.class, webViewFactoryProvider);
        map.put(CollectionDetailsActivity.class, collectionDetailsFactoryProvider);
        map.put(DetectResultsActivity.class, detectResultsFactoryProvider);
        // With nine entries the map is not empty, so callers get an unmodifiable view of this
        // fresh map.
        Map classKeyedInjectors = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // No string-keyed injectors are registered, so lookups go by class only.
        Map stringKeyedInjectors = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
    }

    /**
     * Per-MainActivity subgraph: each MainInjectorFactory.create call makes a new one, with its
     * own two fragment providers bound to it. It reuses the outer component's providers and
     * view-model factory.
     */
    public final class MainComponent implements AndroidInjector {
        public FragmentFactoryProvider fragmentFactoryProvider = new FragmentFactoryProvider(this);
        public SecondFragmentFactoryProvider secondFragmentFactoryProvider = new SecondFragmentFactoryProvider(this);

        /**
         * Inside this class injectorMap() resolves to MainComponent's own method, so MainActivity
         * receives the eleven-entry map that includes the fragment injectors. An argument that is
         * not a MainActivity fails with ClassCastException.
         */
        @Override
        public final void inject(Object injectableParam) {
            ((MainActivity) injectableParam).androidInjector = injectorMap();
            ((MainActivity) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
        }

        /**
         * Repeats the nine activity entries of the outer map and adds HomeFragment and
         * CollectionsFragment, so a lookup of either fragment in MainActivity's injector finds a
         * factory. It is sized for 11 to match the puts.
         */
        public final DispatchingAndroidInjector<Object> injectorMap() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(11);
            map.put(LauncherActivity.class, launcherFactoryProvider);
            map.put(MainActivity.class, mainFactoryProvider);
            map.put(CameraActivity.class, cameraFactoryProvider);
            map.put(WatchVideoActivity.class, watchVideoFactoryProvider);
            map.put(VideoListActivity.class, videoListFactoryProvider);
            map.put(Model3DListActivity.class, model3DListFactoryProvider);
            map.put(WebViewActivity.class, webViewFactoryProvider);
            map.put(CollectionDetailsActivity.class, collectionDetailsFactoryProvider);
            map.put(DetectResultsActivity.class, detectResultsFactoryProvider);
            map.put(HomeFragment.class, fragmentFactoryProvider);
            map.put(CollectionsFragment.class, secondFragmentFactoryProvider);
            Map classKeyedInjectors = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            Map stringKeyedInjectors = Collections.emptyMap();
            return DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
        }

        /**
         * Injects HomeFragment despite its name. It declares no injectorMap(), so the call
         * resolves to the enclosing MainComponent and the fragment gets the same eleven-entry map
         * as its activity.
         */
        public final class SecondFragmentInjector implements AndroidInjector {
            @Override
            public final void inject(Object injectableParam) {
                ((HomeFragment) injectableParam).androidInjector = injectorMap();
                ((HomeFragment) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
            }

            public SecondFragmentInjector() {
            }
        }

        /**
         * Reached through FragmentFactoryProvider, which is registered under HomeFragment.class.
         */
        public final class SecondFragmentInjectorFactory implements AndroidInjector.Factory {
            /**
             * The cast-and-getClass line rejects a null argument with NullPointerException, and a
             * non-HomeFragment with ClassCastException, before any injector exists. The returned
             * injector holds no reference to the fragment; inject() receives it again.
             */
            @Override
            public final AndroidInjector create(Object injectableParam) {
                ((HomeFragment) injectableParam).getClass();
                return new SecondFragmentInjector();
            }

            public SecondFragmentInjectorFactory() {
            }
        }

        /**
         * Works like SecondFragmentInjector, but for CollectionsFragment, and it also receives
         * MainComponent's eleven-entry map.
         */
        public final class ExtraFragmentInjector implements AndroidInjector {
            @Override
            public final void inject(Object injectableParam) {
                ((CollectionsFragment) injectableParam).androidInjector = injectorMap();
                ((CollectionsFragment) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
            }

            public ExtraFragmentInjector() {
            }
        }

        /**
         * Reached through SecondFragmentFactoryProvider under CollectionsFragment.class, with the
         * same argument checks as SecondFragmentInjectorFactory.
         */
        public final class ExtraFragmentInjectorFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object injectableParam) {
                ((CollectionsFragment) injectableParam).getClass();
                return new ExtraFragmentInjector();
            }

            public ExtraFragmentInjectorFactory() {
            }
        }
    }

    /**
     * Returned by MainFactoryProvider for MainActivity. Unlike the other activity factories, it
     * returns a whole MainComponent that acts as the injector, so each MainActivity gets its own
     * subgraph.
     */
    public final class MainInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((MainActivity) injectableParam).getClass();
            return new MainComponent();
        }

        public MainInjectorFactory() {
        }
    }

    /**
     * From here on the activity injectors are members of AppComponent itself, so injectorMap()
     * resolves to the nine-entry outer map and these activities get no fragment entries. Each
     * injector sets androidInjector and the shared viewModelFactory, and a wrong argument type
     * throws ClassCastException.
     */
    public final class CameraInjector implements AndroidInjector {
        @Override
        public final void inject(Object injectableParam) {
            ((CameraActivity) injectableParam).androidInjector = injectorMap();
            ((CameraActivity) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
        }

        public CameraInjector() {
        }
    }

    /**
     * The same pattern repeats for each activity below: create() cast-checks the activity and
     * returns a new injector that holds no state.
     */
    public final class CameraInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((CameraActivity) injectableParam).getClass();
            return new CameraInjector();
        }

        public CameraInjectorFactory() {
        }
    }

    public final class WatchVideoInjector implements AndroidInjector {
        @Override
        public final void inject(Object injectableParam) {
            ((WatchVideoActivity) injectableParam).androidInjector = injectorMap();
            ((WatchVideoActivity) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
        }

        public WatchVideoInjector() {
        }
    }

    public final class WatchVideoInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((WatchVideoActivity) injectableParam).getClass();
            return new WatchVideoInjector();
        }

        public WatchVideoInjectorFactory() {
        }
    }

    public final class VideoListInjector implements AndroidInjector {
        @Override
        public final void inject(Object injectableParam) {
            ((VideoListActivity) injectableParam).androidInjector = injectorMap();
            ((VideoListActivity) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
        }

        public VideoListInjector() {
        }
    }

    public final class VideoListInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((VideoListActivity) injectableParam).getClass();
            return new VideoListInjector();
        }

        public VideoListInjectorFactory() {
        }
    }

    public final class Model3DListInjector implements AndroidInjector {
        @Override
        public final void inject(Object injectableParam) {
            ((Model3DListActivity) injectableParam).androidInjector = injectorMap();
            ((Model3DListActivity) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
        }

        public Model3DListInjector() {
        }
    }

    public final class Model3DListInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((Model3DListActivity) injectableParam).getClass();
            return new Model3DListInjector();
        }

        public Model3DListInjectorFactory() {
        }
    }

    public final class WebViewInjector implements AndroidInjector {
        @Override
        public final void inject(Object injectableParam) {
            ((WebViewActivity) injectableParam).androidInjector = injectorMap();
            ((WebViewActivity) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
        }

        public WebViewInjector() {
        }
    }

    public final class WebViewInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((WebViewActivity) injectableParam).getClass();
            return new WebViewInjector();
        }

        public WebViewInjectorFactory() {
        }
    }

    public final class CollectionDetailsInjector implements AndroidInjector {
        @Override
        public final void inject(Object injectableParam) {
            ((CollectionDetailsActivity) injectableParam).androidInjector = injectorMap();
            ((CollectionDetailsActivity) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
        }

        public CollectionDetailsInjector() {
        }
    }

    public final class CollectionDetailsInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((CollectionDetailsActivity) injectableParam).getClass();
            return new CollectionDetailsInjector();
        }

        public CollectionDetailsInjectorFactory() {
        }
    }

    public final class DetectResultsInjector implements AndroidInjector {
        @Override
        public final void inject(Object injectableParam) {
            ((DetectResultsActivity) injectableParam).androidInjector = injectorMap();
            ((DetectResultsActivity) injectableParam).viewModelFactory = viewModelFactoryProvider.get();
        }

        public DetectResultsInjector() {
        }
    }

    public final class DetectResultsInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((DetectResultsActivity) injectableParam).getClass();
            return new DetectResultsInjector();
        }

        public DetectResultsInjectorFactory() {
        }
    }

    /**
     * LauncherActivity gets nothing: inject() leaves every field untouched, though create() still
     * checks the argument's type.
     */
    public final class LauncherInjector implements AndroidInjector {
        @Override
        public final void inject(Object injectableParam) {
        }

        public LauncherInjector() {
        }
    }

    public final class LauncherInjectorFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object injectableParam) {
            ((LauncherActivity) injectableParam).getClass();
            return new LauncherInjector();
        }

        public LauncherInjectorFactory() {
        }
    }
}
