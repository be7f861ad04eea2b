/*
 * Binds the activity_app_on_boarding layout, whose root ConstraintLayout also serves as the
 * container field, together with the fragment container holding the navigation host. bind can fail
 * only on navHostFragment, since the container needs no lookup.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppOnBoardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final FragmentContainerView navHostFragment;

  private ActivityAppOnBoardingBinding(ConstraintLayout rootView,
      ConstraintLayout container, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAppOnBoardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppOnBoardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppOnBoardingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // container is the root view itself, so it can't be missing, and getRoot and container
      // return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findChildViewById searches below the root, which is why the root is taken directly above
      // instead of by id.
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast above already requires a ConstraintLayout root, so a root of another type throws
      // ClassCastException before the lookup runs.
      return new ActivityAppOnBoardingBinding((ConstraintLayout) rootView, container,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
