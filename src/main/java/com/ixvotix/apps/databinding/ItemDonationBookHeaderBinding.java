/*
 * Binds the donation-book header layout: a ConstraintLayout holding a DonationHeaderComponent, two
 * images, two text views and a plain close view. inflate creates the views and bind checks each
 * child by id in the order they are declared. If any child is missing, bind throws a
 * NullPointerException that names the first missing id. On success, all six children are exposed
 * as final public fields next to the root.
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
import com.ixvotix.apps.ui.donation.DonationHeaderComponent;

public final class ItemDonationBookHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DonationHeaderComponent headerComponent;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView presentImage;

  @NonNull
  public final AppCompatTextView lastUpdateText;

  @NonNull
  public final AppCompatTextView totalGiftText;

  @NonNull
  public final View closeView;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views.
   */
  private ItemDonationBookHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull DonationHeaderComponent headerComponent, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView presentImage, @NonNull AppCompatTextView lastUpdateText,
      @NonNull AppCompatTextView totalGiftText, @NonNull View closeView) {
    this.root = root;
    this.headerComponent = headerComponent;
    this.closeImage = closeImage;
    this.presentImage = presentImage;
    this.lastUpdateText = lastUpdateText;
    this.totalGiftText = totalGiftText;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDonationBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching it, and then added by hand when asked, so the same
    // root is passed to bind either way.
    View root = inflater.inflate(R.layout.item_donation_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationBookHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id records the id currently being searched, so the failure path after this block can report
    // exactly which view was absent.
    missingId: {
      id = R.id.donationHeaderComponent;
      // Assigning to a DonationHeaderComponent variable casts the found view. A view of another
      // class at this id throws ClassCastException instead of taking the missing-view path.
      DonationHeaderComponent headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivPresent;
      AppCompatImageView presentImage = ViewBindings.findChildViewById(rootView, id);
      if (presentImage == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      AppCompatTextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateText == null) {
        break missingId;
      }

      id = R.id.tvTotalGift;
      AppCompatTextView totalGiftText = ViewBindings.findChildViewById(rootView, id);
      if (totalGiftText == null) {
        break missingId;
      }

      id = R.id.viewClose;
      // This lookup asks for a plain View, so any widget type is accepted at viewClose. Only its
      // absence fails.
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and this throws if the layout's top view is of a
      // different type.
      return new ItemDonationBookHeaderBinding((ConstraintLayout) rootView, headerComponent,
          closeImage, presentImage, lastUpdateText, totalGiftText, closeView);
    }
    // getResourceName resolves the stored id to its full resource name for the message. This runs
    // only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
