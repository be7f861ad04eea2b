/*
 * Binds the item_donation_loading_card layout, whose root is itself a MaterialCardView, to typed
 * fields for two plain Views and a ShapeableImageView. inflate creates the layout and hands its
 * root to bind. bind checks each child ID and either builds the binding or throws with the name of
 * the first ID it could not find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDonationLoadingCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View chunkOne;

  @NonNull
  public final View chunkTwo;

  @NonNull
  public final ShapeableImageView ivUserThumb;

  private ItemDonationLoadingCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull View chunkOne, @NonNull View chunkTwo,
      @NonNull ShapeableImageView ivUserThumb) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chunkOne = chunkOne;
    this.chunkTwo = chunkTwo;
    this.ivUserThumb = ivUserThumb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationLoadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * inflation itself never attaches, so bind always receives the card rather than parent.
   */
  @NonNull
  public static ItemDonationLoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_donation_loading_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationLoadingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root view itself, so it is cast rather than looked up by ID; cardView and
      // getRoot() return the same object, and a root of any other class throws ClassCastException
      // here before any ID is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.chunkOne;
      View chunkOne = ViewBindings.findChildViewById(rootView, id);
      if (chunkOne == null) {
        break missingId;
      }

      id = R.id.chunkTwo;
      View chunkTwo = ViewBindings.findChildViewById(rootView, id);
      if (chunkTwo == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView ivUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumb == null) {
        break missingId;
      }

      return new ItemDonationLoadingCardBinding((MaterialCardView) rootView, cardView, chunkOne,
          chunkTwo, ivUserThumb);
    }
    // Reached only after a break, with id still holding whichever of the chunkOne, chunkTwo or
    // ivUserThumb IDs was first found absent, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
