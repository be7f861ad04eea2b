/*
 * Binds one device entry of the device-info layout. inflate builds item_device_info, and bind
 * resolves nine child views by id under a ConstraintLayout root: a logout text view, a divider, a
 * device-type icon and six text views for type, IP, last login, location, OS and platform version.
 * The found views and the root go into an immutable holder whose public fields callers fill.
 * Lookups run in declaration order and stop at the first missing id, which is reported in a
 * NullPointerException. A root of another type fails the final cast.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView. The view found under btnLogout is assigned to this type, so the
   * layout must declare a compatible view there or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView logoutButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView deviceTypeIcon;

  @NonNull
  public final AppCompatTextView deviceTypeText;

  @NonNull
  public final AppCompatTextView ipText;

  @NonNull
  public final AppCompatTextView latestLoginText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView osTypeText;

  @NonNull
  public final AppCompatTextView platformVersionText;

  /**
   * Private, so instances come only from bind after all nine lookups found a view.
   */
  private ItemDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView logoutButton, @NonNull View divider,
      @NonNull AppCompatImageView deviceTypeIcon, @NonNull AppCompatTextView deviceTypeText,
      @NonNull AppCompatTextView ipText, @NonNull AppCompatTextView latestLoginText,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView osTypeText,
      @NonNull AppCompatTextView platformVersionText) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.divider = divider;
    this.deviceTypeIcon = deviceTypeIcon;
    this.deviceTypeText = deviceTypeText;
    this.ipText = ipText;
    this.latestLoginText = latestLoginText;
    this.locationText = locationText;
    this.osTypeText = osTypeText;
    this.platformVersionText = platformVersionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the returned root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If tvLocation is absent, btnLogout through tvLatestLoginDateTime are found first and the
    // exception names tvLocation. tvOsType and tvPlatformVersion are never searched.
    missingId: {
      id = R.id.btnLogout;
      AppCompatTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDeviceType;
      AppCompatImageView deviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      AppCompatTextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.tvIp;
      AppCompatTextView ipText = ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.tvLatestLoginDateTime;
      AppCompatTextView latestLoginText = ViewBindings.findChildViewById(rootView, id);
      if (latestLoginText == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tvOsType;
      AppCompatTextView osTypeText = ViewBindings.findChildViewById(rootView, id);
      if (osTypeText == null) {
        break missingId;
      }

      id = R.id.tvPlatformVersion;
      AppCompatTextView platformVersionText = ViewBindings.findChildViewById(rootView, id);
      if (platformVersionText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces as
      // ClassCastException once every child was found.
      return new ItemDeviceInfoBinding((ConstraintLayout) rootView, logoutButton, divider,
          deviceTypeIcon, deviceTypeText, ipText, latestLoginText, locationText, osTypeText,
          platformVersionText);
    }
    // Only a break reaches this point, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
