package bd;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Application base (DaggerApplication-like, despite the name): builds the component from
 * createComponent(), lets it inject this application (AppComponent.inject writes injectorMap) and
 * serves that injector to activities and fragments.
 */
public abstract class InjectableActivity extends Application implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> injectorMap;

    public abstract AndroidInjector createComponent();

    @Override
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }

    private void injectIfNecessary() {
        if (injectorMap == null) {
            synchronized (this) {
                if (injectorMap == null) {
                    createComponent().inject(this);
                    if (injectorMap == null) {
                        throw new IllegalStateException("The AndroidInjector returned from createComponent() did not inject the application");
                    }
                }
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        injectIfNecessary();
        return injectorMap;
    }
}
