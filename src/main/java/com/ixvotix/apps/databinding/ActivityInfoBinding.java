/*
 * Inflates the info screen and binds a FrameLayout and a toolbar under a LinearLayout root into
 * one holder. Inflation always ends in bind, which looks up the views in order and throws
 * NullPointerException naming the first absent ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentContainer, @NonNull Toolbar toolbar) {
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
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The contentContainer field is bound from the ID contentContainerInfoActivity, not
      // contentContainer. The layout must declare that ID, or bind throws with that name.
      id = R.id.contentContainerInfoActivity;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException after
      // both lookups have passed.
      return new ActivityInfoBinding((LinearLayout) rootView, contentContainer, toolbar);
    }
    // If only the toolbar is missing, id still holds R.id.toolbar, so the message names the
    // toolbar rather than the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
