/*
 * Abstract binding for the permission dialog layout. It holds the action button, root layout,
 * title text and two PermissionView widgets as final fields set once in the constructor. It
 * declares no observable fields, hence the 0 passed to super, and inflate builds it detached with
 * no parent, so the caller attaches the root.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vallavio.vocalsearch.features.presentation.splash.widgets.PermissionView;

import io.mobitech.lockscreen.browser.R;

public abstract class FragmentPermissionDialogBinding extends ViewDataBinding {
  // Assigned in the static initializer rather than inlined as a constant.
  public static final int CLASS_INIT_MARKER;

  public final MaterialButton actionButton;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final PermissionView viewDrawOverApps;

  public final PermissionView viewNotification;

  static {
    CLASS_INIT_MARKER = 0;
  }

  /**
   * Parameters follow the fields' alphabetical order, which a concrete subclass must match when
   * passing its view slots.
   */
  public FragmentPermissionDialogBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, ConstraintLayout rootLayout,
      TextView titleView, PermissionView viewDrawOverApps, PermissionView viewNotification) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.viewDrawOverApps = viewDrawOverApps;
    this.viewNotification = viewNotification;
  }

  /**
   * The instance returned is created through DataBinderMapperImpl after the root's layout tag
   * matches.
   */
  public static FragmentPermissionDialogBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_permission_dialog, null, false);
  }
}
