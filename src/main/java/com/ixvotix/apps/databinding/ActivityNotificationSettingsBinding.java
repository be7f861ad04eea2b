/*
 * Inflates the notification settings screen and binds its content container and Material toolbar
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which resolves both
 * children in order and throws NullPointerException with the resource name of the first one
 * missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentContainer, @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    // A true attachToParent needs a non-null parent; otherwise this addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view found under this ID must be a MaterialToolbar; a plain toolbar with this ID
      // throws ClassCastException on assignment.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityNotificationSettingsBinding((LinearLayout) rootView, contentContainer,
          toolbar);
    }
    // If contentContainer is missing, the toolbar is never looked up and the message names
    // contentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
