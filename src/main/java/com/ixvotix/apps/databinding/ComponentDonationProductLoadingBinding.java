/*
 * Binds the donation product loading layout: a ConstraintLayout root with a header image, one
 * placeholder view and six included cards, each bound again as an ItemDonationLoadingCardBinding.
 * bind finds each card's root view by id and immediately hands it to that nested bind, so the card
 * fields hold sub-bindings rather than raw views. An instance exists only once all eight lookups
 * and six nested binds have succeeded.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentDonationProductLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from the view whose id is R.id.FifthLoadingCard.
   */
  @NonNull
  public final ItemDonationLoadingCardBinding fifthLoadingCard;

  @NonNull
  public final View chunkOne;

  @NonNull
  public final ItemDonationLoadingCardBinding firstLoadingCard;

  @NonNull
  public final ItemDonationLoadingCardBinding fourthLoadingCard;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ItemDonationLoadingCardBinding secondLoadingCard;

  @NonNull
  public final ItemDonationLoadingCardBinding sixthLoadingCard;

  @NonNull
  public final ItemDonationLoadingCardBinding thirdLoadingCard;

  /**
   * Parameters follow bind's lookup order, with the fifth card first and the third card last, not
   * card number order; bind passes its values in that same sequence.
   */
  private ComponentDonationProductLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull ItemDonationLoadingCardBinding fifthLoadingCard, @NonNull View chunkOne,
      @NonNull ItemDonationLoadingCardBinding firstLoadingCard,
      @NonNull ItemDonationLoadingCardBinding fourthLoadingCard,
      @NonNull AppCompatImageView ivHeader,
      @NonNull ItemDonationLoadingCardBinding secondLoadingCard,
      @NonNull ItemDonationLoadingCardBinding sixthLoadingCard,
      @NonNull ItemDonationLoadingCardBinding thirdLoadingCard) {
    this.root = root;
    this.fifthLoadingCard = fifthLoadingCard;
    this.chunkOne = chunkOne;
    this.firstLoadingCard = firstLoadingCard;
    this.fourthLoadingCard = fourthLoadingCard;
    this.ivHeader = ivHeader;
    this.secondLoadingCard = secondLoadingCard;
    this.sixthLoadingCard = sixthLoadingCard;
    this.thirdLoadingCard = thirdLoadingCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDonationProductLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationProductLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true calls addView on it, so it must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.component_donation_product_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationProductLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Ids are tried in the order FifthLoadingCard, chunkOne, firstLoadingCard, fourthLoadingCard,
    // ivHeader, secondLoadingCard, sixthLoadingCard, thirdLoadingCard; the first null leaves id on
    // that entry for the message below.
    missingId: {
      id = R.id.FifthLoadingCard;
      View fifthLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthLoadingCard == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Anything it throws is not caught by this
      // block and passes straight out of this method, so the message below covers only the eight
      // ids checked here.
      ItemDonationLoadingCardBinding binding_fifthLoadingCard = ItemDonationLoadingCardBinding.bind(fifthLoadingCard);

      id = R.id.chunkOne;
      View chunkOne = ViewBindings.findChildViewById(rootView, id);
      if (chunkOne == null) {
        break missingId;
      }

      id = R.id.firstLoadingCard;
      View firstLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadingCard == null) {
        break missingId;
      }
      // Same pattern as the fifth card: find the included view first, then build its own card
      // binding.
      ItemDonationLoadingCardBinding binding_firstLoadingCard = ItemDonationLoadingCardBinding.bind(firstLoadingCard);

      id = R.id.fourthLoadingCard;
      View fourthLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthLoadingCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_fourthLoadingCard = ItemDonationLoadingCardBinding.bind(fourthLoadingCard);

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.secondLoadingCard;
      View secondLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_secondLoadingCard = ItemDonationLoadingCardBinding.bind(secondLoadingCard);

      id = R.id.sixthLoadingCard;
      View sixthLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (sixthLoadingCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_sixthLoadingCard = ItemDonationLoadingCardBinding.bind(sixthLoadingCard);

      id = R.id.thirdLoadingCard;
      View thirdLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoadingCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_thirdLoadingCard = ItemDonationLoadingCardBinding.bind(thirdLoadingCard);

      // Cards are passed as their sub-bindings in the constructor's parameter order; the root cast
      // requires a ConstraintLayout.
      return new ComponentDonationProductLoadingBinding((ConstraintLayout) rootView,
          binding_fifthLoadingCard, chunkOne, binding_firstLoadingCard, binding_fourthLoadingCard,
          ivHeader, binding_secondLoadingCard, binding_sixthLoadingCard, binding_thirdLoadingCard);
    }
    // Named from the id left by the failed lookup; for example, the message ends in
    // :id/sixthLoadingCard if that card's view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
