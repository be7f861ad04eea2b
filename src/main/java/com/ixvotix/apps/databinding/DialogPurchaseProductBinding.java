/*
 * Abstract data-binding type for dialog_purchase_product. It exposes eight views and two bindable
 * variables: mItem, a PurchaseProductDialogItem, and mAction, a PurchaseProductDialogHandler. A
 * subclass supplies the views through the constructor and implements setItem and setAction.
 * Instances come from the static inflate and bind methods, which pass
 * R.layout.dialog_purchase_product to the library together with DataBindingUtil's default
 * component unless a component is given.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

import purchase.PurchaseProductDialogHandler;
import purchase.PurchaseProductDialogItem;

public abstract class DialogPurchaseProductBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected PurchaseProductDialogItem mItem;

  @Bindable
  protected PurchaseProductDialogHandler mAction;

  /**
   * The view parameters come in a different order from the field declarations: dividerView and
   * spacerView first, then the three guidelines, then titleText, priceText and descriptionText. A
   * subclass must pass them in exactly this order, or views land in the wrong fields.
   */
  protected DialogPurchaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, View spacerView, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, TextView titleText, TextView priceText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.spacerView = spacerView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
  }

  public abstract void setItem(@Nullable PurchaseProductDialogItem item);

  public abstract void setAction(@Nullable PurchaseProductDialogHandler action);

  @NonNull
  public static DialogPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<DialogPurchaseProductBinding>inflateInternal(inflater, R.layout.dialog_purchase_product, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogPurchaseProductBinding>inflateInternal(inflater, R.layout.dialog_purchase_product, root, attachToRoot, bindingComponent);
  }

  public static DialogPurchaseProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchaseProductBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library returns a DialogPurchaseProductBinding for this layout id; view
    // must be that layout's root.
    return (DialogPurchaseProductBinding)bind(bindingComponent, view, R.layout.dialog_purchase_product);
  }
}
