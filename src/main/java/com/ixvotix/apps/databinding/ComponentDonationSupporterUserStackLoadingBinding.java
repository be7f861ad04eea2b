/*
 * Binds the component_donation_supporter_user_stack_loading layout: a ConstraintLayout root with
 * one plain view, chunkOne, and five placeholder cards. Each card is wrapped in an
 * ItemDonationLoadingCardBinding, while chunkOne is kept as a bare View. inflate builds the tree
 * and delegates to bind. bind checks chunkOne and then each card by ID, and throws
 * NullPointerException naming the first ID it cannot find. All references are final and set only
 * through the private constructor, so a returned binding always has all six children.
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

public final class ComponentDonationSupporterUserStackLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View: bind only checks that it exists and does not wrap it in a nested
   * binding.
   */
  @NonNull
  public final View chunkOne;

  @NonNull
  public final ItemDonationLoadingCardBinding fifthCard;

  @NonNull
  public final ItemDonationLoadingCardBinding firstCard;

  @NonNull
  public final ItemDonationLoadingCardBinding fourthCard;

  @NonNull
  public final ItemDonationLoadingCardBinding secondCard;

  @NonNull
  public final ItemDonationLoadingCardBinding thirdCard;

  /**
   * The five card parameters share one type, so a swapped pair still compiles; the order chunkOne,
   * fifth, first, fourth, second, third must match the call in bind.
   */
  private ComponentDonationSupporterUserStackLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chunkOne, @NonNull ItemDonationLoadingCardBinding fifthCard,
      @NonNull ItemDonationLoadingCardBinding firstCard,
      @NonNull ItemDonationLoadingCardBinding fourthCard,
      @NonNull ItemDonationLoadingCardBinding secondCard,
      @NonNull ItemDonationLoadingCardBinding thirdCard) {
    this.rootView = rootView;
    this.chunkOne = chunkOne;
    this.fifthCard = fifthCard;
    this.firstCard = firstCard;
    this.fourthCard = fourthCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDonationSupporterUserStackLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationSupporterUserStackLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflating with attach true returns the parent, not the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.component_donation_supporter_user_stack_loading, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationSupporterUserStackLoadingBinding bind(@NonNull View rootView) {
    int id;
    // chunkOne is checked first, so if it and any card are missing the message names chunkOne;
    // after it the cards follow fifth, first, fourth, second, third.
    missingId: {
      id = R.id.chunkOne;
      View chunkOne = ViewBindings.findChildViewById(rootView, id);
      if (chunkOne == null) {
        break missingId;
      }

      id = R.id.fifthLoadingCard;
      View fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }
      // Each nested binding is created right after its view is found, before later cards are
      // searched.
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

      id = R.id.thirdLoadingCard;
      View thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }
      ItemDonationLoadingCardBinding binding_thirdCard = ItemDonationLoadingCardBinding.bind(thirdCard);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ComponentDonationSupporterUserStackLoadingBinding((ConstraintLayout) rootView,
          chunkOne, binding_fifthCard, binding_firstCard, binding_fourthCard, binding_secondCard,
          binding_thirdCard);
    }
    // A missing chunkOne, for example, yields Missing required view with ID:
    // com.ixvotix.apps:id/chunkOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
