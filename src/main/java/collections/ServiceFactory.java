package collections;

import android.content.Context;

import base.ModuleBuilder;

import data.PlantRepository;

import di.ModuleProvider;

import home.HomeViewModel;

import inject.InstanceProvider;

public final class ServiceFactory implements ModuleProvider {
    public final int index;
    public final InstanceProvider configProvider;
    public final InstanceProvider contextProvider;
    public ServiceFactory(InstanceProvider configProvider, InstanceProvider contextProvider, int index){
        this.index = index;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }
    /**
     * Each call builds a new view model and queries both providers again. Their results must be a
     * PlantRepository and a Context.
     */
    @Override
    public final Object get() {
        final int index = this.index;
        final InstanceProvider contextProvider = this.contextProvider;
        final InstanceProvider configProvider = this.configProvider;
        // Index 0 yields a CollectionsViewModel. Any other value, including unknown ones, yields a
        // HomeViewModel.
        switch (index)  {
            case 0: {
                final ModuleBuilder component = new CollectionsViewModel();
                component.repository = (PlantRepository) configProvider.get();
                component.context = (Context) contextProvider.get();
                return component;
            }
            default: {
                final ModuleBuilder component = new HomeViewModel();
                component.repository = (PlantRepository) configProvider.get();
                component.context = (Context) contextProvider.get();
                return component;
            }
        }
    }
}
