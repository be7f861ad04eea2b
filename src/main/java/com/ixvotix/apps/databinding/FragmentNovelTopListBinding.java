/*
 * Binds the fragment_novel_top_list layout, holding typed references to its error-state view,
 * filter bar, novel list loading view, RecyclerView and SwipeRefreshLayout. inflate builds the
 * view tree and gives the root to bind; bind may also be called directly on a view already
 * inflated from this layout. bind checks the five children in field order and returns a binding
 * only when all are present, otherwise it throws with the resource name of the first one absent.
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
import com.ixvotix.apps.ui.novelcommon.filters.ComponentFilterBarView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNovelTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final ComponentFilterBarView componentFilterBarView;

  @NonNull
  public final ComponentNovelListLoadingStateView componentNovelListLoadingStateView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only source of instances and each field is set once to a view it
   * already found.
   */
  private FragmentNovelTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull ComponentFilterBarView componentFilterBarView,
      @NonNull ComponentNovelListLoadingStateView componentNovelListLoadingStateView,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.componentErrorStateView = componentErrorStateView;
    this.componentFilterBarView = componentFilterBarView;
    this.componentNovelListLoadingStateView = componentNovelListLoadingStateView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the root comes back detached and the caller must add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the inflated root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_novel_top_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelTopListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the same error path with id at the failing
    // ID; e.g. if componentFilterBarView is missing, the error view passes, the block exits there,
    // and the later three are never checked.
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentFilterBarView;
      ComponentFilterBarView componentFilterBarView = ViewBindings.findChildViewById(rootView, id);
      if (componentFilterBarView == null) {
        break missingId;
      }

      id = R.id.componentNovelListLoadingStateView;
      ComponentNovelListLoadingStateView componentNovelListLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelListLoadingStateView == null) {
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

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new FragmentNovelTopListBinding((ConstraintLayout) rootView, componentErrorStateView,
          componentFilterBarView, componentNovelListLoadingStateView, recycleView,
          swipeRefreshLayout);
    }
    // getResourceName converts the stored ID to its resource name so the message shows which child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
