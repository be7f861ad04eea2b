/*
 * Declares the abstract data-binding base for the item_purchase_all layout. It exposes four views
 * and a purchase listener that a concrete subclass applies through setPurchaseEvent. Every inflate
 * overload ends in the library's inflateInternal with that layout, and bind wraps a view that was
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

import purchase.PurchaseEventListener;

public abstract class ItemDaldaLioBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Protected so that the generated subclass can read the listener while binding; it is assigned
   * only through the subclass's setPurchaseEvent.
   */
  protected PurchaseEventListener mPurchaseEvent;

  /**
   * The views arrive already located by the subclass. _localFieldCount goes straight to
   * ViewDataBinding, which uses it for its observed-field bookkeeping.
   */
  protected ItemDaldaLioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setPurchaseEvent(@Nullable PurchaseEventListener purchaseEvent);

  @NonNull
  public static ItemDaldaLioBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and attach false, so
    // the returned root view has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * see {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} 
   */
  @NonNull
  @Deprecated
  public static ItemDaldaLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDaldaLioBinding>inflateInternal(inflater, R.layout.item_purchase_all, null, false, component);
  }

  @NonNull
  public static ItemDaldaLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; the actual inflation happens in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * see {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} 
   */
  @NonNull
  @Deprecated
  public static ItemDaldaLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDaldaLioBinding>inflateInternal(inflater, R.layout.item_purchase_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDaldaLioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * see {@link #bind(View, Object)} 
   */
  @Deprecated
  public static ItemDaldaLioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_purchase_all.
    return (ItemDaldaLioBinding)bind(component, view, R.layout.item_purchase_all);
  }
}
