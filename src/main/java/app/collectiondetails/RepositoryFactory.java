package app.collectiondetails;

import android.content.Context;

import base.BaseComponent;
import dd.c_2;
import jd.a_2;
import repository.PlantRepository;

/**
 * Each get builds a new CollectionDetailsComponent rather than a shared one, filling repository
 * and context from the providers.
 */
public final class RepositoryFactory implements c_2 {
    public final a_2<Context> contextProvider;
    public final a_2<PlantRepository> databaseProvider;

    public RepositoryFactory(a_2<PlantRepository> databaseProvider, a_2<Context> contextProvider) {
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        BaseComponent collectionDetailsComponent = new CollectionDetailsComponent();
        // Both providers are read on every call, so each component gets what they supply at that
        // moment.
        collectionDetailsComponent.repository = this.databaseProvider.get();
        collectionDetailsComponent.context = this.contextProvider.get();
        return collectionDetailsComponent;
    }
}
