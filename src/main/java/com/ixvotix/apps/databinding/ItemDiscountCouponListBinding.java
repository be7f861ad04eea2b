/*
 * Binds a coupon list item whose layout root is itself a ComponentCouponView. bind casts the root
 * instead of searching for children, so couponView and getRoot return the same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.ixvotix.library.ui.ComponentCouponView;

import androidx.viewbinding.ViewBinding;

public final class ItemDiscountCouponListBinding implements ViewBinding {
  @NonNull
  private final ComponentCouponView rootView;

  @NonNull
  public final ComponentCouponView couponView;

  private ItemDiscountCouponListBinding(@NonNull ComponentCouponView rootView,
      @NonNull ComponentCouponView couponView) {
    this.rootView = rootView;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public ComponentCouponView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCouponListBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming rootView before the cast. A root of another
    // type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComponentCouponView couponView = (ComponentCouponView) rootView;

    return new ItemDiscountCouponListBinding((ComponentCouponView) rootView, couponView);
  }
}
