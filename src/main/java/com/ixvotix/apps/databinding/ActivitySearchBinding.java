/*
 * Binds the activity_search layout, whose ConstraintLayout root holds an app bar and a fragment
 * container. The app bar is itself an included layout, so this binding keeps an
 * AppBarSearchBinding built from it rather than a plain view. Callers then reach buttonUp and the
 * search bar through appBar, and binding the outer layout also binds the inner one.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included app bar, not the view itself.
   */
  @NonNull
  public final AppBarSearchBinding appBar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarSearchBinding appBar, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      // Looked up as a plain View, because its typed access comes from the included layout's own
      // binding.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Can throw on its own for views missing inside the app bar, before navHostFragment is ever
      // checked.
      AppBarSearchBinding binding_appBar = AppBarSearchBinding.bind(appBar);

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, binding_appBar, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
