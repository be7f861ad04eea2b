/*
 * Inflates or wraps the donation product summary layout and exposes its views as final fields,
 * with a NestedScrollView as the root. Both inflate overloads end in bind, which looks up eleven
 * named descendants by resource ID and stops at the first one absent. When all are found, bind
 * hands them and the root to the private constructor. Callers then read the public fields directly
 * and use getRoot as the view to attach or return. A layout lacking any of these IDs fails inside
 * bind with a NullPointerException naming that ID, rather than later at first use.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.ui.donation.sendgift.ComponentDonationProduct;
import com.ixvotix.apps.ui.donation.sendgift.ComponentDonationProductAnonymousCheck;
import com.ixvotix.apps.ui.donation.sendgift.ComponentDonationProductCustom;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentDonationProductSummaryBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind casts the view it receives to
   * NestedScrollView before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once by the constructor to the descendant found under the
   * matching resource ID, so none is null after bind returns.
   */
  @NonNull
  public final ConstraintLayout clDonationProduct;

  @NonNull
  public final ComponentDonationProduct componentDonationProduct;

  @NonNull
  public final ComponentDonationProductAnonymousCheck componentDonationProductAnonymousCheck;

  @NonNull
  public final ComponentDonationProductCustom componentDonationProductCustom;

  @NonNull
  public final TextInputEditText etMessageToWriter;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatTextView tvSendGiftNovelName;

  @NonNull
  public final AppCompatTextView tvSendGiftTitle;

  @NonNull
  public final AppCompatTextView tvTotalCharacter;

  /**
   * Private, so bind is the only way to build an instance, and every view it stores has already
   * been checked for presence.
   */
  private FragmentDonationProductSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clDonationProduct,
      @NonNull ComponentDonationProduct componentDonationProduct,
      @NonNull ComponentDonationProductAnonymousCheck componentDonationProductAnonymousCheck,
      @NonNull ComponentDonationProductCustom componentDonationProductCustom,
      @NonNull TextInputEditText etMessageToWriter, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull AppCompatTextView tvSendGiftNovelName, @NonNull AppCompatTextView tvSendGiftTitle,
      @NonNull AppCompatTextView tvTotalCharacter) {
    this.rootView = rootView;
    this.clDonationProduct = clDonationProduct;
    this.componentDonationProduct = componentDonationProduct;
    this.componentDonationProductAnonymousCheck = componentDonationProductAnonymousCheck;
    this.componentDonationProductCustom = componentDonationProductCustom;
    this.etMessageToWriter = etMessageToWriter;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.tvSendGiftNovelName = tvSendGiftNovelName;
    this.tvSendGiftTitle = tvSendGiftTitle;
    this.tvTotalCharacter = tvTotalCharacter;
  }

  /**
   * Returns the same view that bind received, typed as NestedScrollView rather than plain View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentDonationProductSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDonationProductSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while still returning the layout root; told to attach, inflate would return
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(com.ixvotix.apps.R.layout.fragment_donation_product_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view; rootView must be this layout's root, since
   * findChildViewById searches only the views below it.
   */
  @NonNull
  public static FragmentDonationProductSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are missing: if
      // guidelineLeft and tvTotalCharacter are both absent, the chain stops at guidelineLeft and
      // only that name reaches the message.
      id = com.ixvotix.apps.R.id.clDonationProduct;
      ConstraintLayout clDonationProduct = ViewBindings.findChildViewById(rootView, id);
      if (clDonationProduct == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.componentDonationProduct;
      ComponentDonationProduct componentDonationProduct = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationProduct == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.componentDonationProductAnonymousCheck;
      ComponentDonationProductAnonymousCheck componentDonationProductAnonymousCheck = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationProductAnonymousCheck == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.componentDonationProductCustom;
      ComponentDonationProductCustom componentDonationProductCustom = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationProductCustom == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.etMessageToWriter;
      TextInputEditText etMessageToWriter = ViewBindings.findChildViewById(rootView, id);
      if (etMessageToWriter == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.tvSendGiftNovelName;
      AppCompatTextView tvSendGiftNovelName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftNovelName == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.tvSendGiftTitle;
      AppCompatTextView tvSendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftTitle == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.tvTotalCharacter;
      AppCompatTextView tvTotalCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCharacter == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      return new FragmentDonationProductSummaryBinding((NestedScrollView) rootView, clDonationProduct,
          componentDonationProduct, componentDonationProductAnonymousCheck,
          componentDonationProductCustom, etMessageToWriter, guidelineLeft, guidelineRight,
          guidelineTop, tvSendGiftNovelName, tvSendGiftTitle, tvTotalCharacter);
    }
    // Reached only through a break, so id still holds the ID of the lookup that just failed;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
