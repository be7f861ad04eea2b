/*
 * Binds the fragment_app_on_boarding_novel_recommended_forever_list layout, rooted at a
 * ConstraintLayout, to four typed child fields. inflate builds the tree and delegates to bind.
 * bind checks the error state view, the loading view, the title view and the RecyclerView in that
 * order and throws a NullPointerException naming the first ID it cannot find; otherwise every
 * field of the returned instance is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ComponentNovelListLoadingStateView;
import com.ixvotix.apps.ui.apponboarding.ComponentNovelRecommendedForeverTitleView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAppOnBoardingNovelRecommendedForeverListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  @NonNull
  public final ComponentNovelListLoadingStateView novelListLoadingView;

  @NonNull
  public final ComponentNovelRecommendedForeverTitleView recommendedForeverTitleView;

  /**
   * Bound from R.id.recycleView, which is spelled differently from the field name; the layout must
   * use that exact ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppOnBoardingNovelRecommendedForeverListBinding(
      @NonNull ConstraintLayout rootView, @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull ComponentNovelListLoadingStateView novelListLoadingView,
      @NonNull ComponentNovelRecommendedForeverTitleView recommendedForeverTitleView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorStateView = errorStateView;
    this.novelListLoadingView = novelListLoadingView;
    this.recommendedForeverTitleView = recommendedForeverTitleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppOnBoardingNovelRecommendedForeverListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppOnBoardingNovelRecommendedForeverListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, so bind
    // always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_app_on_boarding_novel_recommended_forever_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppOnBoardingNovelRecommendedForeverListBinding bind(
      @NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the throw after this block, and the order of checks decides
    // which ID is reported when several are absent: with both the title view and the RecyclerView
    // absent, componentNovelRecommendedForeverTitleView is named.
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelListLoadingStateView;
      ComponentNovelListLoadingStateView novelListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (novelListLoadingView == null) {
        break missingId;
      }

      id = R.id.componentNovelRecommendedForeverTitleView;
      ComponentNovelRecommendedForeverTitleView recommendedForeverTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedForeverTitleView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a view of any other type fails
      // here with ClassCastException after the child lookups have passed.
      return new FragmentAppOnBoardingNovelRecommendedForeverListBinding((ConstraintLayout) rootView,
          errorStateView, novelListLoadingView, recommendedForeverTitleView, recyclerView);
    }
    // Resolves the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
