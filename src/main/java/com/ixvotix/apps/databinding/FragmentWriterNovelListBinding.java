/*
 * Maps the fragment_writer_novel_list layout onto typed final view fields: error state view,
 * return-to-top view, novel list loading view, RecyclerView and SwipeRefreshLayout. The inflate
 * methods produce the view tree and hand its root to bind, the single place where lookups happen.
 * bind either returns a complete binding or throws a NullPointerException naming the first id it
 * could not find.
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
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.ixvotix.apps.ui.writernovel.ComponentWriterNovelListLoadingStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWriterNovelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final ComponentReturnToTopView componentReturnToTopView;

  @NonNull
  public final ComponentWriterNovelListLoadingStateView componentWriterNovelListLoadingStateView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that only bind can create instances, after it has confirmed that all five views
   * exist.
   */
  private FragmentWriterNovelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull ComponentReturnToTopView componentReturnToTopView,
      @NonNull ComponentWriterNovelListLoadingStateView componentWriterNovelListLoadingStateView,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.componentErrorStateView = componentErrorStateView;
    this.componentReturnToTopView = componentReturnToTopView;
    this.componentWriterNovelListLoadingStateView = componentWriterNovelListLoadingStateView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriterNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the caller must add getRoot to a container; when it is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentWriterNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_writer_novel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriterNovelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides what is reported: when the loading view and the RecyclerView
    // are both missing, the message names componentWriterNovelListLoadingStateView.
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView componentReturnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (componentReturnToTopView == null) {
        break missingId;
      }

      id = R.id.componentWriterNovelListLoadingStateView;
      ComponentWriterNovelListLoadingStateView componentWriterNovelListLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentWriterNovelListLoadingStateView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view was found and construction can proceed.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root view is not searched for by id but cast, so the layout must provide it by type,
      // not by id.
      return new FragmentWriterNovelListBinding((ConstraintLayout) rootView,
          componentErrorStateView, componentReturnToTopView,
          componentWriterNovelListLoadingStateView, recycleView, swipeRefreshLayout);
    }
    // Only reached through a break, with id naming the missing view; the message appends that
    // resource name to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
