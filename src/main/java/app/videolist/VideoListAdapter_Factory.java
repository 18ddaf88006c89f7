/*
 * Dagger factory that builds a VideoListViewModel and fills in its repository and context by field
 * assignment, not through the constructor.
 */
package app.videolist;

import android.content.Context;

import base.BaseComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.PlantRepository;

public final class VideoListAdapter_Factory implements Factory {
    public final Provider<PlantRepository> appRepositoryProvider;
    public final Provider<Context> contextProvider;

    @Override
    public final Object get() {
        // The fields are assigned through the BaseComponent type, so they are declared there.
        BaseComponent viewModel = new VideoListViewModel();
        // Both providers are queried on every get, so each call builds a new view model; whether
        // the repository and context are shared depends on the providers' scope.
        viewModel.repository = this.appRepositoryProvider.get();
        viewModel.context = this.contextProvider.get();
        return viewModel;
    }

    public VideoListAdapter_Factory(Provider<PlantRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.appRepositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }
}
