/*
 * Binds the view tree of layout fragment_novel_reader to typed references for a footer component,
 * a pagination component, a SwipeRefreshLayout and a NovelReaderWebView under a CoordinatorLayout
 * root. The inflate overloads create the tree, and bind resolves the four ids in order, throwing
 * on the first missing one. On success the private constructor stores them along with the root,
 * which is kept twice, as rootView and as coordinator.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelreader.pagination.ComponentReaderBottomPaginationView;
import com.ixvotix.apps.view.ComponentFooterFavorite;
import com.ixvotix.apps.view.NovelReaderWebView;

public final class FragmentNovelReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComponentFooterFavorite footerFavorite;

  @NonNull
  public final ComponentReaderBottomPaginationView bottomPaginationView;

  /**
   * Not looked up by id: it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NovelReaderWebView webView;

  private FragmentNovelReaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentFooterFavorite footerFavorite,
      @NonNull ComponentReaderBottomPaginationView bottomPaginationView,
      @NonNull CoordinatorLayout coordinator, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull NovelReaderWebView webView) {
    this.rootView = rootView;
    this.footerFavorite = footerFavorite;
    this.bottomPaginationView = bottomPaginationView;
    this.coordinator = coordinator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_novel_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids carry a component prefix that the fields drop, for example componentFooterFavorite
      // feeds footerFavorite.
      id = R.id.componentFooterFavorite;
      ComponentFooterFavorite footerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (footerFavorite == null) {
        break missingId;
      }

      id = R.id.componentReaderBottomPaginationView;
      ComponentReaderBottomPaginationView bottomPaginationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaginationView == null) {
        break missingId;
      }

      // Cast after two lookups and before the next two. If the root is not a CoordinatorLayout,
      // this throws ClassCastException once the first two ids are found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      // The view under this id must be a NovelReaderWebView or a subclass; a view of another class
      // fails the assignment with ClassCastException.
      NovelReaderWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentNovelReaderBinding((CoordinatorLayout) rootView, footerFavorite,
          bottomPaginationView, coordinator, swipeRefreshLayout, webView);
    }
    // id still holds the failed search, so the message names that entry. When several are missing,
    // only the first in order is named: footer, then pagination, then refresh, then web view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
