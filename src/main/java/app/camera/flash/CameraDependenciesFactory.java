/*
 * Dagger factory that builds a camera component on each get call and sets its repository and its
 * context from the two injected providers.
 */
package app.camera.flash;

import android.content.Context;

import base.BaseComponent;
import app.repository.PlantRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraDependenciesFactory implements Factory {
    @Override
    public final Object get() {
        // Nothing is cached, so every call returns a separate component with freshly fetched
        // dependencies.
        BaseComponent component = new CameraDependencies();
        component.repository = this.repositoryProvider.get();
        component.context = this.contextProvider.get();
        return component;
    }

    public final Provider<Context> contextProvider;

    public final Provider<PlantRepository> repositoryProvider;

    public CameraDependenciesFactory(Provider<PlantRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }
}
