/*
 * Maps each data-bound layout of the app to its generated binding class. The static lookup turns a
 * resource layout id into a small local index, getDataBinder switches on that index and checks the
 * root view's tag before constructing the matching BindingImpl, and getLayoutId goes the other
 * way, from tag to layout id. Layouts missing from the lookup fall through to null or 0, so the
 * data binding runtime can try the mappers returned by collectDependencies.
 */
package com.vallavio.vocalsearch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.vallavio.vocalsearch.databinding.ActivityBrowserBindingImpl;
import com.vallavio.vocalsearch.databinding.ActivitySplashBindingImpl;
import com.vallavio.vocalsearch.databinding.ActivityVoiceRecognitionBindingImpl;
import com.vallavio.vocalsearch.databinding.DialogDeafultBrowserBindingImpl;
import com.vallavio.vocalsearch.databinding.FragmentBrowserBindingImpl;
import com.vallavio.vocalsearch.databinding.FragmentPermissionDialogBindingImpl;
import com.vallavio.vocalsearch.databinding.FragmentRouteBindingImpl;
import com.vallavio.vocalsearch.databinding.FragmentVoiceSearchBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Both getDataBinder overloads and getLayoutId must list the same eight layouts. A layout added to
 * only one of them either gets no binding or has its tag go unrecognised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get yields 0 for a missing key, so 0 must stay
   * free to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBROWSER = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYVOICERECOGNITION = 3;

  private static final int LAYOUT_DIALOGDEAFULTBROWSER = 4;

  private static final int LAYOUT_FRAGMENTBROWSER = 5;

  private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 6;

  private static final int LAYOUT_FRAGMENTROUTE = 7;

  private static final int LAYOUT_FRAGMENTVOICESEARCH = 8;

  /**
   * Sized for the eight layouts. Keys are resource layout ids and values are the local indexes
   * above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.mobitech.lockscreen.browser.R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.mobitech.lockscreen.browser.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.mobitech.lockscreen.browser.R.layout.activity_voice_recognition, LAYOUT_ACTIVITYVOICERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.mobitech.lockscreen.browser.R.layout.dialog_deafult_browser, LAYOUT_DIALOGDEAFULTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.mobitech.lockscreen.browser.R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.mobitech.lockscreen.browser.R.layout.fragment_permission_dialog, LAYOUT_FRAGMENTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.mobitech.lockscreen.browser.R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.mobitech.lockscreen.browser.R.layout.fragment_voice_search, LAYOUT_FRAGMENTVOICESEARCH);
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    // For example, the fragment_route layout id yields 7. An id from another module yields 0 and
    // skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag has the form "layout/<name>_0", and it is what ties the inflated view to
      // the layout the caller named.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag cannot be matched, so this throws instead of returning null
        // and letting a dependency mapper try.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag. A matching index with any other tag throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICERECOGNITION: {
          if ("layout/activity_voice_recognition_0".equals(tag)) {
            return new ActivityVoiceRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEAFULTBROWSER: {
          if ("layout/dialog_deafult_browser_0".equals(tag)) {
            return new DialogDeafultBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deafult_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONDIALOG: {
          if ("layout/fragment_permission_dialog_0".equals(tag)) {
            return new FragmentPermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTE: {
          if ("layout/fragment_route_0".equals(tag)) {
            return new FragmentRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICESEARCH: {
          if ("layout/fragment_voice_search_0".equals(tag)) {
            return new FragmentVoiceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this mapper does not know, which leaves the runtime to ask the
    // dependency mappers.
    return null;
  }

  /**
   * Multi-root form. The views array holds the roots in order, and only the first one's tag is
   * examined.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array has no root to inspect, so this returns null before touching the lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the only effect is the missing-tag check. Every path then returns null,
    // since no case here builds a binding from several roots.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is consulted for layouts and ids not handled here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id whose root carries this tag, or 0 for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 rather than entering the String switch, which would throw
    // NullPointerException on null.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_browser_0":
        return io.mobitech.lockscreen.browser.R.layout.activity_browser;
      case "layout/activity_splash_0":
        return io.mobitech.lockscreen.browser.R.layout.activity_splash;
      case "layout/activity_voice_recognition_0":
        return io.mobitech.lockscreen.browser.R.layout.activity_voice_recognition;
      case "layout/dialog_deafult_browser_0":
        return io.mobitech.lockscreen.browser.R.layout.dialog_deafult_browser;
      case "layout/fragment_browser_0":
        return io.mobitech.lockscreen.browser.R.layout.fragment_browser;
      case "layout/fragment_permission_dialog_0":
        return io.mobitech.lockscreen.browser.R.layout.fragment_permission_dialog;
      case "layout/fragment_route_0":
        return io.mobitech.lockscreen.browser.R.layout.fragment_route;
      case "layout/fragment_voice_search_0":
        return io.mobitech.lockscreen.browser.R.layout.fragment_voice_search;
    }
    // Any other tag, including one from a dependency module, also yields 0.
    return 0;
  }

  /**
   * The only variable id is 0, the "_all" id of every data binding module.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id yields null, since no binding here accepts a variable.
    return localId == 0 ? "_all" : null;
  }
}
