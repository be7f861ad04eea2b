/*
 * Gives typed access to a notification-settings item whose ConstraintLayout root contains a single
 * MaterialButton. inflate builds the layout and passes its root to bind. bind looks up the button
 * by id and either returns the binding or throws NullPointerException naming that id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpoxyNotificationSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNotificationSystemSettings;

  private ItemEpoxyNotificationSettingsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotificationSystemSettings) {
    this.rootView = rootView;
    this.btnNotificationSystemSettings = btnNotificationSystemSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but is attached only below, so that bind receives the inflated
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_epoxy_notification_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the failure message can report is
    // btnNotificationSystemSettings.
    missingId: {
      id = R.id.btnNotificationSystemSettings;
      MaterialButton btnNotificationSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationSystemSettings == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemEpoxyNotificationSettingsButtonBinding((ConstraintLayout) rootView,
          btnNotificationSystemSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
