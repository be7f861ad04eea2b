/*
 * Inflates the fragment_search_novel_result_list layout, or wraps an existing view of it, and
 * holds its ConstraintLayout root plus four children. These are an error-state view, a
 * loading-state view, a RecyclerView and a return-to-top view. Both inflate overloads pass the
 * root to bind, which looks the four children up in a fixed order. bind stops at the first missing
 * child and throws with that child's resource name, so a returned holder has all four fields
 * non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ComponentNovelListLoadingStateView;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

/**
 * Views of fragment_search_novel_result_list that its callers use.
 */
public final class FragmentSearchNovelResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final ComponentNovelListLoadingStateView componentLoadingStateView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ComponentReturnToTopView returnToTopView;

  private FragmentSearchNovelResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentNovelListLoadingStateView componentLoadingStateView,
      @NonNull RecyclerView recycleView, @NonNull ComponentReturnToTopView returnToTopView) {
    this.rootView = rootView;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.componentLoadingStateView = componentLoadingStateView;
    this.recycleView = recycleView;
    this.returnToTopView = returnToTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNovelResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns a detached root, with its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNovelResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the optional addView below does so and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_novel_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNovelResultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so when the block is left id names the first view
      // that was missing.
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentLoadingStateView;
      ComponentNovelListLoadingStateView componentLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentLoadingStateView == null) {
        break missingId;
      }

      // For example, if componentAppErrorStateView and componentLoadingStateView are found but
      // recycleView is not, the block exits with id equal to R.id.recycleView. In that case
      // returnToTopView is never looked up.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.returnToTopView;
      ComponentReturnToTopView returnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (returnToTopView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four children were found.
      return new FragmentSearchNovelResultListBinding((ConstraintLayout) rootView,
          componentAppErrorStateView, componentLoadingStateView, recycleView, returnToTopView);
    }
    // The resource name of the failed ID goes into the exception message, which tells a maintainer
    // which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
