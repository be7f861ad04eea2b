/*
 * Binds the fragment_store layout: a RelativeLayout root holding a StateChangeHandlerLayout and an
 * EnchantedListView. inflate builds the tree and calls bind. bind takes the root as one field,
 * looks up the two children in order, and throws naming the first absent ID, so a returned
 * instance always has every field set.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedListView;
import com.ixvotix.apps.view.StateChangeHandlerLayout;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken directly from the root rather than looked up.
   */
  @NonNull
  public final RelativeLayout relaStore;

  /**
   * The view at store_connection_lost must be of this custom class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final StateChangeHandlerLayout storeConnectionLost;

  @NonNull
  public final EnchantedListView storeListview;

  private FragmentStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relaStore,
      @NonNull StateChangeHandlerLayout storeConnectionLost,
      @NonNull EnchantedListView storeListview) {
    this.rootView = rootView;
    this.relaStore = relaStore;
    this.storeConnectionLost = storeConnectionLost;
    this.storeListview = storeListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, which fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Unlike most bind methods, the root is cast first, so a root that is not a RelativeLayout
      // throws ClassCastException before any child is looked up.
      RelativeLayout relaStore = (RelativeLayout) rootView;

      // Checked before store_listview, so if both are absent the message names
      // store_connection_lost.
      id = R.id.store_connection_lost;
      StateChangeHandlerLayout storeConnectionLost = ViewBindings.findChildViewById(rootView, id);
      if (storeConnectionLost == null) {
        break missingId;
      }

      id = R.id.store_listview;
      EnchantedListView storeListview = ViewBindings.findChildViewById(rootView, id);
      if (storeListview == null) {
        break missingId;
      }

      return new FragmentStoreBinding((RelativeLayout) rootView, relaStore, storeConnectionLost,
          storeListview);
    }
    // Only reached from a failed child lookup; the root field itself cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
