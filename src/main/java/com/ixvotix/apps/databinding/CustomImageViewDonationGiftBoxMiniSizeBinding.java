/*
 * Binds the custom_image_view_donation_gift_box_mini_size layout, rooted at a ConstraintLayout, to
 * three AppCompatImageViews and two AppCompatTextViews. It uses the same backgroundGift,
 * productName and productThumb ids as CustomImageViewDonationGiftBoxBinding, and adds decorImage
 * and productCoin. inflate always inflates without attaching, adds the view to the parent by hand
 * when requested, then calls bind. bind resolves all five ids in order before building anything.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class CustomImageViewDonationGiftBoxMiniSizeBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView backgroundGift;

  /**
   * Found by the id appCompatImageView6; the field name differs from the id.
   */
  public final AppCompatImageView decorImage;

  public final AppCompatTextView productCoin;

  public final AppCompatTextView productName;

  public final AppCompatImageView productThumb;

  /**
   * Parameter order follows the lookup order in bind, not the field order. The three image
   * parameters share a type, and so do the two text parameters, so a swap within either group
   * would compile.
   */
  private CustomImageViewDonationGiftBoxMiniSizeBinding(ConstraintLayout rootView,
      AppCompatImageView decorImage, AppCompatImageView backgroundGift,
      AppCompatTextView productCoin, AppCompatTextView productName,
      AppCompatImageView productThumb) {
    this.root = rootView;
    this.backgroundGift = backgroundGift;
    this.decorImage = decorImage;
    this.productCoin = productCoin;
    this.productName = productName;
    this.productThumb = productThumb;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CustomImageViewDonationGiftBoxMiniSizeBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomImageViewDonationGiftBoxMiniSizeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.custom_image_view_donation_gift_box_mini_size, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomImageViewDonationGiftBoxMiniSizeBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both appCompatImageView6 and productCoin are absent, the
      // error names appCompatImageView6.
      id = R.id.appCompatImageView6;
      AppCompatImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.backgroundGift;
      AppCompatImageView backgroundGift = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGift == null) {
        break missingId;
      }

      id = R.id.productCoin;
      AppCompatTextView productCoin = ViewBindings.findChildViewById(rootView, id);
      if (productCoin == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productThumb;
      AppCompatImageView productThumb = ViewBindings.findChildViewById(rootView, id);
      if (productThumb == null) {
        break missingId;
      }

      return new CustomImageViewDonationGiftBoxMiniSizeBinding((ConstraintLayout) rootView,
          decorImage, backgroundGift, productCoin, productName, productThumb);
    }
    // id holds the last id tried, the one whose lookup returned null; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
