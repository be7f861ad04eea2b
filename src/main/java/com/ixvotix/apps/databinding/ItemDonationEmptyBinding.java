/*
 * Binds the empty donation card, a MaterialCardView root that contains a background cover, a
 * send-gift chip and an image. bind looks up three children by id. The cardView field does not
 * come from a lookup: it is the root itself, cast to MaterialCardView, so getRoot and cardView
 * return the same object. inflate produces the view tree and hands it to bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ItemDonationEmptyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final View backgroundCover;

  @NonNull
  public final Chip sendGiftChip;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView emptyGiftImage;

  /**
   * root and cardView receive the same view from bind.
   */
  private ItemDonationEmptyBinding(@NonNull MaterialCardView root,
      @NonNull View backgroundCover, @NonNull Chip sendGiftChip, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView emptyGiftImage) {
    this.root = root;
    this.backgroundCover = backgroundCover;
    this.sendGiftChip = sendGiftChip;
    this.cardView = cardView;
    this.emptyGiftImage = emptyGiftImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemDonationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned. The optional attach is
    // done explicitly next.
    View root = inflater.inflate(R.layout.item_donation_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go backgroundCover, then btnSendGift, then ivemptyGift. The first one that returns
    // null decides which id the error message names.
    missingId: {
      id = R.id.backgroundCover;
      View backgroundCover = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCover == null) {
        break missingId;
      }

      id = R.id.btnSendGift;
      Chip sendGiftChip = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftChip == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. A root that is not a MaterialCardView
      // throws ClassCastException here, not the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ivemptyGift;
      AppCompatImageView emptyGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyGiftImage == null) {
        break missingId;
      }

      return new ItemDonationEmptyBinding((MaterialCardView) rootView, backgroundCover,
          sendGiftChip, cardView, emptyGiftImage);
    }
    // Reached only when a lookup broke out of the block. id then holds the id of that missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
