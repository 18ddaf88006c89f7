/*
 * Supplies WatchVideoViewModel instances for Dagger. Each get builds a new view model and fills
 * its repository and context fields from the two providers, so whether those values are shared
 * depends on the providers.
 */
package app.media;

import android.content.Context;

import app.repository.PlantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WatchVideoViewModel on every get(), with the shared repository and the application context.
 */
public final class MediaViewModelFactory implements Factory<WatchVideoViewModel> {
    public final Provider<PlantRepository> repositoryProvider;
    public final Provider<Context> contextProvider;

    public MediaViewModelFactory(Provider<PlantRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public WatchVideoViewModel get() {
        // The dependencies are assigned to fields after construction, since the view model is
        // built with no arguments.
        WatchVideoViewModel viewModel = new WatchVideoViewModel();
        viewModel.repository = repositoryProvider.get();
        viewModel.context = contextProvider.get();
        return viewModel;
    }
}
