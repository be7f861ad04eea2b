/*
 * Wraps the donation loading layout: a ConstraintLayout root holding a DonationHeaderComponent and
 * six loading cards. Each card is wrapped in its own ItemDonationLoadingCardBinding, so the result
 * is a binding made of other bindings. inflate builds R.layout.component_donation_loading,
 * optionally attaches it, and passes it to bind. bind finds the header, then for each card finds
 * its root by id and immediately binds it, interleaving the outer and inner checks. A missing
 * outer id ends in a NullPointerException naming that id. Anything thrown by a nested bind passes
 * through unchanged, because nothing here catches it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.donation.DonationHeaderComponent;

public final class ComponentDonationLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from donationHeaderComponent. It is held as the app's own DonationHeaderComponent type,
   * so the layout must use that class at this id.
   */
  @NonNull
  public final DonationHeaderComponent headerComponent;

  /**
   * The six card fields hold nested bindings rather than views. The card's own root is reached
   * through the nested binding's getRoot, if that binding exposes one like the others here.
   */
  @NonNull
  public final ItemDonationLoadingCardBinding firstCard;

  @NonNull
  public final ItemDonationLoadingCardBinding secondCard;

  @NonNull
  public final ItemDonationLoadingCardBinding thirdCard;

  @NonNull
  public final ItemDonationLoadingCardBinding fourthCard;

  @NonNull
  public final ItemDonationLoadingCardBinding fifthCard;

  @NonNull
  public final ItemDonationLoadingCardBinding sixthCard;

  /**
   * The card parameters are ordered fifth, first, fourth, second, sixth, third, the alphabetical
   * order of their ids, not the field order. bind passes them in this same order, so reordering
   * either side alone would swap cards.
   */
  private ComponentDonationLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DonationHeaderComponent headerComponent,
      @NonNull ItemDonationLoadingCardBinding fifthCard,
      @NonNull ItemDonationLoadingCardBinding firstCard,
      @NonNull ItemDonationLoadingCardBinding fourthCard,
      @NonNull ItemDonationLoadingCardBinding secondCard,
      @NonNull ItemDonationLoadingCardBinding sixthCard,
      @NonNull ItemDonationLoadingCardBinding thirdCard) {
    this.rootView = rootView;
    this.headerComponent = headerComponent;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDonationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_donation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.donationHeaderComponent;
      // DonationHeaderComponent is used as-is. Unlike the cards it gets no nested binding.
      DonationHeaderComponent headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }

      // Cards are handled in alphabetical id order: fifth, first, fourth, second, sixth, third.
      // The header plus six cards make seven outer lookups, and the first one missing is the one
      // reported.
      id = R.id.fifthLoadingCard;
      View fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }
      // Runs right after the null check, so if a card's inner views are incomplete, the nested
      // bind fails before the remaining outer ids are even checked.
      ItemDonationLoadingCardBinding binding_fifthCard = ItemDonationLoadingCardBinding.bind(fifthCard);

      id = R.id.firstLoadingCard;
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_firstCard = ItemDonationLoadingCardBinding.bind(firstCard);

      id = R.id.fourthLoadingCard;
      View fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_fourthCard = ItemDonationLoadingCardBinding.bind(fourthCard);

      id = R.id.secondLoadingCard;
      View secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_secondCard = ItemDonationLoadingCardBinding.bind(secondCard);

      id = R.id.sixthLoadingCard;
      View sixthCard = ViewBindings.findChildViewById(rootView, id);
      if (sixthCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_sixthCard = ItemDonationLoadingCardBinding.bind(sixthCard);

      id = R.id.thirdLoadingCard;
      View thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_thirdCard = ItemDonationLoadingCardBinding.bind(thirdCard);

      // Argument order follows the constructor, not the field names. For example,
      // binding_fifthCard goes in the first card slot and ends up in the fifthCard field.
      return new ComponentDonationLoadingBinding((ConstraintLayout) rootView, headerComponent,
          binding_fifthCard, binding_firstCard, binding_fourthCard, binding_secondCard,
          binding_sixthCard, binding_thirdCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
