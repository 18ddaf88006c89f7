/*
 * Provider that AppComponent maps to DetectResultsActivity.class. Each get() returns a new
 * DetectResultsInjectorFactory bound to the given component.
 */
package app.di;

import javax.inject.Provider;

public final class DetectResultsFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public DetectResultsFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return appComponent.new DetectResultsInjectorFactory();
  }
}
