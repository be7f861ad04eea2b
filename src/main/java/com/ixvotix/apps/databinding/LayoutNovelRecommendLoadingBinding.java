/*
 * Gives typed access to the layout_novel_recommend_loading layout: a ConstraintLayout root, a
 * MaterialButton, a plain View and three included cards. Each card is exposed as a
 * ComponentNovelVerticalLoadingCardBinding, not as a View. The inflate overloads hand the inflated
 * root to bind. bind finds each child by id, and for each card it immediately passes the found
 * view to ComponentNovelVerticalLoadingCardBinding.bind. Only after all five lookups succeed does
 * it build this binding, so the three nested bindings are created before the outer one exists.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutNovelRecommendLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeMore;

  @NonNull
  public final View chunkTitle;

  /**
   * Holds the nested binding for the card, not the card's view; that view is reachable only
   * through the nested binding.
   */
  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard;

  /**
   * Private; bind supplies three nested bindings that were built from views it had already
   * confirmed were present.
   */
  private LayoutNovelRecommendLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeMore, @NonNull View chunkTitle,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.chunkTitle = chunkTitle;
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
  public static LayoutNovelRecommendLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root attached to nothing; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelRecommendLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, so the returned view is this layout's root,
    // which bind needs rather than parent.
    View root = inflater.inflate(R.layout.layout_novel_recommend_loading, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelRecommendLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups go in declaration order, and a null at any step breaks out with id holding that
    // step's id. Later steps, including the nested binds for later cards, are then skipped.
    missingId: {
      id = R.id.btnSeeMore;
      MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.chunkTitle;
      View chunkTitle = ViewBindings.findChildViewById(rootView, id);
      if (chunkTitle == null) {
        break missingId;
      }

      id = R.id.componentNovelVerticalLoadingFirstCard;
      // Kept as a plain View because it is only handed to the nested bind, which takes the card's
      // own root.
      View componentNovelVerticalLoadingFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingFirstCard == null) {
        break missingId;
      }
      // The nested bind runs right after its card is found, before the second card is looked up.
      // Whatever that bind does with a malformed first card happens before the later cards are
      // checked.
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingFirstCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingFirstCard);

      id = R.id.componentNovelVerticalLoadingSecondCard;
      View componentNovelVerticalLoadingSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingSecondCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingSecondCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingSecondCard);

      id = R.id.componentNovelVerticalLoadingThirdCard;
      View componentNovelVerticalLoadingThirdCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingThirdCard == null) {
        break missingId;
      }
      // Only the third nested binding is created at this point; the two earlier ones already
      // exist.
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingThirdCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingThirdCard);

      // The three card views themselves are not stored. Only their nested bindings are passed to
      // the constructor, in first, second, third order.
      return new LayoutNovelRecommendLoadingBinding((ConstraintLayout) rootView, btnSeeMore,
          chunkTitle, binding_componentNovelVerticalLoadingFirstCard,
          binding_componentNovelVerticalLoadingSecondCard,
          binding_componentNovelVerticalLoadingThirdCard);
    }
    // The exception reports only the outer id that failed. A card that is absent from this layout
    // is named by its include id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
