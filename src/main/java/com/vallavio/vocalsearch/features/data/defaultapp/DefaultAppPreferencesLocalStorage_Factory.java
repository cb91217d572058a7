/*
 * Creates a new DefaultAppPreferencesLocalStorage on each get() call, using the Context that
 * contextProvider returns at that moment; instances are not cached.
 */
package com.vallavio.vocalsearch.features.data.defaultapp;

import android.content.Context;

import javax.inject.Provider;

public final class DefaultAppPreferencesLocalStorage_Factory implements Provider {
    public final Provider<Context> contextProvider;

    public DefaultAppPreferencesLocalStorage_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new DefaultAppPreferencesLocalStorage(contextProvider.get());
    }
}
