/*
 * Binds the notification settings layout, exposing only an app error-state view and an
 * EpoxyRecyclerView beside the ConstraintLayout root. The inflate overloads create the tree and
 * pass its root to bind, which requires both children.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  /**
   * Typed as EpoxyRecyclerView so callers reach its own methods without a cast; found under the
   * epoxyRecyclerView id.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.root = root;
    this.errorStateView = errorStateView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned for bind; attaching is then done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // With two lookups, a break can leave id only as componentAppErrorStateView or
    // epoxyRecyclerView; the error view is checked first, so if both are missing only it is named.
    missingId: {
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, errorStateView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
