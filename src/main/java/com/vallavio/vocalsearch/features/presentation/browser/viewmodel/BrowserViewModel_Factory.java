/*
 * Lets the graph build BrowserViewModel on demand from the storage provider it is handed.
 */
package com.vallavio.vocalsearch.features.presentation.browser.viewmodel;

import com.vallavio.vocalsearch.features.domain.defaultapp.DefaultAppPreferencesStorage;

import javax.inject.Provider;

/**
 * Each get() creates a new BrowserViewModel with the storage provider's current value.
 */
public final class BrowserViewModel_Factory implements Provider {
    public final Provider<DefaultAppPreferencesStorage> storageProvider;

    public BrowserViewModel_Factory(Provider<DefaultAppPreferencesStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here. Reuse across configuration changes comes from
        // ViewModelProvider's store, which keeps the first instance for each owner.
        return new BrowserViewModel(storageProvider.get());
    }
}
