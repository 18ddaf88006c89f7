/*
 * Creates a new DetectResultsViewModel on each get() and fills in its dependencies after
 * construction, since the view model is built with no arguments.
 */
package app.plant;

import android.content.Context;

import app.repository.PlantRepository;

import dagger.internal.Factory;

import detectresults.DetectResultsViewModel;

import javax.inject.Provider;

/**
 * Builds a new DetectResultsViewModel on every get(), with the shared repository and the application context.
 */
public final class PlantViewModelFactory implements Factory<DetectResultsViewModel> {
    public final Provider<PlantRepository> repositoryProvider;
    public final Provider<Context> contextProvider;

    public PlantViewModelFactory(Provider<PlantRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DetectResultsViewModel get() {
        DetectResultsViewModel viewModel = new DetectResultsViewModel();
        // Both fields are assigned before the view model is returned; code that reads repository
        // or context on an instance not built here sees null.
        viewModel.repository = repositoryProvider.get();
        viewModel.context = contextProvider.get();
        return viewModel;
    }
}
