/*
 * Creates a new SettingsViewModel on each get(), asking both providers at that moment, so each
 * instance gets whatever repository and context the providers hand out.
 */
package app.settings;

import android.content.Context;

import app.repository.PlantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SettingsViewModel on every get(), with the shared repository and the application context.
 */
public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
    public final Provider<PlantRepository> repositoryProvider;
    public final Provider<Context> contextProvider;

    public SettingsViewModelFactory(Provider<PlantRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingsViewModel get() {
        // SettingsViewModel takes no constructor arguments, so its BaseComponent fields are
        // assigned here, before the instance leaves get().
        SettingsViewModel viewModel = new SettingsViewModel();
        viewModel.repository = repositoryProvider.get();
        viewModel.context = contextProvider.get();
        return viewModel;
    }
}
