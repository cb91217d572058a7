/*
 * Abstract binding for the browser fragment layout. It exposes the layout's navigation and action
 * buttons, search field, magnifier icon and web view as final fields set once in the constructor.
 * No observable fields are declared, hence the 0 passed to super. inflate creates it without a
 * parent or attachment, and the concrete instance comes from DataBinderMapperImpl after the root
 * tag check.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.mobitech.lockscreen.browser.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  // Assigned in the static initializer rather than inlined as a constant.
  public static final int CLASS_INIT_MARKER;

  public final ImageButton backButton;

  public final ImageButton forwardButton;

  public final ImageButton homeButton;

  public final ImageButton lockButton;

  public final ImageView magnifyGlass;

  public final ImageButton searchButton;

  public final TextInputEditText searchEditText;

  public final ImageButton settingsButton;

  public final WebView webView;

  static {
    CLASS_INIT_MARKER = 0;
  }

  /**
   * Parameters follow the fields' alphabetical order, and the subclass must pass its slots in that
   * same order.
   */
  public FragmentBrowserBinding(Object _bindingComponent, View _root,
      ImageButton backButton, ImageButton forwardButton, ImageButton homeButton,
      ImageButton lockButton, ImageView magnifyGlass, ImageButton searchButton,
      TextInputEditText searchEditText, ImageButton settingsButton, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.homeButton = homeButton;
    this.lockButton = lockButton;
    this.magnifyGlass = magnifyGlass;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.settingsButton = settingsButton;
    this.webView = webView;
  }

  /**
   * A null parent with attach set to false leaves the root detached for the caller to add.
   */
  public static FragmentBrowserBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_browser, null, false);
  }
}
