/*
 * Binds the fragment_group_category_list layout to three typed children of a ConstraintLayout
 * root: a ComponentAppErrorStateView, a ComponentGroupCategoryListDialogLoadingState and an
 * EpoxyRecyclerView. inflate builds the tree, optionally adds it to a parent and passes the root
 * to bind. bind returns a binding holding all three views or throws a NullPointerException naming
 * the first id it could not find. The fields are final and set once by the private constructor.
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
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentGroupCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  /**
   * Declared with a project view class; the lookup in bind casts to it, so the layout must put
   * this class or a subclass under this id.
   */
  @NonNull
  public final ComponentGroupCategoryListDialogLoadingState componentGroupCategoryListDialogLoadingState;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private FragmentGroupCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentGroupCategoryListDialogLoadingState componentGroupCategoryListDialogLoadingState,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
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
  public static FragmentGroupCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params match it; attaching is done by hand below, so root
    // stays the inflated view that bind expects.
    View root = inflater.inflate(R.layout.fragment_group_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCategoryListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.componentAppErrorStateView;
      // Checked first, so when several ids are missing the error names componentAppErrorStateView.
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentGroupCategoryListDialogLoadingState;
      ComponentGroupCategoryListDialogLoadingState componentGroupCategoryListDialogLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (componentGroupCategoryListDialogLoadingState == null) {
        break missingId;
      }

      // EpoxyRecyclerView comes from the Epoxy library; bind only finds it and sets no controller
      // or adapter on it.
      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast of the root to ConstraintLayout
      // happens here, after the children were found.
      return new FragmentGroupCategoryListBinding((ConstraintLayout) rootView,
          componentAppErrorStateView, componentGroupCategoryListDialogLoadingState,
          epoxyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
