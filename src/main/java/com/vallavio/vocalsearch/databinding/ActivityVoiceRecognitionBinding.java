/*
 * Abstract binding for the voice recognition activity layout. It holds the layout's fragment
 * container view and declares no observable fields, hence the 0 passed to super.
 */
package com.vallavio.vocalsearch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityVoiceRecognitionBinding extends ViewDataBinding {
  public final FragmentContainerView navHostFragment;

  public ActivityVoiceRecognitionBinding(Object _bindingComponent, View _root,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, 0);
    this.navHostFragment = navHostFragment;
  }
}
