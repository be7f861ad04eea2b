/*
 * Wraps the device list bottom bar: a ConstraintLayout root holding a MaterialButton for logging
 * out all devices and a divider View. inflate builds R.layout.component_device_list_bottom_bar
 * unattached, optionally adds it to the parent, and passes it to bind. bind requires both children
 * and otherwise throws a NullPointerException with the missing id's resource name.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentDeviceListBottomBarBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to ConstraintLayout once both children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from btnLogoutAll. The field name and id differ, so searches across layout and code need
   * both names.
   */
  @NonNull
  public final MaterialButton logoutAllButton;

  @NonNull
  public final View divider;

  private ComponentDeviceListBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton logoutAllButton, @NonNull View divider) {
    this.rootView = rootView;
    this.logoutAllButton = logoutAllButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDeviceListBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDeviceListBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_device_list_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDeviceListBottomBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The button is checked first. If both children are missing, the message names btnLogoutAll,
      // not divider.
      id = R.id.btnLogoutAll;
      MaterialButton logoutAllButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutAllButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null, which keeps both public fields non-null
      // for the binding's lifetime.
      return new ComponentDeviceListBottomBarBinding((ConstraintLayout) rootView, logoutAllButton,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
