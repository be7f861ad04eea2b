/*
 * Holds typed references to the views of the item_novel_card_loading layout, whose root is a
 * MaterialCardView holding five Guidelines, one ShapeableImageView and four plain Views. Both
 * inflate overloads end in bind, which resolves every child by ID and only then calls the private
 * constructor, so a binding never exists with a missing field. Callers read the public fields and
 * getRoot() instead of repeating findViewById lookups. When any child is absent, bind throws
 * rather than returning a partial binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances never change: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class ItemNovelCardLoadingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot() typed as
   * MaterialCardView, so callers need no cast.
   */
  @NonNull
  private final MaterialCardView cardView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelinePercent;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View viewCategory;

  @NonNull
  public final View viewDescriptionPrimary;

  @NonNull
  public final View viewDescriptionSecondary;

  @NonNull
  public final ShapeableImageView viewNovelThumb;

  @NonNull
  public final View viewTitleNovel;

  private ItemNovelCardLoadingBinding(@NonNull MaterialCardView cardView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelinePercent, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull View viewCategory,
      @NonNull View viewDescriptionPrimary, @NonNull View viewDescriptionSecondary,
      @NonNull ShapeableImageView viewNovelThumb, @NonNull View viewTitleNovel) {
    this.cardView = cardView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelinePercent = guidelinePercent;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.viewCategory = viewCategory;
    this.viewDescriptionPrimary = viewDescriptionPrimary;
    this.viewDescriptionSecondary = viewDescriptionSecondary;
    this.viewNovelThumb = viewNovelThumb;
    this.viewTitleNovel = viewTitleNovel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return cardView;
  }

  /**
   * With a null parent the root's layout_* attributes have no container to build layout params
   * from, so use the three-argument overload when the card goes into a list or other parent.
   */
  @NonNull
  public static ItemNovelCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated card rather than the
    // parent that inflate returns when attaching, which bind needs for its cast; the parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.item_novel_card_loading, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelCardLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out to the throw below while id still holds the ID being searched.
    // Lookups run alphabetically by ID name, so if viewCategory is absent, all five guidelines
    // have been found, id equals R.id.viewCategory, and later views are never searched.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelinePercent;
      Guideline guidelinePercent = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePercent == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      View viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      id = R.id.viewDescriptionPrimary;
      View viewDescriptionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionPrimary == null) {
        break missingId;
      }

      id = R.id.viewDescriptionSecondary;
      View viewDescriptionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionSecondary == null) {
        break missingId;
      }

      id = R.id.viewNovelThumb;
      ShapeableImageView viewNovelThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewNovelThumb == null) {
        break missingId;
      }

      id = R.id.viewTitleNovel;
      View viewTitleNovel = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleNovel == null) {
        break missingId;
      }

      // The cast needs the root to be a MaterialCardView; any other root type fails here with
      // ClassCastException, after all ten lookups have passed.
      return new ItemNovelCardLoadingBinding((MaterialCardView) rootView, guidelineBottom,
          guidelineEnd, guidelinePercent, guidelineStart, guidelineTop, viewCategory,
          viewDescriptionPrimary, viewDescriptionSecondary, viewNovelThumb, viewTitleNovel);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a package:type/entry
    // name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
