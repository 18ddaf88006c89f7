/*
 * Each get() reads the class-keyed map from creatorsProvider and returns a new ViewModelFactory
 * over it; the map's keys are view-model classes and its values are providers that build them.
 */
package app.viewmodel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provides the ViewModelFactory over the class-keyed map of view-model providers.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
    public final Provider<? extends Map<Class<?>, ? extends Provider<?>>> creatorsProvider;

    public ViewModelFactoryProvider(Provider<? extends Map<Class<?>, ? extends Provider<?>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(creatorsProvider.get());
    }
}
