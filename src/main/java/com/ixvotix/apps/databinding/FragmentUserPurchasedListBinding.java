/*
 * Wraps the layout of a list of the user's purchases. It holds typed references to the root
 * RelativeLayout, a no-connection component, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads end in bind, which looks up each required child by id and either returns a fully
 * populated instance or throws. Because of that check, every public field of an instance that
 * exists is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ComponentInternetNoConnection;

public final class FragmentUserPurchasedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComponentInternetNoConnection componentInternetNoConnection;

  @NonNull
  public final RecyclerView recycleViewUserPurchased;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshUserPurchasedList;

  /**
   * Private, so instances come only from bind, which has already checked each child view for null
   * before calling it.
   */
  private FragmentUserPurchasedListBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentInternetNoConnection componentInternetNoConnection,
      @NonNull RecyclerView recycleViewUserPurchased,
      @NonNull SwipeRefreshLayout swipeRefreshUserPurchasedList) {
    this.rootView = rootView;
    this.componentInternetNoConnection = componentInternetNoConnection;
    this.recycleViewUserPurchased = recycleViewUserPurchased;
    this.swipeRefreshUserPurchasedList = swipeRefreshUserPurchasedList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPurchasedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPurchasedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false makes
    // it return the inflated layout root instead of parent; attaching is then done by hand below.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_purchased_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPurchasedListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the id that failed, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.componentInternetNoConnection;
      ComponentInternetNoConnection componentInternetNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (componentInternetNoConnection == null) {
        break missingId;
      }

      id = R.id.recycleViewUserPurchased;
      RecyclerView recycleViewUserPurchased = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewUserPurchased == null) {
        break missingId;
      }

      id = R.id.swipeRefreshUserPurchasedList;
      SwipeRefreshLayout swipeRefreshUserPurchasedList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshUserPurchasedList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // when all three children were found.
      return new FragmentUserPurchasedListBinding((RelativeLayout) rootView,
          componentInternetNoConnection, recycleViewUserPurchased, swipeRefreshUserPurchasedList);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so the
    // exception names the missing view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
