/*
 * Binds the component_visiting_history_loading_state layout, which holds two copies of the loading
 * card. inflate creates the tree and delegates to bind. bind finds each card container by id and
 * immediately binds it with ComponentVisitingHistoryLoadingCardBinding.bind. The result exposes
 * two nested card bindings instead of raw views, and both must be complete for binding to succeed.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentVisitingHistoryLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A full binding of the first card, so its inner views are reached through this field rather
   * than looked up again.
   */
  @NonNull
  public final ComponentVisitingHistoryLoadingCardBinding firstCard;

  @NonNull
  public final ComponentVisitingHistoryLoadingCardBinding secondCard;

  private ComponentVisitingHistoryLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentVisitingHistoryLoadingCardBinding firstCard,
      @NonNull ComponentVisitingHistoryLoadingCardBinding secondCard) {
    this.root = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentVisitingHistoryLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVisitingHistoryLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.component_visiting_history_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVisitingHistoryLoadingStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Cards are found and bound one at a time. The first card is fully checked before the second
    // card's id is even looked up.
    missingId: {
      id = R.id.firstLoadingCard;
      // Kept as a plain View because the card binding's own bind does the typed checks on it.
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      // A view missing inside the first card throws from the nested bind, naming that inner id,
      // not firstLoadingCard. The second card is never reached in that case.
      ComponentVisitingHistoryLoadingCardBinding binding_firstCard = ComponentVisitingHistoryLoadingCardBinding.bind(firstCard);

      id = R.id.secondLoadingCard;
      View secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      // Two cards share one layout, so the same inner ids occur twice. Each nested bind searches
      // only under its own card view, which keeps the two bindings apart.
      ComponentVisitingHistoryLoadingCardBinding binding_secondCard = ComponentVisitingHistoryLoadingCardBinding.bind(secondCard);

      return new ComponentVisitingHistoryLoadingStateBinding((ConstraintLayout) rootView,
          binding_firstCard, binding_secondCard);
    }
    // Reports only a missing card container; failures inside a card have already thrown from the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
