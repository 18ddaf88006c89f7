package app.di;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import dagger.internal.Preconditions;

/**
 * Provides default implementation for dependency injection
 * for {@link Activity} who extends from {@link AppCompatActivity}
 */
public abstract class InjectableActivity extends AppCompatActivity implements HasAndroidInjector {

	public DispatchingAndroidInjector<Object> androidInjector;

	/**
	 * Injects dependencies on {@link InjectableActivity#onCreate(Bundle)}
	 * before calls {@link Activity#onCreate(Bundle)} and delegate
	 * to parent to continue execution.
	 *
	 * @param savedInstanceState saved activity state
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Application application = this.getApplication();
		if (!(application instanceof HasAndroidInjector)) {
			throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
		} else {
			HasAndroidInjector injectorOwner = (HasAndroidInjector) application;
			AndroidInjector<Object> injector = injectorOwner.androidInjector();
			Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
			injector.inject(this);
			super.onCreate(savedInstanceState);
		}
	}

	@Override
	public final AndroidInjector<Object> androidInjector() {
		return this.androidInjector;
	}
}
