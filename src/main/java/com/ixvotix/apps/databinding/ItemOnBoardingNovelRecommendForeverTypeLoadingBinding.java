/*
 * Binds the item_on_boarding_novel_recommend_forever_type_loading layout: a material card root
 * with a constraint container, two guidelines and two plain views. bind first takes the root as
 * cardView, then looks up five children in order and throws naming the first missing one. Both
 * inflate overloads create the layout and finish by calling bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOnBoardingNovelRecommendForeverTypeLoadingBinding implements ViewBinding {
  /**
   * Shares its object with cardView, since bind passes rootView into both.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout categoryContainer;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final View viewCategory;

  @NonNull
  public final View viewTitleNovel;

  /**
   * Private; it only stores references that bind has already checked.
   */
  private ItemOnBoardingNovelRecommendForeverTypeLoadingBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout categoryContainer,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineLeft,
      @NonNull View viewCategory, @NonNull View viewTitleNovel) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.categoryContainer = categoryContainer;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLeft = guidelineLeft;
    this.viewCategory = viewCategory;
    this.viewTitleNovel = viewTitleNovel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemOnBoardingNovelRecommendForeverTypeLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnBoardingNovelRecommendForeverTypeLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_on_boarding_novel_recommend_forever_type_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast comes before any lookup, so a root that is not a MaterialCardView fails with
   * ClassCastException before any id is checked. Java's definite-assignment rule still holds
   * because every break follows an assignment to id.
   */
  @NonNull
  public static ItemOnBoardingNovelRecommendForeverTypeLoadingBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.categoryContainer;
      ConstraintLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      View viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      id = R.id.viewTitleNovel;
      View viewTitleNovel = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleNovel == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemOnBoardingNovelRecommendForeverTypeLoadingBinding((MaterialCardView) rootView,
          cardView, categoryContainer, guidelineCenter, guidelineLeft, viewCategory, viewTitleNovel);
    }
    // With several children absent, only the first in lookup order is named; for example, if
    // guidelineLeft and viewTitleNovel are missing, guidelineLeft is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
