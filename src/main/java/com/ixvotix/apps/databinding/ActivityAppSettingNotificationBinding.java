/*
 * Binds the notification-settings content frame and toolbar in the
 * activity_app_setting_notification layout, whose root is a LinearLayout. inflate builds the tree
 * and bind fetches both children by id, throwing instead of returning a partial binding when one
 * is missing.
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

public final class ActivityAppSettingNotificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout contentContainerSettingNotification;

  public final Toolbar toolbar;

  private ActivityAppSettingNotificationBinding(LinearLayout rootView,
      FrameLayout contentContainerSettingNotification, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainerSettingNotification = contentContainerSettingNotification;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppSettingNotificationBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the view is never attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAppSettingNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters suited to
    // parent, while leaving the view unattached until the addView below.
    View root = inflater.inflate(R.layout.activity_app_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppSettingNotificationBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The frame is looked up before the toolbar, so it is the id reported when both are absent.
    missingId: {
      id = R.id.contentContainerSettingNotification;
      FrameLayout contentContainerSettingNotification = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerSettingNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another type throws ClassCastException.
      return new ActivityAppSettingNotificationBinding((LinearLayout) rootView,
          contentContainerSettingNotification, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
