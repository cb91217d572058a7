/*
 * Binding for the browser fragment, with no variables. A static id table gives every view a slot.
 * The constructor passes nine slots to the base fields and casts the three layout helpers locally,
 * then tags the root with itself and marks the binding dirty; executeBindings only resets that
 * flag.
 */
package com.vallavio.vocalsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import io.mobitech.lockscreen.browser.R;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding  {

    /**
     * Slot 0 is the root ConstraintLayout; the twelve ids take slots 1 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 3 and 6 are containers kept only as locals; the other slots back the base class
        // fields.
        sViewsWithIds.put(R.id.search_box_layout_id, 1);
        sViewsWithIds.put(R.id.magnify_glass_id, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.search_edit_text, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.controls_flow, 6);
        // Slots 7 to 12 feed backButton, forwardButton, homeButton, lockButton, searchButton and
        // settingsButton, in that order.
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.forward, 8);
        sViewsWithIds.put(R.id.home, 9);
        sViewsWithIds.put(R.id.lock, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.settings, 12);
    }
    public long mDirtyFlags = -1L;

    public FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus twelve id-mapped views. Any id missing from the inflated
        // view leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 7, 8, 9, 10, 2, 11, 4, 12, 5 follows the base constructor's parameters.
        // Reordering the ids above without changing these indexes would hand the wrong views to
        // the fields and usually fail on the casts.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageButton) bindings[12]
            , (android.webkit.WebView) bindings[5]
            );
        Flow controlsFlow = (Flow) bindings[6];
        TextInputLayout searchBar = (TextInputLayout) bindings[3];
        LinearLayout searchBoxLayout = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets later lookups on this root reuse this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 so hasPendingBindings() returns true until executeBindings() resets
        // it to 0.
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
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
