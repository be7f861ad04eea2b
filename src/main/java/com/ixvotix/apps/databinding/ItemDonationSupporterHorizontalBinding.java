/*
 * Exposes the views of the item_donation_supporter_horizontal layout as fields: a card, two
 * guidelines, four images, a shaped thumbnail image and two texts, all under a ConstraintLayout
 * root. inflate creates the layout and hands its root to bind. bind searches the root for each ID
 * in a fixed order and builds the binding only when every search succeeds. A failed search ends in
 * a NullPointerException naming that ID, so a returned binding has no null fields.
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
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDonationSupporterHorizontalBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewGifted;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivCrown;

  @NonNull
  public final AppCompatImageView ivDonationPlus;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final ShapeableImageView ivUserThumb;

  @NonNull
  public final AppCompatTextView tvTotalCoin;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Only stores the references; bind has already confirmed each is non-null before calling this.
   */
  private ItemDonationSupporterHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewGifted, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivCrown, @NonNull AppCompatImageView ivDonationPlus,
      @NonNull AppCompatImageView ivGift, @NonNull ShapeableImageView ivUserThumb,
      @NonNull AppCompatTextView tvTotalCoin, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.cardViewGifted = cardViewGifted;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivCoin = ivCoin;
    this.ivCrown = ivCrown;
    this.ivDonationPlus = ivDonationPlus;
    this.ivGift = ivGift;
    this.ivUserThumb = ivUserThumb;
    this.tvTotalCoin = tvTotalCoin;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the root as a ConstraintLayout rather than the plain View type of ViewBinding.getRoot,
   * so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationSupporterHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent only supplies layout params and the caller attaches the root later.
   */
  @NonNull
  public static ItemDonationSupporterHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_donation_supporter_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationSupporterHorizontalBinding bind(@NonNull View rootView) {
    // Holds the ID most recently searched for, so after any break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.cardViewGifted;
      // findChildViewById returns null when no descendant of rootView has this ID, and that null
      // triggers the break; a view of another class under this ID throws ClassCastException at the
      // assignment instead.
      MaterialCardView cardViewGifted = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGifted == null) {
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

      id = R.id.ivCrown;
      AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.ivDonationPlus;
      AppCompatImageView ivDonationPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationPlus == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView ivUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumb == null) {
        break missingId;
      }

      id = R.id.tvTotalCoin;
      AppCompatTextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemDonationSupporterHorizontalBinding((ConstraintLayout) rootView, cardViewGifted,
          guidelineLeft, guidelineRight, ivCoin, ivCrown, ivDonationPlus, ivGift, ivUserThumb,
          tvTotalCoin, tvUsername);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, an
    // absent tvUsername gives a message ending in id/tvUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
