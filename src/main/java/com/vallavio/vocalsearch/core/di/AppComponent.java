/*
 * Declares the graph's one exposed object, a ViewModelFactory, and a builder that must receive a
 * Context before build().
 */
package com.vallavio.vocalsearch.core.di;

import android.content.Context;

public interface AppComponent {

    ViewModelFactory getViewModelFactory();

    abstract class Builder {
        public abstract void setContext(Context context);
        public abstract AppComponent build();
    }
}
