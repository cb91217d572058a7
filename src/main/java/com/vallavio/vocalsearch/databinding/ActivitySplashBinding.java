/*
 * Abstract binding for the splash layout. It exposes no views and declares no observable fields.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {


  public ActivitySplashBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
