/*
 * Maps the activity_settings layout onto typed fields: a RelativeLayout root, a FrameLayout
 * content container and a toolbar. Callers reach the views through inflate or bind. bind alone
 * builds instances, and it refuses a root lacking either child.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout's root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the later addView, when requested, is the only place it
    // joins the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported below.
    int id;
    // Each failed lookup breaks here with id pointing at the missing view, and the shared
    // exception below reports it. Adding a required view therefore means adding another set-id,
    // lookup and null-check step inside this block.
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

      return new ActivitySettingsBinding((RelativeLayout) rootView, contentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
