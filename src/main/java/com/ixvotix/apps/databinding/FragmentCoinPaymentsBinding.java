/*
 * Binds the coin payments screen layout: a RelativeLayout root holding an app bar with a
 * collapsing toolbar, a tab layout and a view pager, plus loading, refresh and connection-lost
 * views. The inflate overloads inflate the layout and pass the root to bind. bind looks up eleven
 * children by id in a fixed order and builds the binding only when every one is found. The root is
 * stored twice, as the private root and as the public contentLayout field, so both refer to the
 * same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.wallet.ComponentMyCoinInfo;
import com.ixvotix.apps.view.ElementsMedic.EnchantedConnectionLostBarView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCoinPaymentsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ComponentMyCoinInfo componentMyCoinInfo;

  /**
   * Not looked up by id: bind fills it with the root view itself. Changing its layout params or
   * children therefore changes the whole screen root.
   */
  public final RelativeLayout contentLayout;

  public final RelativeLayout loadingLayout;

  public final ProgressBar progressBar;

  public final EnchantedSwipeRefreshLayout swipeRefreshLayout;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final EnchantedConnectionLostBarView connectionLostView;

  /**
   * Typed as a plain View because its lookup makes no cast. It is filled from the id viewLine.
   */
  public final View viewDivider;

  public final ViewPager viewPager;

  private FragmentCoinPaymentsBinding(RelativeLayout rootView,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      ComponentMyCoinInfo componentMyCoinInfo,
      RelativeLayout contentLayout, RelativeLayout loadingLayout,
      ProgressBar progressBar, EnchantedSwipeRefreshLayout swipeRefreshLayout,
      TabLayout tabLayout, Toolbar toolbar,
      EnchantedConnectionLostBarView connectionLostView, View viewDivider,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.componentMyCoinInfo = componentMyCoinInfo;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.connectionLostView = connectionLostView;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCoinPaymentsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentCoinPaymentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. When attachToParent is
    // true, addView attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_coin_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCoinPaymentsBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Field names differ from ids in this screen. This id fills appBarLayout, and
      // collapsingToolbarCoinPayment, layoutLoadingCoinPayment, viewConnectionLost and viewLine
      // later fill collapsingToolbar, loadingLayout, connectionLostView and viewDivider.
      id = R.id.appBarLayoutCoinPayments;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarCoinPayment;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.componentMyCoinInfo;
      ComponentMyCoinInfo componentMyCoinInfo =
          (ComponentMyCoinInfo) ViewBindings.findChildViewById(rootView, id);
      if (componentMyCoinInfo == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot fail and leaves id
      // unchanged. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.layoutLoadingCoinPayment;
      RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingCoinPayment;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshCoinPayment;
      EnchantedSwipeRefreshLayout swipeRefreshLayout =
          (EnchantedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutCoinPayments;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewConnectionLost;
      EnchantedConnectionLostBarView connectionLostView =
          (EnchantedConnectionLostBarView) ViewBindings.findChildViewById(rootView, id);
      if (connectionLostView == null) {
        break missingId;
      }

      // The view with this id is accepted as any View type, so the layout can change its class
      // without touching this lookup.
      id = R.id.viewLine;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPagerCoinPayments;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // contentLayout is passed twice: first as the private root, then as the public field of the
      // same name. The order of the remaining arguments must match the constructor's parameters
      // exactly.
      return new FragmentCoinPaymentsBinding(contentLayout, appBarLayout,
          collapsingToolbar, componentMyCoinInfo, contentLayout, loadingLayout,
          progressBar, swipeRefreshLayout, tabLayout, toolbar, connectionLostView, viewDivider,
          viewPager);
    }
    // id names the lookup that failed. For example, a missing view pager gives a message ending in
    // id/viewPagerCoinPayments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
