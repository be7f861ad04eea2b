/*
 * Binds the component_e_bookshelf_loading_card layout, which holds two horizontal placeholder
 * cards, three vertical ones and two ConstraintLayout Groups. Each card view is wrapped in the
 * nested binding for its orientation, ComponentNovelHorizontalLoadingCardBinding or
 * ComponentNovelVerticalLoadingCardBinding, so callers reach card contents through those. The
 * Groups are exposed directly, and their visibility applies to whatever views they reference in
 * the layout. inflate creates the tree and passes it to bind. bind finds the seven views in a
 * fixed order and throws NullPointerException naming the first missing ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentEBookshelfLoadingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentNovelHorizontalLoadingCardBinding horizontalFirstCard;

  @NonNull
  public final ComponentNovelHorizontalLoadingCardBinding horizontalSecondaryCard;

  /**
   * Which views this Group covers is set in the layout XML; changing its visibility changes all of
   * them together.
   */
  @NonNull
  public final Group horizontalGroup;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding verticalFirstCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding verticalSecondCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding verticalThirdCard;

  @NonNull
  public final Group verticalGroup;

  /**
   * Parameter order (five cards, then both groups) differs from field declaration order. Cards of
   * the same orientation share a type, as do the two groups, so swapping within such a pair
   * compiles silently; keep this order in step with the call in bind.
   */
  private ComponentEBookshelfLoadingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentNovelHorizontalLoadingCardBinding horizontalFirstCard,
      @NonNull ComponentNovelHorizontalLoadingCardBinding horizontalSecondaryCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding verticalFirstCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding verticalSecondCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding verticalThirdCard,
      @NonNull Group horizontalGroup,
      @NonNull Group verticalGroup) {
    this.rootView = rootView;
    this.horizontalFirstCard = horizontalFirstCard;
    this.horizontalSecondaryCard = horizontalSecondaryCard;
    this.horizontalGroup = horizontalGroup;
    this.verticalFirstCard = verticalFirstCard;
    this.verticalSecondCard = verticalSecondCard;
    this.verticalThirdCard = verticalThirdCard;
    this.verticalGroup = verticalGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEBookshelfLoadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEBookshelfLoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root; inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.component_e_bookshelf_loading_card, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEBookshelfLoadingCardBinding bind(@NonNull View rootView) {
    int id;
    // Order is horizontal first, horizontal secondary, vertical first, second, third, then the
    // horizontal and vertical groups. A layout missing both a card and a group therefore reports
    // the card.
    missingId: {
      id = R.id.componentEBookshelfHorizontalLoadingFirstCard;
      View horizontalFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFirstCard == null) {
        break missingId;
      }
      // Horizontal card views take the horizontal binding type; the nested bind runs as soon as
      // the view is found.
      ComponentNovelHorizontalLoadingCardBinding binding_horizontalFirstCard = ComponentNovelHorizontalLoadingCardBinding.bind(horizontalFirstCard);

      id = R.id.componentEBookshelfHorizontalLoadingSecondaryCard;
      View horizontalSecondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSecondaryCard == null) {
        break missingId;
      }
      ComponentNovelHorizontalLoadingCardBinding binding_horizontalSecondaryCard = ComponentNovelHorizontalLoadingCardBinding.bind(horizontalSecondaryCard);

      id = R.id.componentEBookshelfVerticalLoadingFirstCard;
      View verticalFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (verticalFirstCard == null) {
        break missingId;
      }
      // Vertical cards use the vertical binding type; putting a horizontal card ID here would bind
      // the wrong layout shape.
      ComponentNovelVerticalLoadingCardBinding binding_verticalFirstCard = ComponentNovelVerticalLoadingCardBinding.bind(verticalFirstCard);

      id = R.id.componentEBookshelfVerticalLoadingSecondCard;
      View verticalSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (verticalSecondCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_verticalSecondCard = ComponentNovelVerticalLoadingCardBinding.bind(verticalSecondCard);

      id = R.id.componentEBookshelfVerticalLoadingThirdCard;
      View verticalThirdCard = ViewBindings.findChildViewById(rootView, id);
      if (verticalThirdCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_verticalThirdCard = ComponentNovelVerticalLoadingCardBinding.bind(verticalThirdCard);

      // The groups are plain lookups without nested bindings and are checked only after all five
      // cards exist.
      id = R.id.groupEBookshelfHorizontalLoadingView;
      Group horizontalGroup = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGroup == null) {
        break missingId;
      }

      id = R.id.groupEBookshelfVerticalLoadingView;
      Group verticalGroup = ViewBindings.findChildViewById(rootView, id);
      if (verticalGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException instead
      // of the missing-ID exception.
      return new ComponentEBookshelfLoadingCardBinding((ConstraintLayout) rootView,
          binding_horizontalFirstCard, binding_horizontalSecondaryCard,
          binding_verticalFirstCard, binding_verticalSecondCard, binding_verticalThirdCard,
          horizontalGroup, verticalGroup);
    }
    // For example, a missing vertical group yields Missing required view with ID:
    // com.ixvotix.apps:id/groupEBookshelfVerticalLoadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
