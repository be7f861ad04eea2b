/*
 * Binds the item_donation_supporter_user_stack layout, a ConstraintLayout root with a card, a gift
 * image and two texts, to typed fields. inflate builds the layout and passes its root to bind.
 * bind checks each ID in order and either returns a fully filled binding or throws a
 * NullPointerException naming the first ID it could not find.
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

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDonationSupporterUserStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewGifted;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvGiftValue;

  private ItemDonationSupporterUserStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewGifted, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatTextView tvGiftName, @NonNull AppCompatTextView tvGiftValue) {
    this.rootView = rootView;
    this.cardViewGifted = cardViewGifted;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftValue = tvGiftValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationSupporterUserStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * inflating with attachToRoot false makes inflate return the new root, which is what bind needs.
   */
  @NonNull
  public static ItemDonationSupporterUserStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_donation_supporter_user_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationSupporterUserStackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor; id then holds that
    // lookup's ID, e.g. R.id.tvGiftName if only that text is absent.
    missingId: {
      id = R.id.cardViewGifted;
      MaterialCardView cardViewGifted = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGifted == null) {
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

      id = R.id.tvGiftValue;
      AppCompatTextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemDonationSupporterUserStackBinding((ConstraintLayout) rootView, cardViewGifted,
          ivGift, tvGiftName, tvGiftValue);
    }
    // The numeric ID is turned into its package:type/entry name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
