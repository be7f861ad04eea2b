/*
 * Binds the fragment_donation_product_list_bottom_sheet_dialog layout to eleven typed child fields
 * plus its ConstraintLayout root. It uses the same ids as the book-list bottom sheet binding,
 * minus the two send-gift views. inflate builds the tree and delegates to bind, which finds each
 * child in a fixed order, throws naming the first one absent, and constructs the holder only when
 * all are present.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.donation.sendgift.ComponentDonationProductBottomBar;
import com.ixvotix.apps.ui.donation.sendgift.ComponentDonationProductCoinInfoLoadingState;
import com.ixvotix.apps.ui.donation.sharegift.ComponentDonationShareBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDonationProductListBottomSheetDialogBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentDonationProductBottomBar productBottomBar;

  @NonNull
  public final ComponentDonationProductCoinInfoLoadingState productCoinInfoLoadingState;

  @NonNull
  public final ComponentDonationShareBox shareBox;

  @NonNull
  public final Group closeGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FragmentContainerView productFragmentContainer;

  @NonNull
  public final View closeView;

  /**
   * Private and called only from bind once every child has been found, so all fields are non-null.
   * The Guideline and AppCompatImageView parameters repeat types, so the argument order in bind is
   * the only thing that keeps them apart.
   */
  private FragmentDonationProductListBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentDonationProductBottomBar productBottomBar,
      @NonNull ComponentDonationProductCoinInfoLoadingState productCoinInfoLoadingState,
      @NonNull ComponentDonationShareBox shareBox, @NonNull Group closeGroup,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView closeButton,
      @NonNull FragmentContainerView productFragmentContainer, @NonNull View closeView) {
    this.rootView = rootView;
    this.productBottomBar = productBottomBar;
    this.productCoinInfoLoadingState = productCoinInfoLoadingState;
    this.shareBox = shareBox;
    this.closeGroup = closeGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.productFragmentContainer = productFragmentContainer;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationProductListBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, giving a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationProductListBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when requested, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_donation_product_list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationProductListBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one aborts with its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one view is missing.
      id = R.id.componentDonationProductBottomBar;
      ComponentDonationProductBottomBar productBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (productBottomBar == null) {
        break missingId;
      }

      id = R.id.componentDonationProductCoinInfoLoadingState;
      ComponentDonationProductCoinInfoLoadingState productCoinInfoLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (productCoinInfoLoadingState == null) {
        break missingId;
      }

      id = R.id.componentDonationShareBox;
      ComponentDonationShareBox shareBox = ViewBindings.findChildViewById(rootView, id);
      if (shareBox == null) {
        break missingId;
      }

      // The Group and the three Guidelines are ConstraintLayout helpers, yet each is required
      // here. A layout without them fails binding.
      id = R.id.groupViewClose;
      Group closeGroup = ViewBindings.findChildViewById(rootView, id);
      if (closeGroup == null) {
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

      id = R.id.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.productFragmentContainer;
      FragmentContainerView productFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productFragmentContainer == null) {
        break missingId;
      }

      // This is typed as plain View, so any view class carrying this id is accepted.
      id = R.id.viewClose;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The root is cast only now, after all eleven lookups. A non-ConstraintLayout root raises
      // ClassCastException at this point.
      return new FragmentDonationProductListBottomSheetDialogBinding((ConstraintLayout) rootView,
          productBottomBar, productCoinInfoLoadingState, shareBox, closeGroup, leftGuideline,
          rightGuideline, topGuideline, backButton, closeButton, productFragmentContainer,
          closeView);
    }
    // id holds the failing lookup's id. For example, if productFragmentContainer is missing, the
    // nine lookups before it pass and the message ends with id/productFragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
