/*
 * Provider that AppComponent maps to Model3DListActivity.class. Each get() returns a new
 * Model3DListInjectorFactory bound to the given component.
 */
package app.di;

import javax.inject.Provider;

public final class Model3DListFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public Model3DListFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return appComponent.new Model3DListInjectorFactory();
  }
}
