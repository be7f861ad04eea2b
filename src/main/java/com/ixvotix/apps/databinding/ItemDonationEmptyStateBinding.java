/*
 * Binds the donation empty-state layout, a ConstraintLayout with a send-gift button, three
 * guidelines, an image, two text views and a divider. inflate builds the view tree and hands its
 * root to bind. bind finds all eight children by id in declaration order and only then constructs
 * the binding, so every public field refers to a view inside the root. The first missing child
 * stops bind with a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ItemDonationEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton sendGiftButton;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView donationImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Each argument comes from a successful lookup in bind, and the root is that same view cast to
   * ConstraintLayout.
   */
  private ItemDonationEmptyStateBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton sendGiftButton, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull AppCompatImageView donationImage, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText, @NonNull View dividerView) {
    this.root = root;
    this.sendGiftButton = sendGiftButton;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.donationImage = donationImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDonationEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so no container layout params are derived and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then searches.
    // Attaching, when requested, happens in the next step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_donation_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so it always matches the lookup in progress. Example:
    // with btnSendGift present but guidelineLeft absent, the block exits after the second lookup
    // while id is R.id.guidelineLeft, and the message names guidelineLeft.
    missingId: {
      id = R.id.btnSendGift;
      MaterialButton sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      // Assigning to a Guideline variable casts the found view. A view of another class at this id
      // throws ClassCastException instead of being reported as missing.
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.ivDonation;
      AppCompatImageView donationImage = ViewBindings.findChildViewById(rootView, id);
      if (donationImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvDonationTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // The divider is looked up as a plain View, so its widget class does not matter. Only a
      // missing id fails.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemDonationEmptyStateBinding((ConstraintLayout) rootView, sendGiftButton,
          leftGuideline, rightGuideline, topGuideline, donationImage, descriptionText, titleText,
          dividerView);
    }
    // Runs only after a break. It turns the stored id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
