/*
 * Binding without variables for the voice recognition activity. Construction marks it dirty and
 * requests a rebind, and executeBindings only clears the flag.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.mobitech.lockscreen.browser.R;

public class ActivityVoiceRecognitionBindingImpl extends ActivityVoiceRecognitionBinding  {

    /**
     * Starts at -1 and becomes 1 in the constructor. hasPendingBindings() stays true until
     * executeBindings() sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityVoiceRecognitionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the single-slot result is the root, so the root view itself is cast to the
        // fragment container.
        super(bindingComponent, root, (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Removes the layout tag checked by DataBinderMapperImpl now that the binding exists.
        this.navHostFragment.setTag(null);
        // Attaches this binding to the root for later lookups on the same view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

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
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
