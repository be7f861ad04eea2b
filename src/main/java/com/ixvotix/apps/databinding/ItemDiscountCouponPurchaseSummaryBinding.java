/*
 * Binds the coupon purchase-summary layout, a ConstraintLayout holding a coupon button, three text
 * views and a divider. inflate creates the view tree and passes it to bind. bind then looks up the
 * five children in a fixed order and fails on the first one it cannot find. Once an instance
 * exists, every public field points at a view inside the root that getRoot returns.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDiscountCouponPurchaseSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton couponButton;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView couponTitleText;

  @NonNull
  public final View dividerLine;

  /**
   * Reached only from bind, so no argument here is ever null.
   */
  private ItemDiscountCouponPurchaseSummaryBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton couponButton, @NonNull MaterialTextView messageText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView couponTitleText,
      @NonNull View dividerLine) {
    this.root = root;
    this.couponButton = couponButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.couponTitleText = couponTitleText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDiscountCouponPurchaseSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: it uses no container and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCouponPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true. The parent only supplies layout
    // params at this point, and adding the view is done by the explicit addView call below.
    View root = inflater.inflate(R.layout.item_discount_coupon_purchase_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCouponPurchaseSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order buttonCoupon, tvMessage, tvTitle, tvTitleCoupon, viewLine. If
    // several views are missing, only the first one in that order is named in the error.
    missingId: {
      id = R.id.buttonCoupon;
      MaterialButton couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitleCoupon;
      MaterialTextView couponTitleText = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // This lookup asks for a plain View, so whatever widget class sits at this id is accepted.
      // Only a missing id fails.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      return new ItemDiscountCouponPurchaseSummaryBinding((ConstraintLayout) rootView, couponButton,
          messageText, titleText, couponTitleText, dividerLine);
    }
    // The name is resolved only on this failure path, so a successful bind never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
