/*
 * Binds the content frame, toolbar progress bar and toolbar of the activity_app_term_condition
 * layout under a RelativeLayout root. inflate creates the tree and bind resolves the three
 * children in order, throwing on the first one that is absent, so every field of a returned
 * binding is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppTermConditionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout contentContainer;

  public final EnchantedProgressBar progressBarToolbar;

  public final Toolbar toolbar;

  private ActivityAppTermConditionBinding(RelativeLayout rootView,
      FrameLayout contentContainer, EnchantedProgressBar progressBarToolbar,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.progressBarToolbar = progressBarToolbar;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAppTermConditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppTermConditionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Built unattached so that bind gets the layout root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_app_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppTermConditionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is contentContainer, progress_bar_toolbar, then toolbar, so a layout
    // missing the last two reports progress_bar_toolbar.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The resource id keeps its underscores while the field is camel case, so error messages
      // show progress_bar_toolbar, not progressBarToolbar.
      id = R.id.progress_bar_toolbar;
      EnchantedProgressBar progressBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (progressBarToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that isn't a RelativeLayout throws ClassCastException here, after all the lookups
      // have passed.
      return new ActivityAppTermConditionBinding((RelativeLayout) rootView, contentContainer,
          progressBarToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
