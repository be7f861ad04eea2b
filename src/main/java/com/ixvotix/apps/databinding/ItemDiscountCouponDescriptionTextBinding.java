/*
 * Binds the coupon description body text, whose layout root is itself the MaterialTextView. bind
 * casts the root instead of looking up a child, so descriptionText and getRoot return the same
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

public final class ItemDiscountCouponDescriptionTextBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  private ItemDiscountCouponDescriptionTextBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCouponDescriptionTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCouponDescriptionTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent true adds the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_discount_coupon_description_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCouponDescriptionTextBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming rootView before the cast is tried. A root of
    // another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView descriptionText = (MaterialTextView) rootView;

    return new ItemDiscountCouponDescriptionTextBinding((MaterialTextView) rootView,
        descriptionText);
  }
}
