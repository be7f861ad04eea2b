/*
 * Binds layout_filter_search_dialog to typed fields: a category toolbar found by id, a
 * FragmentContainerView found by id, and the root reused as contentLayout. inflate creates the
 * tree and, when asked, adds it to parent before calling bind. bind succeeds only if both children
 * exist; otherwise the first missing id is named in a NullPointerException.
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

public final class LayoutFilterSearchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The container is fetched with the same findChildViewById call as the other children, so it
   * must be a descendant of the root and not the root itself.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Resolved from id componentGroupCategoryToolbar rather than from an id named after the field.
   */
  @NonNull
  public final ComponentGroupCategoryToolbar toolbar;

  /**
   * Parameter order follows bind: toolbar, then contentLayout, then the container.
   */
  private LayoutFilterSearchDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFilterSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachToParent decides whether addView
    // runs, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSearchDialogBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked before the container, so when both are missing only the toolbar's id is reported.
      id = R.id.componentGroupCategoryToolbar;
      ComponentGroupCategoryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A cast, not a search: a root of another class throws ClassCastException here, after the
      // toolbar has been found and before the container is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new LayoutFilterSearchDialogBinding((ConstraintLayout) rootView, toolbar,
          contentLayout, navHostFragment);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
