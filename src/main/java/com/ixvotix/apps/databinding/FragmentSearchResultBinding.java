/*
 * Binds the fragment_search_result layout: a LinearLayout root holding a ListView and an
 * EnchantedSwipeRefreshLayout. inflate builds the tree and calls bind. bind looks up the two
 * children, throws naming the first missing ID, and otherwise builds an instance with every field
 * non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView resultList;

  /**
   * The same object as rootView and getRoot; it comes from the root itself, not from a lookup, so
   * it can never be the missing view.
   */
  @NonNull
  public final LinearLayout searchResutFragment;

  @NonNull
  public final EnchantedSwipeRefreshLayout topnovelPullToRefresh;

  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ListView resultList, @NonNull LinearLayout searchResutFragment,
      @NonNull EnchantedSwipeRefreshLayout topnovelPullToRefresh) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.searchResutFragment = searchResutFragment;
    this.topnovelPullToRefresh = topnovelPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.result_list;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // The root is cast here, before the second lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when topnovel_pull_to_refresh is also missing.
      LinearLayout searchResutFragment = (LinearLayout) rootView;

      // A view with this ID must be an EnchantedSwipeRefreshLayout, or the assignment cast throws.
      id = R.id.topnovel_pull_to_refresh;
      EnchantedSwipeRefreshLayout topnovelPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (topnovelPullToRefresh == null) {
        break missingId;
      }

      return new FragmentSearchResultBinding((LinearLayout) rootView, resultList,
          searchResutFragment, topnovelPullToRefresh);
    }
    // Only result_list or topnovel_pull_to_refresh can reach here, whichever was checked first and
    // found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
