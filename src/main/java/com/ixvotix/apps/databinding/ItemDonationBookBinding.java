/*
 * Binds the donation-book item: a ConstraintLayout root that contains a card, a gift image and two
 * text views. Both inflate overloads end in bind, which finds the four children by id and either
 * returns a complete binding or throws. The public fields keep those children for callers that
 * fill in the item, and getRoot returns the container view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDonationBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView cardViewGiftBook;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatTextView tvTotalGift;

  @NonNull
  public final AppCompatTextView tvgiftName;

  /**
   * Stores the views that bind has already checked, and nothing else.
   */
  private ItemDonationBookBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView cardViewGiftBook, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatTextView tvTotalGift, @NonNull AppCompatTextView tvgiftName) {
    this.root = root;
    this.cardViewGiftBook = cardViewGiftBook;
    this.ivGift = ivGift;
    this.tvTotalGift = tvTotalGift;
    this.tvgiftName = tvgiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDonationBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent. bind needs
    // that root, because it searches its children.
    View root = inflater.inflate(R.layout.item_donation_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationBookBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. A null lookup breaks to the throw, and the normal
    // path leaves the block through the return.
    missingId: {
      id = R.id.cardViewGiftBook;
      // The card is found by id even though it is a child, so a layout that lacks it fails here
      // before the other lookups run.
      MaterialCardView cardViewGiftBook = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGiftBook == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvTotalGift;
      AppCompatTextView tvTotalGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGift == null) {
        break missingId;
      }

      id = R.id.tvgiftName;
      // The id here is tvgiftName, in that exact case. It must match the id in the layout, or this
      // lookup returns null.
      AppCompatTextView tvgiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvgiftName == null) {
        break missingId;
      }

      return new ItemDonationBookBinding((ConstraintLayout) rootView, cardViewGiftBook, ivGift,
          tvTotalGift, tvgiftName);
    }
    // Example: if cardViewGiftBook and ivGift are found but tvTotalGift is not, id still holds
    // R.id.tvTotalGift when the block exits. The exception message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
