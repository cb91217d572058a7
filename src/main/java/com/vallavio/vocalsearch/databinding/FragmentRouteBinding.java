/*
 * Abstract binding for the route fragment layout, which has no view fields. The static inflate
 * method inflates R.layout.fragment_route with no parent, and DataBindingUtil chooses the concrete
 * subclass.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.mobitech.lockscreen.browser.R;

public abstract class FragmentRouteBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentRouteBinding(Object _bindingComponent, View _root) {
        // The 0 is the count of observed fields.
        super(_bindingComponent, _root, 0);
    }

    public static FragmentRouteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_route, null, false);
    }
}
