/*
 * Holds typed references to a purchase-all button component whose root is a MaterialCardView
 * rather than a ConstraintLayout. inflate builds the layout and passes its root to bind, which
 * looks up a coin button and three texts in order and throws at the first one missing. The root
 * card is exposed twice, through getRoot and through containerCard.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ComponentPurchasedAllButtonBinding implements ViewBinding {
  /**
   * A MaterialCardView, so getRoot returns that type; bind casts the given view to it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton coinButton;

  /**
   * Same object as rootView under a public name; it is never looked up by id, so it cannot cause a
   * missing-view error.
   */
  @NonNull
  public final MaterialCardView containerCard;

  @NonNull
  public final AppCompatTextView buyItAllText;

  @NonNull
  public final AppCompatTextView discountFromText;

  @NonNull
  public final AppCompatTextView unlockAllSellingTypeText;

  private ComponentPurchasedAllButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton coinButton, @NonNull MaterialCardView containerCard,
      @NonNull AppCompatTextView buyItAllText, @NonNull AppCompatTextView discountFromText,
      @NonNull AppCompatTextView unlockAllSellingTypeText) {
    this.rootView = rootView;
    this.coinButton = coinButton;
    this.containerCard = containerCard;
    this.buyItAllText = buyItAllText;
    this.discountFromText = discountFromText;
    this.unlockAllSellingTypeText = unlockAllSellingTypeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPurchasedAllButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPurchasedAllButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_purchased_all_button, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPurchasedAllButtonBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.btnCoin;
      MaterialButton coinButton = ViewBindings.findChildViewById(rootView, id);
      if (coinButton == null) {
        break missingId;
      }

      // The container is the root itself, so there is no id to check; a root of another type
      // throws ClassCastException here, after the coin button was found.
      MaterialCardView containerCard = (MaterialCardView) rootView;

      // If the coin button is found but this text is not, id still holds R.id.tvBuyItAll and the
      // error names it.
      id = R.id.tvBuyItAll;
      AppCompatTextView buyItAllText = ViewBindings.findChildViewById(rootView, id);
      if (buyItAllText == null) {
        break missingId;
      }

      id = R.id.tvDiscountFrom;
      AppCompatTextView discountFromText = ViewBindings.findChildViewById(rootView, id);
      if (discountFromText == null) {
        break missingId;
      }

      id = R.id.tvUnlockAllSellingType;
      AppCompatTextView unlockAllSellingTypeText = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllSellingTypeText == null) {
        break missingId;
      }

      // The same card object fills both rootView and containerCard.
      return new ComponentPurchasedAllButtonBinding((MaterialCardView) rootView, coinButton,
          containerCard, buyItAllText, discountFromText, unlockAllSellingTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
