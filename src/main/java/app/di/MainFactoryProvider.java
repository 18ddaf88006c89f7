/*
 * Provider that AppComponent maps to MainActivity.class. Each get() returns a new
 * MainInjectorFactory, whose create() yields a fresh MainComponent.
 */
package app.di;

import javax.inject.Provider;

public final class MainFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public MainFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return appComponent.new MainInjectorFactory();
  }
}
