/*
 * Binds a notification-settings toggle row: a ConstraintLayout root with a SwitchMaterial and two
 * AppCompatTextViews. inflate builds the layout and calls bind, which takes container directly
 * from the root and finds the other three views by id. The same ConstraintLayout object is
 * therefore held twice, as rootView and as container. Changes through either reference affect the
 * one view that getRoot returns.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpoxyNotificationSettingsToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind never searches for it by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchMaterial switchNotificationSetting;

  @NonNull
  public final AppCompatTextView tvNotificationSettingDescription;

  @NonNull
  public final AppCompatTextView tvNotificationSettingTitle;

  private ItemEpoxyNotificationSettingsToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SwitchMaterial switchNotificationSetting,
      @NonNull AppCompatTextView tvNotificationSettingDescription,
      @NonNull AppCompatTextView tvNotificationSettingTitle) {
    this.rootView = rootView;
    this.container = container;
    this.switchNotificationSetting = switchNotificationSetting;
    this.tvNotificationSettingDescription = tvNotificationSettingDescription;
    this.tvNotificationSettingTitle = tvNotificationSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsToggleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsToggleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the row's root. Attaching happens afterwards
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_epoxy_notification_settings_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root with no lookup, so no missing-id case exists for it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here, each id is stored before its lookup, so a break reports the first absent child.
      // For example, the message names switchNotificationSetting if the switch is missing.
      id = R.id.switchNotificationSetting;
      SwitchMaterial switchNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationSetting == null) {
        break missingId;
      }

      id = R.id.tvNotificationSettingDescription;
      AppCompatTextView tvNotificationSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSettingDescription == null) {
        break missingId;
      }

      id = R.id.tvNotificationSettingTitle;
      AppCompatTextView tvNotificationSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSettingTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside container, so both constructor arguments are
      // the same view.
      return new ItemEpoxyNotificationSettingsToggleBinding((ConstraintLayout) rootView, container,
          switchNotificationSetting, tvNotificationSettingDescription, tvNotificationSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
