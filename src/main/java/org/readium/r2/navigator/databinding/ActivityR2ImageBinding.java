/*
 * Binds the activity_r2_image layout: a ConstraintLayout root holding one FragmentContainerView
 * with ID image_navigator. inflate builds the layout and calls bind. bind returns a binding only
 * when that container is found below the root, and otherwise throws a NullPointerException naming
 * the ID.
 */
package org.readium.r2.navigator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityR2ImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView imageNavigator;

  private ActivityR2ImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView imageNavigator) {
    this.rootView = rootView;
    this.imageNavigator = imageNavigator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityR2ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityR2ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root reaches bind. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_r2_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityR2ImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup, so a break always reports image_navigator.
      id = R.id.image_navigator;
      FragmentContainerView imageNavigator = ViewBindings.findChildViewById(rootView, id);
      if (imageNavigator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityR2ImageBinding((ConstraintLayout) rootView, imageNavigator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
