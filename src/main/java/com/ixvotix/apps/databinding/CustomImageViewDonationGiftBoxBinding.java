/*
 * Binds the custom_image_view_donation_gift_box layout, rooted at a ConstraintLayout, to two
 * AppCompatImageViews and an AppCompatTextView. inflate inflates the layout without attaching it,
 * adds the view to the parent only when asked, and hands the layout root to bind. bind resolves
 * backgroundGift, productName and productThumb in that order and throws on the first one that is
 * absent.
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

public final class CustomImageViewDonationGiftBoxBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView backgroundGift;

  public final AppCompatTextView productName;

  public final AppCompatImageView productThumb;

  /**
   * Only bind calls this constructor, after checking that each view is non-null. backgroundGift
   * and productThumb share a type, so their order at the call must match.
   */
  private CustomImageViewDonationGiftBoxBinding(ConstraintLayout rootView,
      AppCompatImageView backgroundGift, AppCompatTextView productName,
      AppCompatImageView productThumb) {
    this.root = rootView;
    this.backgroundGift = backgroundGift;
    this.productName = productName;
    this.productThumb = productThumb;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CustomImageViewDonationGiftBoxBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given LayoutParams by a
    // container.
    return inflate(inflater, null, false);
  }

  public static CustomImageViewDonationGiftBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.custom_image_view_donation_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomImageViewDonationGiftBoxBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundGift;
      // The generic result is cast when it is assigned, so a child of the wrong class fails here
      // with a ClassCastException rather than at first use.
      AppCompatImageView backgroundGift = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGift == null) {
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

      // Reached only when all three lookups succeeded; the cast still needs the root to be a
      // ConstraintLayout.
      return new CustomImageViewDonationGiftBoxBinding((ConstraintLayout) rootView, backgroundGift,
          productName, productThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
