/*
 * Hands ViewModelProvider each view model the graph can build. create looks up the requested class
 * in the map it was given and asks that class's provider for a new instance.
 */
package com.vallavio.vocalsearch.core.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each view model from the provider the graph keeps under its class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only exact class keys match. A class with no entry gives null here, and the call then
        // throws NullPointerException.
        return (T) providers.get(modelClass).get();
    }
}
