/*
 * Creates a WebViewModel on each get() and then assigns its repository and context, asking each
 * provider anew on every call.
 */
package app.webview;

import android.content.Context;

import app.repository.PlantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WebViewModel on every get(), with the shared repository and the application context.
 */
public final class WebViewModelFactory implements Factory<WebViewModel> {
    public final Provider<PlantRepository> repositoryProvider;
    public final Provider<Context> contextProvider;

    public WebViewModelFactory(Provider<PlantRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public WebViewModel get() {
        // WebViewModel takes no constructor arguments, so both BaseComponent fields are set after
        // construction and before the instance is returned.
        WebViewModel viewModel = new WebViewModel();
        viewModel.repository = repositoryProvider.get();
        viewModel.context = contextProvider.get();
        return viewModel;
    }
}
