/*
 * Binds the disabled-gift variant of the empty donation card. Its MaterialCardView root contains a
 * background cover, an image and a notice text. bind checks the three children by id, and it also
 * exposes the root cast to MaterialCardView as cardView, so cardView and getRoot return the same
 * view. inflate creates the view tree and routes it through bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDonationEmptyDisableGiftBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final View backgroundCover;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView emptyGiftImage;

  @NonNull
  public final AppCompatTextView disableGiftText;

  /**
   * cardView and root are always the same instance, because bind passes the root for both.
   */
  private ItemDonationEmptyDisableGiftBinding(@NonNull MaterialCardView root,
      @NonNull View backgroundCover, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView emptyGiftImage, @NonNull AppCompatTextView disableGiftText) {
    this.root = root;
    this.backgroundCover = backgroundCover;
    this.cardView = cardView;
    this.emptyGiftImage = emptyGiftImage;
    this.disableGiftText = disableGiftText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemDonationEmptyDisableGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The view stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationEmptyDisableGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching is
    // left to the addView call that follows.
    View root = inflater.inflate(R.layout.item_donation_empty_disable_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationEmptyDisableGiftBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, control breaks out here with id still set to that lookup's id.
    missingId: {
      id = R.id.backgroundCover;
      View backgroundCover = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCover == null) {
        break missingId;
      }

      // The root is cast directly, so no id is recorded. A root of the wrong type fails with
      // ClassCastException, not with the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ivemptyGift;
      AppCompatImageView emptyGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyGiftImage == null) {
        break missingId;
      }

      // Example: if backgroundCover and ivemptyGift are found but tvDisableSendGift is absent, id
      // is R.id.tvDisableSendGift when the block exits, and that id's name goes into the message.
      id = R.id.tvDisableSendGift;
      AppCompatTextView disableGiftText = ViewBindings.findChildViewById(rootView, id);
      if (disableGiftText == null) {
        break missingId;
      }

      return new ItemDonationEmptyDisableGiftBinding((MaterialCardView) rootView, backgroundCover,
          cardView, emptyGiftImage, disableGiftText);
    }
    // The id is resolved to a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
