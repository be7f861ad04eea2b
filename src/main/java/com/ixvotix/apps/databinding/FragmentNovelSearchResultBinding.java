/*
 * Binds the fragment_novel_search_result layout, holding typed references to its error-state view,
 * return-to-top view, filter bar, loading-state view, RecyclerView and SwipeRefreshLayout. inflate
 * builds the tree and passes its root to bind, which looks up all six children in field order. The
 * instance exists only if every lookup succeeds; otherwise bind throws with the resource name of
 * the first missing child, so a layout edit that drops or renames any of these IDs fails here
 * rather than later in the fragment.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ComponentNovelListLoadingStateView;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.searchResult.ComponentSearchResultFilterBar;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNovelSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentNewErrorStateView;

  @NonNull
  public final ComponentReturnToTopView componentReturnToTopView;

  @NonNull
  public final ComponentSearchResultFilterBar componentSearchResultFilterBar;

  @NonNull
  public final ComponentNovelListLoadingStateView componentSearchResultLoadingStateView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNovelSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentNewErrorStateView,
      @NonNull ComponentReturnToTopView componentReturnToTopView,
      @NonNull ComponentSearchResultFilterBar componentSearchResultFilterBar,
      @NonNull ComponentNovelListLoadingStateView componentSearchResultLoadingStateView,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.componentNewErrorStateView = componentNewErrorStateView;
    this.componentReturnToTopView = componentReturnToTopView;
    this.componentSearchResultFilterBar = componentSearchResultFilterBar;
    this.componentSearchResultLoadingStateView = componentSearchResultLoadingStateView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the call returns the inflated root; the parent, if given, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_novel_search_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; e.g. if both the filter bar and
    // recycleView are absent, the block exits at the filter bar and recycleView is never checked
    // or named.
    missingId: {
      id = R.id.componentNewErrorStateView;
      ComponentAppErrorStateView componentNewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNewErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView componentReturnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (componentReturnToTopView == null) {
        break missingId;
      }

      id = R.id.componentSearchResultFilterBar;
      ComponentSearchResultFilterBar componentSearchResultFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (componentSearchResultFilterBar == null) {
        break missingId;
      }

      id = R.id.componentSearchResultLoadingStateView;
      ComponentNovelListLoadingStateView componentSearchResultLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentSearchResultLoadingStateView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentNovelSearchResultBinding((ConstraintLayout) rootView,
          componentNewErrorStateView, componentReturnToTopView, componentSearchResultFilterBar,
          componentSearchResultLoadingStateView, recycleView, swipeRefreshLayout);
    }
    // id still holds the ID whose lookup returned null, and getResourceName makes it readable for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
