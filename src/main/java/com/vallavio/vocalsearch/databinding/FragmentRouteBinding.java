package com.vallavio.vocalsearch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no view fields; only the root layout is bound.
 */
public abstract class FragmentRouteBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentRouteBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
