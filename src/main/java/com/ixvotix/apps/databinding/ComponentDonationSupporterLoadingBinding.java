/*
 * Binds the component_donation_supporter_loading layout, a ConstraintLayout root holding five
 * placeholder card views. Each card is wrapped in an ItemDonationLoadingCardBinding, so callers
 * reach a card's contents through that nested binding rather than through raw views. inflate
 * creates the tree and passes it to bind. bind finds each card by ID, wraps it, and throws
 * NullPointerException naming the first card ID it could not find. Fields are set once in the
 * private constructor and never change.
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

public final class ComponentDonationSupporterLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * All five card parameters share one type, so swapping two arguments still compiles; the order
   * here (fifth, first, fourth, second, third) must match the call in bind.
   */
  private ComponentDonationSupporterLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDonationLoadingCardBinding fifthCard,
      @NonNull ItemDonationLoadingCardBinding firstCard,
      @NonNull ItemDonationLoadingCardBinding fourthCard,
      @NonNull ItemDonationLoadingCardBinding secondCard,
      @NonNull ItemDonationLoadingCardBinding thirdCard) {
    this.rootView = rootView;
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
  public static ComponentDonationSupporterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationSupporterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.component_donation_supporter_loading, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationSupporterLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order fifth, first, fourth, second, third. If the first and third cards
    // are both absent, the exception names firstLoadingCard, because it is checked second and
    // thirdLoadingCard last.
    missingId: {
      id = R.id.fifthLoadingCard;
      View fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so it runs before the remaining
      // cards are checked.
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

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-ID exception.
      return new ComponentDonationSupporterLoadingBinding((ConstraintLayout) rootView,
          binding_fifthCard, binding_firstCard, binding_fourthCard, binding_secondCard,
          binding_thirdCard);
    }
    // For example, a missing fourth card gives Missing required view with ID:
    // com.ixvotix.apps:id/fourthLoadingCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
