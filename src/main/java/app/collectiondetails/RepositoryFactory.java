/*
 * Supplies CollectionDetailsViewModel instances to Dagger, setting their fields after construction
 * instead of passing them to a constructor.
 */
package app.collectiondetails;

import android.content.Context;

import app.repository.PlantRepository;
import base.BaseComponent;
import collectiondetails.CollectionDetailsViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get builds a new CollectionDetailsViewModel rather than a shared one, filling repository
 * and context from the providers.
 */
public final class RepositoryFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<PlantRepository> repositoryProvider;

    /**
     * Takes the repository provider first and the context provider second, so callers must pass
     * them in that order.
     */
    public RepositoryFactory(Provider<PlantRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        BaseComponent collectionDetailsComponent = new CollectionDetailsViewModel();
        // The fields are set after construction, so anything the view model's constructor runs
        // still sees repository and context unset.
        collectionDetailsComponent.repository = this.repositoryProvider.get();
        collectionDetailsComponent.context = this.contextProvider.get();
        return collectionDetailsComponent;
    }
}
