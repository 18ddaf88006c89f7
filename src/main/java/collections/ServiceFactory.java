/*
 * Dagger factory that builds one of two view models selected by index and injects a repository and
 * a context into each. Every get call creates a new instance and queries both providers.
 */
package collections;

import android.content.Context;

import app.repository.PlantRepository;

import base.BaseComponent;

import dagger.internal.Factory;

import identifier.ui.home.HomeViewModel;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    public final int index;
    public final Provider repositoryProvider;
    public final Provider contextProvider;
    public ServiceFactory(Provider repositoryProvider, Provider contextProvider, int index){
        this.index = index;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }
    @Override
    public final Object get() {
        final int index = this.index;
        final Provider contextProvider = this.contextProvider;
        final Provider repositoryProvider = this.repositoryProvider;
        // Index 0 gives CollectionsViewModel; any other value, for example 1 or -1, gives
        // HomeViewModel.
        switch (index)  {
            case 0: {
                final BaseComponent component = new CollectionsViewModel();
                // Provider results are cast without checks, so a provider of the wrong type fails
                // here with ClassCastException.
                component.repository = (PlantRepository) repositoryProvider.get();
                component.context = (Context) contextProvider.get();
                return component;
            }
            default: {
                final BaseComponent component = new HomeViewModel();
                component.repository = (PlantRepository) repositoryProvider.get();
                component.context = (Context) contextProvider.get();
                return component;
            }
        }
    }
}
