/*
 * Binds the fragment_all_history layout. Its RelativeLayout root holds an EmptyStateView, a
 * ListView, a view named lineStart and a SwipeRefreshLayout. bind looks up those four children in
 * order and aborts at the first missing one with a NullPointerException naming its id. The root
 * itself is also exposed as rootLayout. The inflate methods inflate the layout, optionally attach
 * it to a parent, then call bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.EmptyStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAllHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateView historyItemNotfound;

  @NonNull
  public final ListView historyList;

  @NonNull
  public final View lineStart;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * The same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private FragmentAllHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateView historyItemNotfound, @NonNull ListView historyList,
      @NonNull View lineStart, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.historyItemNotfound = historyItemNotfound;
    this.historyList = historyList;
    this.lineStart = lineStart;
    this.pullToRefresh = pullToRefresh;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done next and only when asked, so
    // attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.fragment_all_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break here skips construction and goes to the throw, with id left at the
    // missing view.
    missingId: {
      id = R.id.history_item_notfound;
      EmptyStateView historyItemNotfound = ViewBindings.findChildViewById(rootView, id);
      if (historyItemNotfound == null) {
        break missingId;
      }

      id = R.id.history_list;
      ListView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      // The returned view is cast to SwipeRefreshLayout at this assignment, so a view of another
      // type under this id throws ClassCastException.
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The root is not searched for; it is cast, which throws ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentAllHistoryBinding((RelativeLayout) rootView, historyItemNotfound,
          historyList, lineStart, pullToRefresh, rootLayout);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
