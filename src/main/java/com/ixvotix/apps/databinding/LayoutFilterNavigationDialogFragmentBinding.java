/*
 * Binds layout_filter_navigation_dialog_fragment, which holds a category toolbar, a
 * FragmentContainerView for hosted fragments and a ConstraintLayout root that is reused as
 * contentLayout. bind looks up the toolbar, casts the root, then looks up the container, and
 * builds the instance only if both lookups succeed; otherwise it throws a NullPointerException
 * naming the missing id. inflate only inflates the tree, optionally adds it to parent, and
 * delegates to bind.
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
import com.ixvotix.apps.ui.filter.ComponentGroupCategoryToolbar;

public final class LayoutFilterNavigationDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Filled from the child whose id is componentGroupCategoryToolbar, so the layout holds no view
   * with an id matching this field name.
   */
  @NonNull
  public final ComponentGroupCategoryToolbar toolbar;

  /**
   * Takes the toolbar first, matching bind's lookup order rather than the field order;
   * contentLayout is the same object as rootView.
   */
  private LayoutFilterNavigationDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentGroupCategoryToolbar toolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterNavigationDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterNavigationDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_filter_navigation_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterNavigationDialogFragmentBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The toolbar is the first lookup, so a layout missing both children reports
      // componentGroupCategoryToolbar.
      id = R.id.componentGroupCategoryToolbar;
      ComponentGroupCategoryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself, not a child, so contentLayout and rootView end up pointing to one view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new LayoutFilterNavigationDialogFragmentBinding((ConstraintLayout) rootView,
          toolbar, contentLayout, navHostFragment);
    }
    // Only componentGroupCategoryToolbar or navHostFragment can be named here, since they are the
    // only ids this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
