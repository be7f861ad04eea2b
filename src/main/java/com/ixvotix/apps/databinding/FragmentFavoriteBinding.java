/*
 * Ties the fragment_favorite layout to typed fields: a list, its swipe-refresh wrapper, empty,
 * not-logged-in, loading and connection-lost views, and a divider. inflate builds the view tree
 * and passes its root to bind. bind looks up nine children by ID in a fixed order and stops at the
 * first one that is absent, throwing with that resource name. On success every field is non-null,
 * and relaFavorite and getRoot both refer to the root RelativeLayout itself.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementaryComponent.CustomDialog;
import com.ixvotix.apps.view.ElementsMedic.EnchantedConnectionLostBarView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.EmptyStateView;
import com.ixvotix.apps.view.ImplementedComponent.RequireLogin;
import com.ixvotix.apps.view.LoadingLargeData;
import com.ixvotix.apps.view.StateChangeHandlerLayout;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateView bookmarkItemNotfound;

  @NonNull
  public final EnchantedConnectionLostBarView connectionBar;

  @NonNull
  public final StateChangeHandlerLayout connectionLost;

  @NonNull
  public final View lineStart;

  @NonNull
  public final LoadingLargeData loadingView;

  @NonNull
  public final ListView mainTabFavListview;

  @NonNull
  public final CustomDialog notiFaveEmpty;

  @NonNull
  public final RequireLogin notiFaveNotlogin;

  @NonNull
  public final EnchantedSwipeRefreshLayout pullToRefresh;

  /**
   * bind fills this by casting the root rather than by a child lookup, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relaFavorite;

  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateView bookmarkItemNotfound,
      @NonNull EnchantedConnectionLostBarView connectionBar,
      @NonNull StateChangeHandlerLayout connectionLost, @NonNull View lineStart,
      @NonNull LoadingLargeData loadingView, @NonNull ListView mainTabFavListview,
      @NonNull CustomDialog notiFaveEmpty, @NonNull RequireLogin notiFaveNotlogin,
      @NonNull EnchantedSwipeRefreshLayout pullToRefresh, @NonNull RelativeLayout relaFavorite) {
    this.rootView = rootView;
    this.bookmarkItemNotfound = bookmarkItemNotfound;
    this.connectionBar = connectionBar;
    this.connectionLost = connectionLost;
    this.lineStart = lineStart;
    this.loadingView = loadingView;
    this.mainTabFavListview = mainTabFavListview;
    this.notiFaveEmpty = notiFaveEmpty;
    this.notiFaveNotlogin = notiFaveNotlogin;
    this.pullToRefresh = pullToRefresh;
    this.relaFavorite = relaFavorite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached nor given layout parameters from
    // a container; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout root, not parent.
    // Attaching afterwards with addView gives the same tree while still letting bind see the root.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is an early exit: any failed lookup records its ID in id and breaks out,
    // skipping the constructor and falling through to the throw below. Only a full set of views
    // reaches the return.
    missingId: {
      // Lookups run in this order, so when several views are missing, the message names only the
      // first, e.g. bookmark_item_notfound before connection_bar.
      EmptyStateView bookmarkItemNotfound = ViewBindings.findChildViewById(rootView, R.id.bookmark_item_notfound);
      if (bookmarkItemNotfound == null) {
        id = R.id.bookmark_item_notfound;
        break missingId;
      }
      EnchantedConnectionLostBarView connectionBar = ViewBindings.findChildViewById(rootView, R.id.connection_bar);
      if (connectionBar == null) {
        id = R.id.connection_bar;
        break missingId;
      }
      StateChangeHandlerLayout connectionLost = ViewBindings.findChildViewById(rootView, R.id.connection_lost);
      if (connectionLost == null) {
        id = R.id.connection_lost;
        break missingId;
      }
      View lineStart = ViewBindings.findChildViewById(rootView, R.id.lineStart);
      if (lineStart == null) {
        id = R.id.lineStart;
        break missingId;
      }
      LoadingLargeData loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        id = R.id.loading_view;
        break missingId;
      }
      ListView mainTabFavListview = ViewBindings.findChildViewById(rootView, R.id.main_tab_fav_listview);
      if (mainTabFavListview == null) {
        id = R.id.main_tab_fav_listview;
        break missingId;
      }
      CustomDialog notiFaveEmpty = ViewBindings.findChildViewById(rootView, R.id.noti_fave_empty);
      if (notiFaveEmpty == null) {
        id = R.id.noti_fave_empty;
        break missingId;
      }
      RequireLogin notiFaveNotlogin = ViewBindings.findChildViewById(rootView, R.id.noti_fave_notlogin);
      if (notiFaveNotlogin == null) {
        id = R.id.noti_fave_notlogin;
        break missingId;
      }
      EnchantedSwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh);
      if (pullToRefresh == null) {
        id = R.id.pull_to_refresh;
        break missingId;
      }
      RelativeLayout relaFavorite = (RelativeLayout) rootView;

      // The cast throws ClassCastException, rather than the NullPointerException below, if the
      // layout's root is not a RelativeLayout.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, bookmarkItemNotfound,
          connectionBar, connectionLost, lineStart, loadingView, mainTabFavListview, notiFaveEmpty,
          notiFaveNotlogin, pullToRefresh, relaFavorite);
    }
    // id is always one of the R.id constants set just before a break, so getResourceName resolves
    // it to a full name such as com.ixvotix.apps:id/loading_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
