/*
 * Concrete binding for the route layout, whose only bound view is its root ConstraintLayout. The
 * constructor maps that one slot, clears its tag, links the binding to the root and marks it dirty
 * before requesting a rebind. The layout has no variables or observed fields, so executeBindings
 * only clears the dirty flag.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.mobitech.lockscreen.browser.R;

public class FragmentRouteBindingImpl extends FragmentRouteBinding {

    /**
     * Any nonzero value means a pass is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot with no include or id tables, so only the root view is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library look up this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Set under the lock that executeBindings() and hasPendingBindings() share, so
        // hasPendingBindings() returns true until executeBindings() clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables to accept, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
