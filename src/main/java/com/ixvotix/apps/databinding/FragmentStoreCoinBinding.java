/*
 * Binds the fragment_store_coin layout: a LinearLayout root holding a material TabLayout, a
 * ViewPager and a StoreCoinHeader. inflate builds the tree and delegates to bind. bind looks up
 * the three children in order and only builds the object when all are present; otherwise it throws
 * naming the first missing ID. Each field of a returned instance is therefore non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.StoreCoinHeader;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStoreCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TabLayout comes from the material components library, so the view at this ID must be that
   * class.
   */
  @NonNull
  public final TabLayout tabLayoutStoreCoin;

  @NonNull
  public final ViewPager viewPagerStoreCoin;

  /**
   * Must be a StoreCoinHeader at viewStoreCoinHeader, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StoreCoinHeader viewStoreCoinHeader;

  private FragmentStoreCoinBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutStoreCoin, @NonNull ViewPager viewPagerStoreCoin,
      @NonNull StoreCoinHeader viewStoreCoinHeader) {
    this.rootView = rootView;
    this.tabLayoutStoreCoin = tabLayoutStoreCoin;
    this.viewPagerStoreCoin = viewPagerStoreCoin;
    this.viewStoreCoinHeader = viewStoreCoinHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCoinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.tabLayoutStoreCoin;
      // Lookups run tab layout, pager, header; with the pager and header both missing, only
      // viewPagerStoreCoin is reported.
      TabLayout tabLayoutStoreCoin = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStoreCoin == null) {
        break missingId;
      }

      id = R.id.viewPagerStoreCoin;
      ViewPager viewPagerStoreCoin = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStoreCoin == null) {
        break missingId;
      }

      id = R.id.viewStoreCoinHeader;
      StoreCoinHeader viewStoreCoinHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreCoinHeader == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all three children were found.
      return new FragmentStoreCoinBinding((LinearLayout) rootView, tabLayoutStoreCoin,
          viewPagerStoreCoin, viewStoreCoinHeader);
    }
    // id holds the ID of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
