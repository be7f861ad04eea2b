/*
 * Binds the settings content frame and toolbar of the activity_app_setting layout, under a
 * LinearLayout root. Callers get a binding from inflate, or from bind on an existing tree, and in
 * both cases every field is non-null once the method returns.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout contentContainerSettings;

  public final Toolbar toolbar;

  private ActivityAppSettingBinding(LinearLayout rootView,
      FrameLayout contentContainerSettings, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainerSettings = contentContainerSettings;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is built detached and added to parent only on request, so bind always sees the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppSettingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // This layout's container id is contentContainerSettings, not contentContainer, and bind looks
    // up that exact id.
    missingId: {
      id = R.id.contentContainerSettings;
      FrameLayout contentContainerSettings = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout fails here with ClassCastException.
      return new ActivityAppSettingBinding((LinearLayout) rootView, contentContainerSettings,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
