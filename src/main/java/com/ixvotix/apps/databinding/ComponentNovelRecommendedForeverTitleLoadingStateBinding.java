/*
 * Binds component_novel_recommended_forever_title_loading_state, a ConstraintLayout root
 * containing three child views that are each wrapped in an
 * ItemOnBoardingNovelRecommendForeverTypeLoadingBinding. bind finds each child by ID, builds its
 * nested binding, and only then moves to the next ID. The three nested bindings and the cast root
 * go to the private constructor. A missing child view stops bind with a NullPointerException
 * naming its ID.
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

public final class ComponentNovelRecommendedForeverTitleLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; bind creates it from the child found under R.id.layoutLoading.
   */
  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading2;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading3;

  private ComponentNovelRecommendedForeverTitleLoadingStateBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading2,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading3) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutLoading2 = layoutLoading2;
    this.layoutLoading3 = layoutLoading3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelRecommendedForeverTitleLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelRecommendedForeverTitleLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_novel_recommended_forever_title_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelRecommendedForeverTitleLoadingStateBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutLoading;
      // Found as a plain View; this class uses it only as the argument to the nested bind.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs before layoutLoading2 is looked up, so anything thrown while binding the first child
      // propagates out before the later IDs are checked.
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading);

      id = R.id.layoutLoading2;
      View layoutLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading2 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading2 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading2);

      id = R.id.layoutLoading3;
      View layoutLoading3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading3 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading3 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading3);

      // The three nested bindings are passed in lookup order; the root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ComponentNovelRecommendedForeverTitleLoadingStateBinding((ConstraintLayout)
          rootView, binding_layoutLoading, binding_layoutLoading2, binding_layoutLoading3);
    }
    // Reached only by a break, with id naming whichever of the three child IDs was first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
