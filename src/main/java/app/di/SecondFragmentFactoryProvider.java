/*
 * Provider that MainComponent maps to CollectionsFragment.class. Each get() returns a new
 * ExtraFragmentInjectorFactory bound to that MainComponent.
 */
package app.di;

import javax.inject.Provider;

public final class SecondFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainComponent mainComponent;

  public SecondFragmentFactoryProvider(AppComponent.MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final Object get() {
    return mainComponent.new ExtraFragmentInjectorFactory();
  }
}
