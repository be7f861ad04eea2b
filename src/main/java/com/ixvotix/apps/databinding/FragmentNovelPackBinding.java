/*
 * Binds the fragment_novel_pack layout, rooted at a RelativeLayout, to a ListView, an
 * EnchantedSwipeRefreshLayout and a StateChangeHandlerLayout. inflate builds the tree and passes
 * the root to bind, which finds the three children by id and fails on the first one missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.StateChangeHandlerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNovelPackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Found at R.id.main_listview. Ids in this layout use underscores, while the field names are
   * camel case.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final EnchantedSwipeRefreshLayout refresher;

  @NonNull
  public final StateChangeHandlerLayout stateChangeHandlerLayout;

  /**
   * Only stores its arguments; the null checks happen in bind before this runs.
   */
  private FragmentNovelPackBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ListView listView, @NonNull EnchantedSwipeRefreshLayout refresher,
      @NonNull StateChangeHandlerLayout stateChangeHandlerLayout) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.refresher = refresher;
    this.stateChangeHandlerLayout = stateChangeHandlerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNovelPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_novel_pack, parent, false);
    // The caller must supply a non-null parent when requesting attachment, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelPackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run main_listview, refresher, state_change_handler in that order. A break leaves id
    // at the first one not found.
    missingId: {
      id = R.id.main_listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresher;
      EnchantedSwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.state_change_handler;
      StateChangeHandlerLayout stateChangeHandlerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateChangeHandlerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentNovelPackBinding((RelativeLayout) rootView, listView, refresher,
          stateChangeHandlerLayout);
    }
    // For example, if refresher is missing, the message is the fixed prefix followed by that id's
    // name in package:id/refresher form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
