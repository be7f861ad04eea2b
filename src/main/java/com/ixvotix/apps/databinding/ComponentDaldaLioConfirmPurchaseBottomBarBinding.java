/*
 * Holds typed references to the views of the confirm-purchase bottom bar layout, so callers can
 * use its buttons, groups, guidelines and texts without looking each one up. Callers get an
 * instance from an inflate method, which builds the layout and passes its root to bind, or from
 * bind directly on a view inflated elsewhere. bind checks eleven children in a fixed order and
 * throws at the first one absent, so an instance exists only when every field is filled. All
 * fields are final and set once by the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentDaldaLioConfirmPurchaseBottomBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout only after all eleven children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addCoinButton;

  @NonNull
  public final MaterialButton daldaLioConfirmButton;

  /**
   * Group and Guideline are ConstraintLayout helpers, but bind looks them up and requires them
   * just like the visible widgets.
   */
  @NonNull
  public final Group coinButtonGroup;

  @NonNull
  public final Group daldaLioButtonGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView coinPriceImage;

  @NonNull
  public final AppCompatTextView totalAmountText;

  @NonNull
  public final AppCompatTextView totalAmountLabelText;

  @NonNull
  public final AppCompatTextView warningText;

  /**
   * Private, so bind is the only way to make an instance, and it passes only views it has already
   * checked to be non-null.
   */
  private ComponentDaldaLioConfirmPurchaseBottomBarBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton addCoinButton,
      @NonNull MaterialButton daldaLioConfirmButton, @NonNull Group coinButtonGroup,
      @NonNull Group daldaLioButtonGroup, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull AppCompatImageView coinPriceImage, @NonNull AppCompatTextView totalAmountText,
      @NonNull AppCompatTextView totalAmountLabelText, @NonNull AppCompatTextView warningText) {
    this.rootView = rootView;
    this.addCoinButton = addCoinButton;
    this.daldaLioConfirmButton = daldaLioConfirmButton;
    this.coinButtonGroup = coinButtonGroup;
    this.daldaLioButtonGroup = daldaLioButtonGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.coinPriceImage = coinPriceImage;
    this.totalAmountText = totalAmountText;
    this.totalAmountLabelText = totalAmountLabelText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDaldaLioConfirmPurchaseBottomBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDaldaLioConfirmPurchaseBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params that suit parent
    // without attaching; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.component_purchase_all_confirm_purchase_bottom_bar, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ComponentDaldaLioConfirmPurchaseBottomBarBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap: if both buttons are found but
      // groupCoinButton is not, id still holds R.id.groupCoinButton when the block is left.
      id = R.id.buttonAddCoin;
      MaterialButton addCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (addCoinButton == null) {
        break missingId;
      }

      id = R.id.buttonDaldaLioConfirm;
      MaterialButton daldaLioConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (daldaLioConfirmButton == null) {
        break missingId;
      }

      id = R.id.groupCoinButton;
      Group coinButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (coinButtonGroup == null) {
        break missingId;
      }

      id = R.id.groupDaldaLioButton;
      Group daldaLioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (daldaLioButtonGroup == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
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

      id = R.id.ivCoinPrice;
      AppCompatImageView coinPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (coinPriceImage == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AppCompatTextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountLabel;
      AppCompatTextView totalAmountLabelText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabelText == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root of another type raises
      // ClassCastException here, after every child was found.
      return new ComponentDaldaLioConfirmPurchaseBottomBarBinding((ConstraintLayout) rootView,
          addCoinButton, daldaLioConfirmButton, coinButtonGroup, daldaLioButtonGroup,
          leftGuideline, rightGuideline, topGuideline, coinPriceImage, totalAmountText,
          totalAmountLabelText, warningText);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing warning text
    // yields a message ending in id/tvWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
