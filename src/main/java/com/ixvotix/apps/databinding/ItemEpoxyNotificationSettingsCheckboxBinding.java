/*
 * Binds a notification-settings item holding two NotificationSettingBoxButtonComponent views and a
 * plain View, viewLine, under a ConstraintLayout root. inflate creates the hierarchy and calls
 * bind. bind resolves the three children by id in field order and builds the binding only when all
 * are found; otherwise it throws NullPointerException with the missing id's name.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.notification.settings.NotificationSettingBoxButtonComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpoxyNotificationSettingsCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationSettingBoxButtonComponent btnDailyNotify;

  @NonNull
  public final NotificationSettingBoxButtonComponent btnImmediatelyNotify;

  /**
   * Typed only as View, so any view carrying this id passes the lookup. The two component fields
   * instead require the found view to actually be a NotificationSettingBoxButtonComponent, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final View viewLine;

  private ItemEpoxyNotificationSettingsCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationSettingBoxButtonComponent btnDailyNotify,
      @NonNull NotificationSettingBoxButtonComponent btnImmediatelyNotify,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnDailyNotify = btnDailyNotify;
    this.btnImmediatelyNotify = btnImmediatelyNotify;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsCheckboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsCheckboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what gets returned; attaching is done separately
    // when asked.
    View root = inflater.inflate(R.layout.item_epoxy_notification_settings_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups sets which id is reported: with both buttons missing, the message
      // names btnDailyNotify.
      id = R.id.btnDailyNotify;
      NotificationSettingBoxButtonComponent btnDailyNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyNotify == null) {
        break missingId;
      }

      id = R.id.btnImmediatelyNotify;
      NotificationSettingBoxButtonComponent btnImmediatelyNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnImmediatelyNotify == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemEpoxyNotificationSettingsCheckboxBinding((ConstraintLayout) rootView,
          btnDailyNotify, btnImmediatelyNotify, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
