/*
 * Binds the fragment_novel_last_update_list layout, rooted at a ConstraintLayout, to an error
 * state view, a filter bar, a list loading view, a RecyclerView and a SwipeRefreshLayout. inflate
 * builds the tree from that layout and gives the root to bind. bind resolves the five children in
 * order and throws on the first missing one. The instance holds only final view references, set
 * once by the private constructor.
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

/**
 * inflate uses fragment_novel_last_update_list, but bind accepts any root that carries the five
 * ids, whichever layout produced it.
 */
public final class FragmentQuasaRiaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed ComponentAppErrorStateView, unlike the ComponentErrorStateView that the collection list
   * binding finds at the same componentErrorStateView id.
   */
  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  @NonNull
  public final ComponentFilterBarView filterBarView;

  @NonNull
  public final ComponentNovelListLoadingStateView listLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentQuasaRiaListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull ComponentFilterBarView filterBarView,
      @NonNull ComponentNovelListLoadingStateView listLoadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.errorStateView = errorStateView;
    this.filterBarView = filterBarView;
    this.listLoadingView = listLoadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentQuasaRiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuasaRiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, and the parent only informs the layout params.
    View root = inflater.inflate(R.layout.fragment_novel_last_update_list, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuasaRiaListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id behind for the error
    // message.
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.componentFilterBarView;
      ComponentFilterBarView filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }

      id = R.id.componentNovelListLoadingStateView;
      ComponentNovelListLoadingStateView listLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (listLoadingView == null) {
        break missingId;
      }

      // Uses the same recycleView id as the collection list binding, although the field is named
      // recyclerView.
      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentQuasaRiaListBinding((ConstraintLayout) rootView, errorStateView,
          filterBarView, listLoadingView, recyclerView, swipeRefreshLayout);
    }
    // For example, if swipeRefreshLayout is absent but the other four views are present, the four
    // earlier lookups succeed, id ends at R.id.swipeRefreshLayout, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
