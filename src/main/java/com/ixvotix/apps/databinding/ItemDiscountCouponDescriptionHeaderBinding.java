/*
 * Binds the coupon description header, whose layout root is itself the header MaterialTextView.
 * bind casts the root instead of searching its children, so headerText and getRoot return the same
 * view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDiscountCouponDescriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView headerText;

  private ItemDiscountCouponDescriptionHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCouponDescriptionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCouponDescriptionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent true adds the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_discount_coupon_description_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCouponDescriptionHeaderBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException for a null root before the cast. A
    // root that is not a MaterialTextView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView headerText = (MaterialTextView) rootView;

    return new ItemDiscountCouponDescriptionHeaderBinding((MaterialTextView) rootView, headerText);
  }
}
