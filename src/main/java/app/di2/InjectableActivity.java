package app.di2;

import android.app.Application;
import android.os.Bundle;

import compat.CompatActivity;

import injection.HasAndroidInjector;
import injection.InjectorMap;

import util.Utils;

/**
 * Provides default implementation for dependency injection
 * for {@link Activity} who extends from {@link AppCompatActivity}
 */
public abstract class InjectableActivity extends CompatActivity implements HasAndroidInjector {

	public InjectorMap<Object> androidInjector;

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
			InjectorMap injector = injectorOwner.androidInjector();
			Utils.checkNotNull(injector, injectorOwner.getClass(), "%s.androidInjector() returned null");
			injector.inject(this);
			super.onCreate(savedInstanceState);
		}
	}

	@Override
	public final InjectorMap androidInjector() {
		return this.androidInjector;
	}
}
