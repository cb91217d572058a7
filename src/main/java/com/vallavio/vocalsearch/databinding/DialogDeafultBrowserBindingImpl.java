/*
 * Binding for the default browser dialog, with no variables. The id table fixes the slot each view
 * lands in. The constructor hands three slots to the base fields, casts the rest locally, tags the
 * root with itself and marks the binding dirty; executeBindings only clears the flag.
 */
package com.vallavio.vocalsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.mobitech.lockscreen.browser.R;

public class DialogDeafultBrowserBindingImpl extends DialogDeafultBrowserBinding  {

    /**
     * Slot 0 is the root CardView; the ids map to slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 1);
        sViewsWithIds.put(R.id.materialTextView, 2);
        // Slot 3 feeds checkBoxNotAsk. Slots 4 and 5, on the next lines, feed buttonCancel and
        // buttonSelect.
        sViewsWithIds.put(R.id.checkBoxNotAsk, 3);
        sViewsWithIds.put(R.id.buttonCancel, 4);
        sViewsWithIds.put(R.id.buttonSelect, 5);
        sViewsWithIds.put(R.id.barrier2, 6);
    }
    public long mDirtyFlags = -1L;

    public DialogDeafultBrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six id-mapped views. The slot for an id absent from the
        // inflated layout stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogDeafultBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: cancel, select, then check box,
        // which means slots 4, 5 and 3.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            );
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        Barrier barrier2 = (Barrier) bindings[6];
        MaterialTextView materialTextView = (MaterialTextView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty under the lock shared with executeBindings() and
        // hasPendingBindings().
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
        // Every id is rejected because the dialog layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
