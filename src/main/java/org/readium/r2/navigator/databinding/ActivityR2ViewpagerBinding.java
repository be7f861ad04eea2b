/*
 * Binds the activity_r2_viewpager layout: a ConstraintLayout root, exposed both as the root and as
 * container, and an R2ViewPager with ID resourcePager. inflate builds the layout and calls bind.
 * bind fails only when resourcePager is absent, throwing a NullPointerException with that resource
 * name.
 */
package org.readium.r2.navigator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.readium.r2.navigator.pager.R2ViewPager;

public final class ActivityR2ViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final R2ViewPager resourcePager;

  private ActivityR2ViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull R2ViewPager resourcePager) {
    this.rootView = rootView;
    this.container = container;
    this.resourcePager = resourcePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityR2ViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityR2ViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's top view. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_r2_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityR2ViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup and cannot trigger the missing-ID
      // path. It can only fail the cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is first assigned here. The only break follows this line, so id is always set when the
      // throw below reads it.
      id = R.id.resourcePager;
      R2ViewPager resourcePager = ViewBindings.findChildViewById(rootView, id);
      if (resourcePager == null) {
        break missingId;
      }

      // The same root object fills both rootView and container.
      return new ActivityR2ViewpagerBinding((ConstraintLayout) rootView, container, resourcePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
