/*
 * Provider that AppComponent maps to WatchVideoActivity.class. Each get() returns a new
 * WatchVideoInjectorFactory bound to the given component.
 */
package app.di;

import javax.inject.Provider;

public final class WatchVideoFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public WatchVideoFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return appComponent.new WatchVideoInjectorFactory();
  }
}
