/*
 * Declares the base binding for a coin purchase row, holding nine view references: a purchase
 * button, four constraint guidelines, a coin image, two text views and a divider. It declares no
 * bindable variables, so the subclass only has to wire the views and keep its dirty mask. Every
 * inflate and bind overload delegates to ViewDataBinding with R.layout.item_coin_list. When no
 * component is passed, DataBindingUtil's default component is filled in.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public abstract class ItemCoinListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPurchaseCoin;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelinetop;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvBonusCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final View viewLine;

  /**
   * Takes the views already located by the subclass; _localFieldCount, the number of observable
   * fields the binding tracks, is passed straight to ViewDataBinding.
   */
  protected ItemCoinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPurchaseCoin, Guideline guideline4, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelinetop, ImageView ivCoin, TextView tvBonusCoin,
      TextView tvCoin, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchaseCoin = btnPurchaseCoin;
    this.guideline4 = guideline4;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelinetop = guidelinetop;
    this.ivCoin = ivCoin;
    this.tvBonusCoin = tvBonusCoin;
    this.tvCoin = tvCoin;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload it
    // calls is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinListBinding>inflateInternal(inflater, R.layout.item_coin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above, for inflation without a parent: the row is neither given layout params from a
    // parent nor attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCoinListBinding>inflateInternal(inflater, R.layout.item_coin_list, null, false, component);
  }

  @NonNull
  public static ItemCoinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, so it assumes the view was inflated from item_coin_list.
    return (ItemCoinListBinding)bind(component, view, R.layout.item_coin_list);
  }
}
