/*
 * Wraps an inflated category loading layout whose root is a ConstraintLayout holding four child
 * views, each re-wrapped as an ItemEpoxyCategoryLoadingBinding. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing view to bind. Both paths end in bind,
 * which looks up each child by id, wraps it, and either builds the binding or throws naming the
 * first id it could not find.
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

import com.ixvotix.apps.R;

/**
 * Instances are created only by bind, so once built every field holds a found view or nested
 * binding.
 */
public final class LayoutGroupCategoryLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemEpoxyCategoryLoadingBinding loadingFour;

  @NonNull
  public final ItemEpoxyCategoryLoadingBinding loadingOne;

  @NonNull
  public final ItemEpoxyCategoryLoadingBinding loadingThree;

  @NonNull
  public final ItemEpoxyCategoryLoadingBinding loadingTwo;

  private LayoutGroupCategoryLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemEpoxyCategoryLoadingBinding loadingFour,
      @NonNull ItemEpoxyCategoryLoadingBinding loadingOne,
      @NonNull ItemEpoxyCategoryLoadingBinding loadingThree,
      @NonNull ItemEpoxyCategoryLoadingBinding loadingTwo) {
    this.rootView = rootView;
    this.loadingFour = loadingFour;
    this.loadingOne = loadingOne;
    this.loadingThree = loadingThree;
    this.loadingTwo = loadingTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCategoryLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCategoryLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is done
    // by hand below so it happens just when asked, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_category_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCategoryLoadingStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loadingFour;
      View loadingFour = ViewBindings.findChildViewById(rootView, id);
      if (loadingFour == null) {
        break missingId;
      }
      // Each child is wrapped as soon as it is found. The lookup order (four, one, three, two)
      // decides which id the exception names when several are missing.
      ItemEpoxyCategoryLoadingBinding binding_loadingFour = ItemEpoxyCategoryLoadingBinding.bind(loadingFour);

      id = R.id.loadingOne;
      View loadingOne = ViewBindings.findChildViewById(rootView, id);
      if (loadingOne == null) {
        break missingId;
      }
      ItemEpoxyCategoryLoadingBinding binding_loadingOne = ItemEpoxyCategoryLoadingBinding.bind(loadingOne);

      id = R.id.loadingThree;
      View loadingThree = ViewBindings.findChildViewById(rootView, id);
      if (loadingThree == null) {
        break missingId;
      }
      ItemEpoxyCategoryLoadingBinding binding_loadingThree = ItemEpoxyCategoryLoadingBinding.bind(loadingThree);

      id = R.id.loadingTwo;
      View loadingTwo = ViewBindings.findChildViewById(rootView, id);
      if (loadingTwo == null) {
        break missingId;
      }
      ItemEpoxyCategoryLoadingBinding binding_loadingTwo = ItemEpoxyCategoryLoadingBinding.bind(loadingTwo);

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in
      // ClassCastException even when all four children exist.
      return new LayoutGroupCategoryLoadingStateBinding((ConstraintLayout) rootView,
          binding_loadingFour, binding_loadingOne, binding_loadingThree, binding_loadingTwo);
    }
    // Turns the numeric id held in id into its resource name so the message says which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
