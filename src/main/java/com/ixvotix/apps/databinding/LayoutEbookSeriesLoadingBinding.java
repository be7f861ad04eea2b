/*
 * Wraps the view tree inflated from layout_ebook_series_loading and exposes its children as typed
 * final fields: two buttons, ten chunk views, three nested loading-card bindings, a thumbnail
 * image and two card views. Callers either use an inflate overload, which creates the tree and
 * passes it to bind, or call bind directly on a tree they already hold. bind resolves every child
 * by resource id before the private constructor runs, so an instance never holds a null child
 * field. A missing id aborts with a NullPointerException that names it, and the root must be a
 * ConstraintLayout because bind casts it to one.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The only constructor is private and bind is its sole caller, so instances come from bind or
 * inflate.
 */
public final class LayoutEbookSeriesLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeMore;

  @NonNull
  public final MaterialButton btnSeeMoreTwo;

  /**
   * The ten chunk fields are typed only as View, so anything beyond View methods needs a cast by
   * the caller.
   */
  @NonNull
  public final View chunkEighth;

  @NonNull
  public final View chunkFifth;

  @NonNull
  public final View chunkFour;

  @NonNull
  public final View chunkNinth;

  @NonNull
  public final View chunkOne;

  @NonNull
  public final View chunkSeventh;

  @NonNull
  public final View chunkSixth;

  @NonNull
  public final View chunkTenth;

  @NonNull
  public final View chunkThree;

  @NonNull
  public final View chunkTwo;

  /**
   * The three card fields share one binding class, but each wraps a different child view, so they
   * are separate objects.
   */
  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard;

  @NonNull
  public final ShapeableImageView ivUserThumb;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardViewTwo;

  /**
   * Stores the already resolved views and does no checks of its own, because bind has ensured that
   * none is null before calling it.
   */
  private LayoutEbookSeriesLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeMore, @NonNull MaterialButton btnSeeMoreTwo,
      @NonNull View chunkEighth, @NonNull View chunkFifth, @NonNull View chunkFour,
      @NonNull View chunkNinth, @NonNull View chunkOne, @NonNull View chunkSeventh,
      @NonNull View chunkSixth, @NonNull View chunkTenth, @NonNull View chunkThree,
      @NonNull View chunkTwo,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard,
      @NonNull ShapeableImageView ivUserThumb, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView materialCardViewTwo) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.btnSeeMoreTwo = btnSeeMoreTwo;
    this.chunkEighth = chunkEighth;
    this.chunkFifth = chunkFifth;
    this.chunkFour = chunkFour;
    this.chunkNinth = chunkNinth;
    this.chunkOne = chunkOne;
    this.chunkSeventh = chunkSeventh;
    this.chunkSixth = chunkSixth;
    this.chunkTenth = chunkTenth;
    this.chunkThree = chunkThree;
    this.chunkTwo = chunkTwo;
    this.componentNovelVerticalLoadingFirstCard = componentNovelVerticalLoadingFirstCard;
    this.componentNovelVerticalLoadingSecondCard = componentNovelVerticalLoadingSecondCard;
    this.componentNovelVerticalLoadingThirdCard = componentNovelVerticalLoadingThirdCard;
    this.ivUserThumb = ivUserThumb;
    this.materialCardView = materialCardView;
    this.materialCardViewTwo = materialCardViewTwo;
  }

  /**
   * The return type is narrowed from the interface's View to ConstraintLayout, so callers can use
   * ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root from its XML
   * attributes, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutEbookSeriesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbookSeriesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can create fitting
    // layout parameters for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_ebook_series_loading, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, so a missing child still throws after the root
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All the id checking happens in bind; inflate only creates the tree and optionally attaches
    // it.
    return bind(root);
  }

  @NonNull
  public static LayoutEbookSeriesLoadingBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to the
    // id that failed; only a full pass reaches the constructor.
    missingId: {
      id = R.id.btnSeeMore;
      MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreTwo;
      MaterialButton btnSeeMoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreTwo == null) {
        break missingId;
      }

      id = R.id.chunkEighth;
      View chunkEighth = ViewBindings.findChildViewById(rootView, id);
      if (chunkEighth == null) {
        break missingId;
      }

      id = R.id.chunkFifth;
      View chunkFifth = ViewBindings.findChildViewById(rootView, id);
      if (chunkFifth == null) {
        break missingId;
      }

      // The order of these lookups decides what is reported: if both chunkFour and chunkNinth were
      // absent, only chunkFour would be named, because it is checked first.
      id = R.id.chunkFour;
      View chunkFour = ViewBindings.findChildViewById(rootView, id);
      if (chunkFour == null) {
        break missingId;
      }

      id = R.id.chunkNinth;
      View chunkNinth = ViewBindings.findChildViewById(rootView, id);
      if (chunkNinth == null) {
        break missingId;
      }

      id = R.id.chunkOne;
      View chunkOne = ViewBindings.findChildViewById(rootView, id);
      if (chunkOne == null) {
        break missingId;
      }

      id = R.id.chunkSeventh;
      View chunkSeventh = ViewBindings.findChildViewById(rootView, id);
      if (chunkSeventh == null) {
        break missingId;
      }

      id = R.id.chunkSixth;
      View chunkSixth = ViewBindings.findChildViewById(rootView, id);
      if (chunkSixth == null) {
        break missingId;
      }

      id = R.id.chunkTenth;
      View chunkTenth = ViewBindings.findChildViewById(rootView, id);
      if (chunkTenth == null) {
        break missingId;
      }

      id = R.id.chunkThree;
      View chunkThree = ViewBindings.findChildViewById(rootView, id);
      if (chunkThree == null) {
        break missingId;
      }

      id = R.id.chunkTwo;
      View chunkTwo = ViewBindings.findChildViewById(rootView, id);
      if (chunkTwo == null) {
        break missingId;
      }

      id = R.id.componentNovelVerticalLoadingFirstCard;
      View componentNovelVerticalLoadingFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingFirstCard == null) {
        break missingId;
      }
      // The found child is handed to the card binding's own bind, which wraps that subtree; this
      // happens before the next id is checked, so the cards are bound in first, second, third
      // order.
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
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingThirdCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingThirdCard);

      id = R.id.ivUserThumb;
      ShapeableImageView ivUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumb == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardViewTwo;
      MaterialCardView materialCardViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewTwo == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException, and only after every child lookup has succeeded.
      return new LayoutEbookSeriesLoadingBinding((ConstraintLayout) rootView, btnSeeMore,
          btnSeeMoreTwo, chunkEighth, chunkFifth, chunkFour, chunkNinth, chunkOne, chunkSeventh,
          chunkSixth, chunkTenth, chunkThree, chunkTwo,
          binding_componentNovelVerticalLoadingFirstCard,
          binding_componentNovelVerticalLoadingSecondCard,
          binding_componentNovelVerticalLoadingThirdCard, ivUserThumb, materialCardView,
          materialCardViewTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // chunkFifth is reported as the message prefix followed by a name ending in id/chunkFifth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
