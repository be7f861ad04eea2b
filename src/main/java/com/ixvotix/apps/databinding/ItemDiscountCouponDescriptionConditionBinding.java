/*
 * Binds one condition line of a coupon description. inflate builds
 * item_discount_coupon_description_condition, and bind finds the dot image and the condition text
 * under a ConstraintLayout root and keeps them with the root in an immutable holder. The dot is
 * looked up first, so when both are missing only ivDot is reported.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDiscountCouponDescriptionConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView dotImage;

  @NonNull
  public final MaterialTextView conditionText;

  private ItemDiscountCouponDescriptionConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView dotImage, @NonNull MaterialTextView conditionText) {
    this.rootView = rootView;
    this.dotImage = dotImage;
    this.conditionText = conditionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCouponDescriptionConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCouponDescriptionConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_coupon_description_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCouponDescriptionConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup. If only tvText is missing, ivDot succeeds and the message
    // names tvText.
    missingId: {
      id = R.id.ivDot;
      ShapeableImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      MaterialTextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after both children were found.
      return new ItemDiscountCouponDescriptionConditionBinding((ConstraintLayout) rootView, dotImage,
          conditionText);
    }
    // Only a break reaches here. The resource name gives a readable id instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
