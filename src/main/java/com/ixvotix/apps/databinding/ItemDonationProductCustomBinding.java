/*
 * Gives typed access to the views of item_donation_product_custom under a ConstraintLayout root: a
 * card, an editable text field, two ConstraintLayout Groups, three images and two texts. inflate
 * creates the layout and passes its root to bind. bind resolves each ID in turn and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore has every
 * field set.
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
import androidx.constraintlayout.widget.Group;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDonationProductCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewProduct;

  @NonNull
  public final TextInputEditText etTotalCoin;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout, so views shown or hidden through it change together.
   */
  @NonNull
  public final Group groupCustom;

  @NonNull
  public final Group groupCustomForShow;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivCustomCoin;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatTextView tvCustomTotalCoin;

  @NonNull
  public final AppCompatTextView tvGiftName;

  /**
   * Private so the only way to get an instance is through bind, which has already checked all nine
   * views.
   */
  private ItemDonationProductCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewProduct, @NonNull TextInputEditText etTotalCoin,
      @NonNull Group groupCustom, @NonNull Group groupCustomForShow,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivCustomCoin,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatTextView tvCustomTotalCoin,
      @NonNull AppCompatTextView tvGiftName) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.etTotalCoin = etTotalCoin;
    this.groupCustom = groupCustom;
    this.groupCustomForShow = groupCustomForShow;
    this.ivCoin = ivCoin;
    this.ivCustomCoin = ivCustomCoin;
    this.ivGift = ivGift;
    this.tvCustomTotalCoin = tvCustomTotalCoin;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationProductCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it directly;
   * inflating with attachToRoot false first means the returned view is the new root, which is what
   * bind must receive.
   */
  @NonNull
  public static ItemDonationProductCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_donation_product_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationProductCustomBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break jumps out of the block it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.cardViewProduct;
      MaterialCardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.etTotalCoin;
      TextInputEditText etTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (etTotalCoin == null) {
        break missingId;
      }

      id = R.id.groupCustom;
      // Groups are looked up the same way as ordinary views, so a layout without this ID fails
      // here even though a Group draws nothing.
      Group groupCustom = ViewBindings.findChildViewById(rootView, id);
      if (groupCustom == null) {
        break missingId;
      }

      id = R.id.groupCustomForShow;
      Group groupCustomForShow = ViewBindings.findChildViewById(rootView, id);
      if (groupCustomForShow == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCustomCoin;
      AppCompatImageView ivCustomCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomCoin == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvCustomTotalCoin;
      AppCompatTextView tvCustomTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTotalCoin == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; the root cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ItemDonationProductCustomBinding((ConstraintLayout) rootView, cardViewProduct,
          etTotalCoin, groupCustom, groupCustomForShow, ivCoin, ivCustomCoin, ivGift,
          tvCustomTotalCoin, tvGiftName);
    }
    // For example, if groupCustomForShow is absent, id was last set to its ID before the break, so
    // the message ends with id/groupCustomForShow and none of the later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
