/*
 * Provider that builds a new ViewModelFactory from the view model map on every get().
 * DaggerAppComponent wraps it in DoubleCheck, so only the first result is kept there.
 */
package com.vallavio.vocalsearch.core.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Provider {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapParam) {
        this.mapProvider = mapParam;
    }

    @Override
    public final Object get() {
        return new ViewModelFactory(this.mapProvider.get());
    }
}
