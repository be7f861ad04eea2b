/*
 * Wraps the flash-sale coupon condition layout. It inflates the layout or takes an existing root,
 * checks that the card, the info image and the text view are present, and exposes them as fields.
 * The ConstraintLayout root is exposed twice, through getRoot and through layout.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCoditionCouponFlashSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView background;

  @NonNull
  public final ShapeableImageView ivInfo;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView tvText;

  private ItemCoditionCouponFlashSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView background, @NonNull ShapeableImageView ivInfo,
      @NonNull ConstraintLayout layout, @NonNull MaterialTextView tvText) {
    this.rootView = rootView;
    this.background = background;
    this.ivInfo = ivInfo;
    this.layout = layout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoditionCouponFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoditionCouponFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand when asked. Passing attachToParent as
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_codition_coupon_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoditionCouponFlashSaleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      MaterialCardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ShapeableImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The root serves as layout, so it needs neither a lookup nor a null check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvText;
      MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemCoditionCouponFlashSaleBinding((ConstraintLayout) rootView, background,
          ivInfo, layout, tvText);
    }
    // If ivInfo were absent, id would still hold R.id.ivInfo here, and the message would carry
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
