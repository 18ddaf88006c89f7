/*
 * Provider that AppComponent maps to CollectionDetailsActivity.class. Each get() returns a new
 * CollectionDetailsInjectorFactory bound to the given component.
 */
package app.di;

import javax.inject.Provider;

public final class CollectionDetailsFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public CollectionDetailsFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return appComponent.new CollectionDetailsInjectorFactory();
  }
}
