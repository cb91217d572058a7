/*
 * Wires the dependency graph by hand with Dagger's runtime helpers. The constructor builds every
 * provider once from the supplied Context: one cached preferences storage shared by the browser
 * and splash view model factories, a three-entry map from view model class to provider, and a
 * cached ViewModelFactory over that map. Builder requires setContext to run before build, and
 * getViewModelFactory returns the cached factory.
 */
package com.vallavio.vocalsearch.core.di;

import android.content.Context;

import com.vallavio.vocalsearch.features.data.defaultapp.DefaultAppPreferencesLocalStorage_Factory;
import com.vallavio.vocalsearch.features.domain.defaultapp.DefaultAppPreferencesStorage;
import com.vallavio.vocalsearch.features.presentation.browser.viewmodel.BrowserViewModel;
import com.vallavio.vocalsearch.features.presentation.browser.viewmodel.BrowserViewModel_Factory;
import com.vallavio.vocalsearch.features.presentation.splash.viewModel.SplashViewModel;
import com.vallavio.vocalsearch.features.presentation.splash.viewModel.SplashViewModel_Factory;
import com.vallavio.vocalsearch.features.presentation.voice.viewmodel.VoiceSearchViewModel;
import com.vallavio.vocalsearch.features.presentation.voice.viewmodel.VoiceSearchViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Objects;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    public Provider<DefaultAppPreferencesStorage> defaultAppPreferencesStorageProvider;
    public InstanceFactory contextFactory;
    public BrowserViewModel_Factory browserViewModelFactory;
    public SplashViewModel_Factory splashViewModelFactory;
    public MapProviderFactory viewModelProviderFactory;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public DefaultAppPreferencesLocalStorage_Factory defaultAppPreferencesLocalStorageFactory;

    public DaggerAppComponent(Context contextParam) {
        // Fails with NullPointerException at construction, before any provider can capture a null
        // context.
        Objects.requireNonNull(contextParam, "instance cannot be null");
        this.contextFactory = (InstanceFactory) InstanceFactory.create(contextParam);
        Provider<Context> contextProvider = this.contextFactory;
        defaultAppPreferencesLocalStorageFactory = new DefaultAppPreferencesLocalStorage_Factory(contextProvider);
        // DoubleCheck keeps the first storage created, so both view model factories below share
        // one storage instance instead of each getting their own.
        this.defaultAppPreferencesStorageProvider = DoubleCheck.provider(defaultAppPreferencesLocalStorageFactory);
        this.browserViewModelFactory = new BrowserViewModel_Factory(this.defaultAppPreferencesStorageProvider);
        this.splashViewModelFactory = new SplashViewModel_Factory(this.defaultAppPreferencesStorageProvider);
        // Capacity 3 matches the three puts. Keys are the view model classes and values are the
        // providers that create them.
        MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(3);
        viewModelMapBuilder.put(BrowserViewModel.class, this.browserViewModelFactory);
        // This factory comes from the static create() because it needs no constructor arguments
        // from this graph.
        viewModelMapBuilder.put(VoiceSearchViewModel.class, VoiceSearchViewModel_Factory.create());
        viewModelMapBuilder.put(SplashViewModel.class, this.splashViewModelFactory);
        this.viewModelProviderFactory = viewModelMapBuilder.build();
        // Also cached, so every getViewModelFactory call returns one ViewModelFactory built over
        // the same provider map.
        this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactory_Factory(this.viewModelProviderFactory));
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public final ViewModelFactory getViewModelFactory() {
        return this.viewModelFactoryProvider.get();
    }

    public static final class Builder extends AppComponent.Builder {
        public Context context;

        @Override
        public final void setContext(Context contextParam) {
            // Null is rejected at this point, so the exception is raised in the caller that passed
            // it rather than later in build.
            this.context = Objects.<Context>requireNonNull(contextParam);
        }

        @Override
        public final AppComponent build() {
            Class<Context> contextType = Context.class;
            // Throws IllegalStateException if setContext was never called.
            Preconditions.checkBuilderRequirement(this.context, contextType);
            return new DaggerAppComponent(this.context);
        }
    }

}
