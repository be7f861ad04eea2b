/*
 * Binds the content frame and toolbar of the activity_advance_search layout, whose root is a
 * RelativeLayout. inflate creates the tree and bind resolves both children, returning a binding
 * only when each one is present.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAdvanceSearchBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout contentContainer;

  public final Toolbar toolbar;

  private ActivityAdvanceSearchBinding(RelativeLayout rootView,
      FrameLayout contentContainer, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAdvanceSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdvanceSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the binding's root is the inflated
    // RelativeLayout and not the parent. Attaching is a separate addView step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_advance_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAdvanceSearchBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // contentContainer is tried first, so it is the one named when both views are missing.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root of any type other than RelativeLayout
      // throws ClassCastException.
      return new ActivityAdvanceSearchBinding((RelativeLayout) rootView, contentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
