/*
 * Binds the fragment_all_bookmark layout. Its RelativeLayout root holds an EmptyStateView, a
 * ListView, a sync Button, a view named lineStart, a LoadingLargeData view and an
 * EnchantedSwipeRefreshLayout. bind finds these six children in order and stops at the first
 * missing one with a NullPointerException naming its id; otherwise it builds the holder. The root
 * is exposed twice, through getRoot and through rootLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.EmptyStateView;
import com.ixvotix.apps.view.LoadingLargeData;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAllBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateView bookmarkItemNotfound;

  @NonNull
  public final ListView bookmarkList;

  @NonNull
  public final Button btnShowSync;

  @NonNull
  public final View lineStart;

  @NonNull
  public final LoadingLargeData loadingView;

  @NonNull
  public final EnchantedSwipeRefreshLayout refreshLayout;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private FragmentAllBookmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateView bookmarkItemNotfound, @NonNull ListView bookmarkList,
      @NonNull Button btnShowSync, @NonNull View lineStart, @NonNull LoadingLargeData loadingView,
      @NonNull EnchantedSwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bookmarkItemNotfound = bookmarkItemNotfound;
    this.bookmarkList = bookmarkList;
    this.btnShowSync = btnShowSync;
    this.lineStart = lineStart;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. The optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks past the return to the throw. id keeps the last id
    // tried, which is the missing one.
    missingId: {
      id = R.id.bookmark_item_notfound;
      EmptyStateView bookmarkItemNotfound = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkItemNotfound == null) {
        break missingId;
      }

      id = R.id.bookmark_list;
      ListView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.btnShowSync;
      Button btnShowSync = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSync == null) {
        break missingId;
      }

      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingLargeData loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      EnchantedSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Filling the root's own field needs no lookup and cannot break out. It throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentAllBookmarkBinding((RelativeLayout) rootView, bookmarkItemNotfound,
          bookmarkList, btnShowSync, lineStart, loadingView, refreshLayout, rootLayout);
    }
    // getResourceName expands the missing id to package:type/entry, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
