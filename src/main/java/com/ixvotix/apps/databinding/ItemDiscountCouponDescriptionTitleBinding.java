/*
 * Binds the coupon description title row. inflate builds item_discount_coupon_description_title,
 * and bind finds the coupon icon and the title text under a ConstraintLayout root and keeps them
 * with the root in an immutable holder. The icon is looked up first, so when both are missing only
 * ivCoupon is reported.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDiscountCouponDescriptionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView couponIcon;

  @NonNull
  public final MaterialTextView titleText;

  private ItemDiscountCouponDescriptionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView couponIcon, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.couponIcon = couponIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCouponDescriptionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCouponDescriptionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_coupon_description_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCouponDescriptionTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup. If ivCoupon is found but tvTitle is not, the message names
    // tvTitle.
    missingId: {
      id = R.id.ivCoupon;
      AppCompatImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemDiscountCouponDescriptionTitleBinding((ConstraintLayout) rootView, couponIcon,
          titleText);
    }
    // Only a break reaches here. getResourceName turns the integer id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
