/*
 * Binding for the splash layout, with no variables. The constructor resolves the layout's views
 * into slots, tags the root with itself and marks itself dirty, and executeBindings only resets
 * that flag.
 */
package com.vallavio.vocalsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.mobitech.lockscreen.browser.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    /**
     * Maps the nav_host_fragment view id to slot 1; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }
    public long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets later lookups for this root return this binding instead of creating another.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 under the lock that executeBindings() and hasPendingBindings() use.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only clears mDirtyFlags.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true while mDirtyFlags is nonzero. A new instance stays dirty until
     * executeBindings() runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty again. With nothing to evaluate, the next executeBindings only
        // resets the flag.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
