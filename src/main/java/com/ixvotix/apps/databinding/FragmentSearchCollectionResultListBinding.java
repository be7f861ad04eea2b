/*
 * Gives typed access to the fragment_search_collection_result_list layout: an error-state view, a
 * loading list, a return-to-top view and a RecyclerView, all under a ConstraintLayout root.
 * inflate builds the layout and calls bind. bind finds the four views under the root, then casts
 * the root, and throws a NullPointerException naming the first view that is absent.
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
import com.ixvotix.apps.ui.novelcommon.ComponentCollectionLoadingList;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentSearchCollectionResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final ComponentCollectionLoadingList componentLoadingStateView;

  @NonNull
  public final ComponentReturnToTopView componentReturnToTopView;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentSearchCollectionResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentCollectionLoadingList componentLoadingStateView,
      @NonNull ComponentReturnToTopView componentReturnToTopView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.componentLoadingStateView = componentLoadingStateView;
    this.componentReturnToTopView = componentReturnToTopView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCollectionResultListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCollectionResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. The root is added by hand when
    // attachToParent is true, so parent must then be non-null, and bind runs after the root is
    // attached.
    View root = inflater.inflate(R.layout.fragment_search_collection_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCollectionResultListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order: error state, loading, return-to-top, RecyclerView. If both the
    // loading view and the RecyclerView are missing, only componentLoadingStateView is named.
    missingId: {
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentLoadingStateView;
      // findChildViewById casts its result without a check. A view with this id but a class other
      // than ComponentCollectionLoadingList fails the assignment with ClassCastException instead
      // of reaching the null check.
      ComponentCollectionLoadingList componentLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentLoadingStateView == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView componentReturnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (componentReturnToTopView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentSearchCollectionResultListBinding((ConstraintLayout) rootView,
          componentAppErrorStateView, componentLoadingStateView, componentReturnToTopView,
          recycleView);
    }
    // The message carries the full resource name of the failing id, for example something ending
    // in id/recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
