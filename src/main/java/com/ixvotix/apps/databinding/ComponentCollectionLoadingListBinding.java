/*
 * Binds a collection loading list that includes two loading cards and exposes each as a
 * ComponentCollectionLoadingCardBinding. inflate builds the list, and bind finds each included
 * card root by id and runs ComponentCollectionLoadingCardBinding.bind on it, one card at a time.
 * The outer lookups throw a NullPointerException naming a missing card id. Failures inside a card
 * surface from that card's own bind, so a problem in either layout stops the whole binding.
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

public final class ComponentCollectionLoadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentCollectionLoadingCardBinding firstCard;

  /**
   * From R.id.componentCollectionLoadingCardPrimary. firstCard, from
   * R.id.componentCollectionLoadingCardFirst, is bound before it.
   */
  @NonNull
  public final ComponentCollectionLoadingCardBinding primaryCard;

  private ComponentCollectionLoadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentCollectionLoadingCardBinding firstCard,
      @NonNull ComponentCollectionLoadingCardBinding primaryCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.primaryCard = primaryCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCollectionLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are derived.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCollectionLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the addView below attaches it, and fails if
    // attachToParent is true but the parent is null.
    View root = inflater.inflate(R.layout.component_collection_loading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCollectionLoadingListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only the two include root ids are checked here. Their inner views are checked by the card
    // bind, which stops at its first missing id.
    missingId: {
      id = R.id.componentCollectionLoadingCardFirst;
      View componentCollectionLoadingCardFirst = ViewBindings.findChildViewById(rootView, id);
      if (componentCollectionLoadingCardFirst == null) {
        break missingId;
      }
      // The card bind casts this view to MaterialCardView and needs viewSubTitle, viewThumb and
      // viewTitle under it. A card without viewThumb throws from inside that bind, naming
      // viewThumb, before the primary card is searched.
      ComponentCollectionLoadingCardBinding binding_componentCollectionLoadingCardFirst = ComponentCollectionLoadingCardBinding.bind(componentCollectionLoadingCardFirst);

      id = R.id.componentCollectionLoadingCardPrimary;
      View componentCollectionLoadingCardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (componentCollectionLoadingCardPrimary == null) {
        break missingId;
      }
      ComponentCollectionLoadingCardBinding binding_componentCollectionLoadingCardPrimary = ComponentCollectionLoadingCardBinding.bind(componentCollectionLoadingCardPrimary);

      // Argument order fixes which card becomes firstCard and which becomes primaryCard. Swapping
      // them would silently exchange the two fields, since both share one type.
      return new ComponentCollectionLoadingListBinding((ConstraintLayout) rootView,
          binding_componentCollectionLoadingCardFirst,
          binding_componentCollectionLoadingCardPrimary);
    }
    // Reached only when one of the two card roots is missing; errors from inside a card are thrown
    // from the card's own bind and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
