/*
 * Binds the component_novel_ebook_list_type_loading_state layout, a ConstraintLayout root that
 * contains three vertical loading cards. bind finds each card view by id, first, then second, then
 * third, and wraps it at once in a ComponentNovelVerticalLoadingCardBinding. Callers therefore
 * reach a card's inner views through those nested bindings, not through this class. Any absent id
 * stops the sequence and raises a NullPointerException naming it, and both inflate overloads reach
 * the same check through bind.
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

public final class ComponentNovelEbookListTypeLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three card fields hold the same binding type and differ only in which view they wrap.
   */
  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard;

  /**
   * Called only by bind, once every card has been found and bound.
   */
  private ComponentNovelEbookListTypeLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard) {
    this.rootView = rootView;
    this.componentNovelVerticalLoadingFirstCard = componentNovelVerticalLoadingFirstCard;
    this.componentNovelVerticalLoadingSecondCard = componentNovelVerticalLoadingSecondCard;
    this.componentNovelVerticalLoadingThirdCard = componentNovelVerticalLoadingThirdCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelEbookListTypeLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelEbookListTypeLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the new layout root, which bind needs; inflating
    // with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.component_novel_ebook_list_type_loading_state, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelEbookListTypeLoadingStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.componentNovelVerticalLoadingFirstCard;
      // Kept as a plain View because it is only passed on to the nested binding's bind.
      View componentNovelVerticalLoadingFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingFirstCard == null) {
        break missingId;
      }
      // Binding happens before the next lookup, so an exception from this nested bind leaves the
      // method before the second and third cards are checked.
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingFirstCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingFirstCard);

      id = R.id.componentNovelVerticalLoadingSecondCard;
      View componentNovelVerticalLoadingSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingSecondCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingSecondCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingSecondCard);

      // If both the first and third cards are present but the second is absent, the method breaks
      // at the second lookup and this line is never reached.
      id = R.id.componentNovelVerticalLoadingThirdCard;
      View componentNovelVerticalLoadingThirdCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingThirdCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingThirdCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingThirdCard);

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException.
      return new ComponentNovelEbookListTypeLoadingStateBinding((ConstraintLayout) rootView,
          binding_componentNovelVerticalLoadingFirstCard,
          binding_componentNovelVerticalLoadingSecondCard,
          binding_componentNovelVerticalLoadingThirdCard);
    }
    // id holds the last id assigned before the break, which is the id of the card that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
