/*
 * Binds layout_group_category_list_dialog, which holds an error-state view, a loading-state
 * component, a category toolbar and an Epoxy list inside a ConstraintLayout root. bind looks up
 * the four children by id in a fixed order, leaves a labeled block on the first null result, and
 * otherwise passes them to the private constructor, so every field of a built instance is
 * non-null. inflate only creates the tree and hands it to bind. A missing child throws a
 * NullPointerException whose message carries the name of the failing id.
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
import com.ixvotix.apps.ui.category.ComponentGroupCategoryListDialogLoadingState;
import com.ixvotix.apps.ui.filter.ComponentGroupCategoryToolbar;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class LayoutGroupCategoryListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from id componentGroupCategoryToolbar, not from an id matching this field's name.
   */
  @NonNull
  public final ComponentGroupCategoryToolbar categoryToolbar;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  /**
   * A custom loading component typed by its own class; the view under that id must be of this
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ComponentGroupCategoryListDialogLoadingState
      componentGroupCategoryListDialogLoadingState;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * The parameters run error view, loading state, toolbar, list, which is bind's lookup order;
   * categoryToolbar is the first field but the third parameter, so any reordering must change both
   * places together.
   */
  private LayoutGroupCategoryListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentGroupCategoryListDialogLoadingState componentGroupCategoryListDialogLoadingState,
      @NonNull ComponentGroupCategoryToolbar categoryToolbar,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.categoryToolbar = categoryToolbar;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.componentGroupCategoryListDialogLoadingState = componentGroupCategoryListDialogLoadingState;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCategoryListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCategoryListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only gives the root layout parameters, and must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.layout_group_category_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCategoryListDialogBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The error-state view is checked first, so a layout lacking all four children reports
      // componentAppErrorStateView.
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentGroupCategoryListDialogLoadingState;
      ComponentGroupCategoryListDialogLoadingState componentGroupCategoryListDialogLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (componentGroupCategoryListDialogLoadingState == null) {
        break missingId;
      }

      // The local name differs from the id: the view under componentGroupCategoryToolbar becomes
      // the categoryToolbar field.
      id = R.id.componentGroupCategoryToolbar;
      ComponentGroupCategoryToolbar categoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbar == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups have succeeded.
      return new LayoutGroupCategoryListDialogBinding((ConstraintLayout) rootView,
          componentAppErrorStateView, componentGroupCategoryListDialogLoadingState, categoryToolbar,
          epoxyRecyclerView);
    }
    // id holds whichever of the four ids was being checked when the break happened, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
