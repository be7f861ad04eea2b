/*
 * Binds a notification-settings title item: a ConstraintLayout root wrapping one
 * AppCompatTextView. inflate creates the layout and delegates to bind. bind finds the text view by
 * id and throws NullPointerException naming tvNotificationTitle if it is absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpoxyNotificationSettingsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  private ItemEpoxyNotificationSettingsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unattached hierarchy, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards guarantees inflate returns the item's root
    // rather than parent, so bind can search and cast it.
    View root = inflater.inflate(R.layout.item_epoxy_notification_settings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyNotificationSettingsTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNotificationTitle;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. The text view
      // only needs to be a descendant of it.
      return new ItemEpoxyNotificationSettingsTitleBinding((ConstraintLayout) rootView,
          tvNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
