/*
 * Concrete binding for the voice search layout. The static table gives 23 view ids their slots,
 * mapBindings fills a 24-slot array with slot 0 as the root, and the constructor passes chosen
 * slots to the superclass by position. It then links the binding to the root view and marks it
 * dirty. The layout has no variables or observed fields, so every bind pass only clears
 * mDirtyFlags. hasPendingBindings and invalidateAll work against that same flag.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.mobitech.lockscreen.browser.R;

public class FragmentVoiceSearchBindingImpl extends FragmentVoiceSearchBinding {

    /**
     * Each entry gives a view id its slot in the bindings array. For example, R.id.btnSearchNow
     * maps to 23, so bindings[23] becomes the first superclass argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 1);
        sViewsWithIds.put(R.id.recognition_animation, 2);
        sViewsWithIds.put(R.id.llVoiceSearch, 3);
        sViewsWithIds.put(R.id.listening_label, 4);
        sViewsWithIds.put(R.id.recognized_text, 5);
        sViewsWithIds.put(R.id.llRetry, 6);
        sViewsWithIds.put(R.id.txtRetry, 7);
        sViewsWithIds.put(R.id.btnStart, 8);
        sViewsWithIds.put(R.id.llSearchByEdittext, 9);
        sViewsWithIds.put(R.id.edtSearch, 10);
        sViewsWithIds.put(R.id.llSearch, 11);
        sViewsWithIds.put(R.id.tvSearchCaption, 12);
        sViewsWithIds.put(R.id.bottom_guideline, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.llSearchFloatingButton, 15);
        sViewsWithIds.put(R.id.llHomeFloatingButton, 16);
        sViewsWithIds.put(R.id.fabImg, 17);
        sViewsWithIds.put(R.id.ppContainer, 18);
        sViewsWithIds.put(R.id.pp_id, 19);
        sViewsWithIds.put(R.id.toc_id, 20);
        sViewsWithIds.put(R.id.eula_id, 21);
        sViewsWithIds.put(R.id.contactus_id, 22);
        sViewsWithIds.put(R.id.btnSearchNow, 23);
    }

    /**
     * Begins at -1L, with all bits set, and is set to 1 in the constructor; any nonzero value
     * means a pass is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentVoiceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 slots: the root in slot 0 plus the 23 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private FragmentVoiceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // seventh argument is bindings[16], which is llHomeFloatingButton in the table and matches
        // the superclass's seventh parameter.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[23]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (android.widget.EditText) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[20]
        );
        // These views have no fields in the binding; the casts only check their types
        androidx.constraintlayout.widget.Guideline bottomGuideline = (androidx.constraintlayout.widget.Guideline) bindings[13];
        android.widget.ImageView fabImg = (android.widget.ImageView) bindings[17];
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[14];
        android.widget.LinearLayout ppContainer = (android.widget.LinearLayout) bindings[18];
        android.widget.ImageView recognitionAnimation = (android.widget.ImageView) bindings[2];
        androidx.constraintlayout.widget.Guideline topGuideline = (androidx.constraintlayout.widget.Guideline) bindings[1];
        android.widget.TextView tvSearchCaption = (android.widget.TextView) bindings[12];
        android.widget.TextView txtRetry = (android.widget.TextView) bindings[7];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the library can find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the lock, so hasPendingBindings() reports true from here until
            // executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        // Queues the first executeBindings through the library instead of running it inline.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every bit; hasPendingBindings() then returns false until a bit is set again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as every write, so a clear in executeBindings() is never
            // half seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty again, so hasPendingBindings returns true until the
            // requested pass runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the superclass was given a count of 0, so a change never
        // marks this binding dirty.
        return false;
    }
}
