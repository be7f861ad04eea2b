/*
 * Binds the item_on_boarding_novel_recommend_forever_type layout: a material card root with two
 * images, a constraint container, a guideline and a text view. bind looks up five children in
 * order, takes the root itself as cardView, and throws naming the first one that is absent. Both
 * inflate overloads create the layout and then go through bind, so the same checks apply however
 * the binding is made.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOnBoardingNovelRecommendForeverTypeBinding implements ViewBinding {
  /**
   * Same view as cardView; bind fills both from rootView.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout categoryContainer;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView ivSomSom;

  @NonNull
  public final AppCompatTextView tvNovelCat;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private ItemOnBoardingNovelRecommendForeverTypeBinding(@NonNull MaterialCardView rootCard,
      @NonNull AppCompatImageView background, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout categoryContainer, @NonNull Guideline guidelineCenter,
      @NonNull AppCompatImageView ivSomSom, @NonNull AppCompatTextView tvNovelCat) {
    this.rootCard = rootCard;
    this.background = background;
    this.cardView = cardView;
    this.categoryContainer = categoryContainer;
    this.guidelineCenter = guidelineCenter;
    this.ivSomSom = ivSomSom;
    this.tvNovelCat = tvNovelCat;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemOnBoardingNovelRecommendForeverTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnBoardingNovelRecommendForeverTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_on_boarding_novel_recommend_forever_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The background lookup runs before the root cast. So a root of the wrong type that also lacks
   * background reports the missing background rather than a ClassCastException.
   */
  @NonNull
  public static ItemOnBoardingNovelRecommendForeverTypeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root cannot be missing. id still holds the background id here, but the next step
      // overwrites it before any break, so that stale value is never reported.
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

      id = R.id.ivSomSom;
      AppCompatImageView ivSomSom = ViewBindings.findChildViewById(rootView, id);
      if (ivSomSom == null) {
        break missingId;
      }

      id = R.id.tvNovelCat;
      AppCompatTextView tvNovelCat = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelCat == null) {
        break missingId;
      }

      // All five lookups succeeded; rootView fills both rootCard and cardView.
      return new ItemOnBoardingNovelRecommendForeverTypeBinding((MaterialCardView) rootView,
          background, cardView, categoryContainer, guidelineCenter, ivSomSom, tvNovelCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
