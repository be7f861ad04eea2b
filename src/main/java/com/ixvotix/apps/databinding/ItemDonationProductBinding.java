/*
 * Wraps the item_donation_product layout, a ConstraintLayout holding a card, two guidelines, two
 * images and two texts, in an object whose fields point straight at those views. inflate builds
 * the layout and passes its root to bind. bind looks up each child by ID in a fixed order and
 * calls the private constructor only once all seven are found. Otherwise it throws with the name
 * of the first absent ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDonationProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewProduct;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvTotalCoin;

  /**
   * Only stores the references; bind has already found each one non-null before calling this.
   */
  private ItemDonationProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewProduct, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatTextView tvGiftName,
      @NonNull AppCompatTextView tvTotalCoin) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivCoin = ivCoin;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvTotalCoin = tvTotalCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it; when it is
   * false, parent only supplies layout params and the root stays detached.
   */
  @NonNull
  public static ItemDonationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_donation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationProductBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.cardViewProduct;
      // Returns null when no descendant of rootView carries this ID; a view of another class under
      // the same ID throws ClassCastException at this assignment instead.
      MaterialCardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvTotalCoin;
      AppCompatTextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the view passed in is not a
      // ConstraintLayout, even when all seven children were found.
      return new ItemDonationProductBinding((ConstraintLayout) rootView, cardViewProduct,
          guidelineLeft, guidelineRight, ivCoin, ivGift, tvGiftName, tvTotalCoin);
    }
    // Converts the numeric ID to its package:type/entry form for the message; for example an
    // absent ivCoin yields a message ending in id/ivCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
