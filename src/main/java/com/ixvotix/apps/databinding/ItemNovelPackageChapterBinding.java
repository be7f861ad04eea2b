/*
 * Wraps the views of the item_novel_package_chapter layout in typed final fields. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required child below the
 * root; it stops at the first one that is missing and reports it by resource name, and otherwise
 * hands all the views to the private constructor. The root must be a ConstraintLayout and is kept
 * twice: as rootLayout, which getRoot returns, and as the public chapterLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemNovelPackageChapterBinding implements ViewBinding {
  /**
   * Same object as chapterLayout; bind fills both fields from rootView.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The barrier and the four guidelines only position other views, yet bind requires each of them,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierIdChapter;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivStatusPurchasedChapter;

  @NonNull
  public final ConstraintLayout chapterLayout;

  @NonNull
  public final MaterialTextView tvOrder;

  @NonNull
  public final MaterialTextView tvTitleChapter;

  private ItemNovelPackageChapterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Barrier barrierIdChapter, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView ivStatusPurchasedChapter,
      @NonNull ConstraintLayout chapterLayout, @NonNull MaterialTextView tvOrder,
      @NonNull MaterialTextView tvTitleChapter) {
    this.rootLayout = rootLayout;
    this.barrierIdChapter = barrierIdChapter;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivStatusPurchasedChapter = ivStatusPurchasedChapter;
    this.chapterLayout = chapterLayout;
    this.tvOrder = tvOrder;
    this.tvTitleChapter = tvTitleChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so layout params that need a parent are not created for the root.
   */
  @NonNull
  public static ItemNovelPackageChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelPackageChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent's
    // type; attachToParent then decides whether to add the root, and a true value requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_novel_package_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelPackageChapterBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // If the layout lacks a child, e.g. guidelineRight, the first three lookups pass and id is
    // R.id.guidelineRight when the break leaves this block.
    missingId: {
      id = R.id.barrierIdChapter;
      Barrier barrierIdChapter = ViewBindings.findChildViewById(rootView, id);
      if (barrierIdChapter == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivStatusPurchasedChapter;
      AppCompatImageView ivStatusPurchasedChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPurchasedChapter == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a rootView that is not a ConstraintLayout
      // throws ClassCastException here instead of producing the missing-view error.
      ConstraintLayout chapterLayout = (ConstraintLayout) rootView;

      id = R.id.tvOrder;
      MaterialTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvTitleChapter;
      MaterialTextView tvTitleChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChapter == null) {
        break missingId;
      }

      return new ItemNovelPackageChapterBinding((ConstraintLayout) rootView, barrierIdChapter,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, ivStatusPurchasedChapter,
          chapterLayout, tvOrder, tvTitleChapter);
    }
    // Reached only by a break, with id still holding the last id tried; getResourceName turns that
    // id into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
