/*
 * Binds the permission dialog layout to a binding object with no variables. The static table
 * places five id-only views into slots 1 to 5 of a six-slot array, with slot 0 holding the root
 * layout. The constructor casts those slots into the superclass fields, tags the root with this
 * binding and schedules a first pass. mDirtyFlags is the only state: any nonzero value means a
 * pass is pending, and executeBindings just clears it.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.mobitech.lockscreen.browser.R;

public class FragmentPermissionDialogBindingImpl extends FragmentPermissionDialogBinding {

    /**
     * Maps each view id to its slot in the bindings array; mapBindings uses it to find views that
     * have an id but no binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialTextView2, 1);
        sViewsWithIds.put(R.id.viewDrawOverApps, 2);
        sViewsWithIds.put(R.id.viewNotification, 3);
        sViewsWithIds.put(R.id.buttonStart, 4);
        sViewsWithIds.put(R.id.skipPermissions, 5);
    }

    /**
     * Starts at -1L, with all bits set; the constructor then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentPermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentPermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (com.vallavio.vocalsearch.features.presentation.splash.widgets.PermissionView) bindings[2]
                , (com.vallavio.vocalsearch.features.presentation.splash.widgets.PermissionView) bindings[3]
        );
        // This view has no field in the binding; the cast only checks its type
        com.google.android.material.textview.MaterialTextView materialTextView2 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the library can find the
        // binding again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the same lock that executeBindings() and hasPendingBindings() use.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the library's rebind mechanism rather than running it
        // now.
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
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
