package com.vallavio.vocalsearch.core.di;

/**
 * Holds the component that App builds, for the classes the graph cannot inject.
 */
public final class Injector {
    public static AppComponent component;

    private Injector() {
    }
}
