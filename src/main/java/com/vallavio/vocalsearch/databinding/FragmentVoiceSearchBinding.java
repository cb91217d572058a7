/*
 * Abstract binding for the voice search layout that exposes twelve of its views as public final
 * fields. A subclass constructor supplies the views, already cast, in the parameter order declared
 * here. The static inflate method builds the binding through DataBindingUtil from
 * R.layout.fragment_voice_search.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.mobitech.lockscreen.browser.R;

public abstract class FragmentVoiceSearchBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final androidx.appcompat.widget.AppCompatButton btnSearchNow;
    public final com.google.android.material.button.MaterialButton btnStart;
    public final androidx.appcompat.widget.AppCompatImageView contactUs;
    public final android.widget.EditText edtSearch;
    public final android.widget.TextView eulaId;
    public final android.widget.TextView listeningLabel;
    public final android.widget.LinearLayout llRetry;
    public final android.widget.RelativeLayout llSearchByEdittext;
    public final android.widget.LinearLayout llVoiceSearch;
    public final android.widget.TextView ppId;
    public final android.widget.TextView recognizedText;
    public final android.widget.TextView tocId;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A subclass must pass the views in exactly this parameter order, because each argument is
     * matched by position. The 0 given to super is the count of observed fields.
     */
    public FragmentVoiceSearchBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatButton btnSearchNow, com.google.android.material.button.MaterialButton btnStart, androidx.appcompat.widget.AppCompatImageView contactUs, android.widget.EditText edtSearch, android.widget.TextView eulaId, android.widget.TextView listeningLabel, android.widget.LinearLayout llHomeFloatingButton, android.widget.LinearLayout llRetry, android.widget.RelativeLayout llSearch, android.widget.RelativeLayout llSearchByEdittext, android.widget.LinearLayout llSearchFloatingButton, android.widget.LinearLayout llVoiceSearch, android.widget.TextView ppId, android.widget.TextView recognizedText, android.widget.TextView tocId) {
        super(_bindingComponent, _root, 0);
        this.btnSearchNow = btnSearchNow;
        this.btnStart = btnStart;
        this.contactUs = contactUs;
        this.edtSearch = edtSearch;
        this.eulaId = eulaId;
        this.listeningLabel = listeningLabel;
        this.llRetry = llRetry;
        this.llSearchByEdittext = llSearchByEdittext;
        this.llVoiceSearch = llVoiceSearch;
        this.ppId = ppId;
        this.recognizedText = recognizedText;
        this.tocId = tocId;
    }

    public static FragmentVoiceSearchBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent set to false, the root view's layout parameters
        // are not resolved, and the caller must add the returned root view to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_voice_search, null, false);
    }
}
