/*
 * Lets the graph build SplashViewModel on demand from the storage provider it is handed.
 */
package com.vallavio.vocalsearch.features.presentation.splash.viewModel;

import com.vallavio.vocalsearch.features.domain.defaultapp.DefaultAppPreferencesStorage;

import javax.inject.Provider;

/**
 * Each get() creates a new SplashViewModel with the storage provider's current value.
 */
public final class SplashViewModel_Factory implements Provider {
    public final Provider<DefaultAppPreferencesStorage> storageProvider;

    public SplashViewModel_Factory(Provider<DefaultAppPreferencesStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here. ViewModelProvider's store keeps one instance for each owner.
        return new SplashViewModel(storageProvider.get());
    }
}
