/*
 * Abstract binding for the default browser dialog layout, holding its two buttons and a check box.
 * inflate builds it with no parent and without attaching it, so the caller places the root. The
 * instance comes from DataBinderMapperImpl once the root tag matches.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.mobitech.lockscreen.browser.R;

public abstract class DialogDeafultBrowserBinding extends ViewDataBinding {
  // Assigned in the static initializer rather than inlined as a constant.
  public static final int CLASS_INIT_MARKER;

  public final MaterialButton buttonCancel;

  public final MaterialButton buttonSelect;

  public final CheckBox checkBoxNotAsk;

  static {
    CLASS_INIT_MARKER = 0;
  }

  public DialogDeafultBrowserBinding(Object _bindingComponent, View _root,
      MaterialButton buttonCancel, MaterialButton buttonSelect, CheckBox checkBoxNotAsk) {
    super(_bindingComponent, _root, 0);
    this.buttonCancel = buttonCancel;
    this.buttonSelect = buttonSelect;
    this.checkBoxNotAsk = checkBoxNotAsk;
  }

  /**
   * With a null parent, no parent layout params are applied to the root, and attach false leaves
   * the root detached.
   */
  public static DialogDeafultBrowserBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_deafult_browser, null, false);
  }
}
