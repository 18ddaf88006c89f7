/*
 * Dagger factory that builds a Model3DListModule on each get call. It fills the module's
 * repository and context fields from the two providers. Each call makes a new module and reads
 * both providers once.
 */
package app.ui.model3dlist;

import android.content.Context;

import base.BaseComponent;

import app.repository.PlantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Model3DListAdapterFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<PlantRepository> repositoryProvider;

    @Override
    public final Object get() {
        // A new module is made each time; nothing is cached here.
        BaseComponent component = new Model3DListModule();
        component.repository = this.repositoryProvider.get();
        component.context = this.contextProvider.get();
        return component;
    }

    /**
     * The repository provider comes first in the arguments, before the context provider.
     */
    public Model3DListAdapterFactory(Provider<PlantRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }
}
