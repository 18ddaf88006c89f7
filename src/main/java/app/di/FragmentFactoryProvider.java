/*
 * Provider that MainComponent maps to HomeFragment.class. Each get() returns a new
 * SecondFragmentInjectorFactory bound to that MainComponent, and that factory injects
 * HomeFragment.
 */
package app.di;

import javax.inject.Provider;

public final class FragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainComponent mainComponent;

  public FragmentFactoryProvider(AppComponent.MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final Object get() {
    return mainComponent.new SecondFragmentInjectorFactory();
  }
}
