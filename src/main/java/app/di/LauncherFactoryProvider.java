/*
 * Provider that AppComponent maps to LauncherActivity.class. Each get() returns a new
 * LauncherInjectorFactory, whose injector sets no fields.
 */
package app.di;

import javax.inject.Provider;

public final class LauncherFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public LauncherFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return appComponent.new LauncherInjectorFactory();
  }
}
