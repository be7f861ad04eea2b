/*
 * Inflates the marketing notification detail screen and binds its content container and a Material
 * toolbar under a ConstraintLayout root. Both inflate overloads end in bind, which looks the views
 * up in order. bind returns the holder, or throws NullPointerException naming the first absent ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationMarketingDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityNotificationMarketingDescriptionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout contentContainer, @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNotificationMarketingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationMarketingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done by hand so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_notification_marketing_description, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationMarketingDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is contentContainer, then toolbar. A break carries the current id to the
      // error.
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to a MaterialToolbar. A view with this ID of another class passes
      // the null check but throws ClassCastException at this assignment.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityNotificationMarketingDescriptionBinding((ConstraintLayout) rootView,
          contentContainer, toolbar);
    }
    // For example, with the toolbar absent the message ends with a name like
    // com.ixvotix.apps:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
