/*
 * Wraps the favourites screen layout, giving typed access to its list, progress container,
 * pull-to-refresh view and the empty, no-connection and not-logged-in state views. The inflate
 * overloads read R.layout.fragment_main_favourite and pass the tree to bind, which looks up six
 * required descendants in order and throws naming the first one missing. The seventh reference,
 * relaMainFav, is the root itself rather than a looked-up child, so the constructor receives the
 * root twice.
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
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.ImplementedComponent.EmptyItem;
import com.ixvotix.apps.view.ImplementedComponent.RequireLogin;
import com.ixvotix.apps.view.StateChangeHandlerLayout;

/**
 * Instances are only made by bind, so every public field refers to a view that was present when
 * binding happened.
 */
public final class FragmentMainFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ListView mainTabFavListview;

  @NonNull
  public final EmptyItem notiFaveEmpty;

  @NonNull
  public final StateChangeHandlerLayout notiFaveNoconnection;

  @NonNull
  public final RequireLogin notiFaveNotlogin;

  @NonNull
  public final EnchantedSwipeRefreshLayout notificationPullToRefresh;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final RelativeLayout relaMainFav;

  private FragmentMainFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgress, @NonNull ListView mainTabFavListview,
      @NonNull EmptyItem notiFaveEmpty, @NonNull StateChangeHandlerLayout notiFaveNoconnection,
      @NonNull RequireLogin notiFaveNotlogin,
      @NonNull EnchantedSwipeRefreshLayout notificationPullToRefresh,
      @NonNull RelativeLayout relaMainFav) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.mainTabFavListview = mainTabFavListview;
    this.notiFaveEmpty = notiFaveEmpty;
    this.notiFaveNoconnection = notiFaveNoconnection;
    this.notiFaveNotlogin = notiFaveNotlogin;
    this.notificationPullToRefresh = notificationPullToRefresh;
    this.relaMainFav = relaMainFav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned even when parent is given;
    // attaching, when asked, is done by addView next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFavouriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.main_tab_fav_listview;
      ListView mainTabFavListview = ViewBindings.findChildViewById(rootView, id);
      if (mainTabFavListview == null) {
        break missingId;
      }

      id = R.id.noti_fave_empty;
      EmptyItem notiFaveEmpty = ViewBindings.findChildViewById(rootView, id);
      if (notiFaveEmpty == null) {
        break missingId;
      }

      id = R.id.noti_fave_noconnection;
      // These types come from the app's own view packages; a view of another class under this ID
      // fails the assignment cast with ClassCastException.
      StateChangeHandlerLayout notiFaveNoconnection = ViewBindings.findChildViewById(rootView, id);
      if (notiFaveNoconnection == null) {
        break missingId;
      }

      id = R.id.noti_fave_notlogin;
      RequireLogin notiFaveNotlogin = ViewBindings.findChildViewById(rootView, id);
      if (notiFaveNotlogin == null) {
        break missingId;
      }

      id = R.id.notification_pull_to_refresh;
      EnchantedSwipeRefreshLayout notificationPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notificationPullToRefresh == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is taken by a cast; a root that is
      // not a RelativeLayout raises ClassCastException here, before the constructor runs.
      RelativeLayout relaMainFav = (RelativeLayout) rootView;

      return new FragmentMainFavouriteBinding((RelativeLayout) rootView, layoutProgress,
          mainTabFavListview, notiFaveEmpty, notiFaveNoconnection, notiFaveNotlogin,
          notificationPullToRefresh, relaMainFav);
    }
    // id is the last ID tried, for example "com.ixvotix.apps:id/noti_fave_empty" if the empty-state
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
