/*
 * Wraps the views of the item_novel_ebook_card layout so callers reach each child through a typed
 * field. Both inflate overloads end in bind. bind resolves every required child ID under the root,
 * hands the included discount-timer layout to its own binding, and passes the results to the
 * private constructor. A missing ID aborts bind with a NullPointerException that names that
 * resource, so a built instance holds non-null references in all its fields. The fields are final
 * and set once, so a binding reflects the view tree as it stood at bind time.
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

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNovelEbookCardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as rootContainer, since bind
   * casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView badgeDiscountExpired;

  @NonNull
  public final Barrier barrierDiscount;

  @NonNull
  public final Barrier barrierTitleContent;

  @NonNull
  public final Barrier barrierTitleTop;

  @NonNull
  public final ConstraintLayout dateTimeLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final ShapeableImageView ivNovelEBookThumb;

  @NonNull
  public final AppCompatImageView ivOptionMore;

  /**
   * Nested binding for the included timer layout, built by running its own bind on the view found
   * under R.id.layoutDiscountTimer; that is why the field name differs from the layout ID.
   */
  @NonNull
  public final ItemTimerDiscountCampaignBinding discountTimerBinding;

  /**
   * An alias of the root view rather than a looked-up child, so no missing-ID check applies to it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final MaterialTextView tvCategory;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceOriginal;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTitleEBookNovel;

  @NonNull
  public final MaterialTextView tvWriterName;

  @NonNull
  public final View viewOptionMore;

  private ItemNovelEbookCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView badgeDiscountExpired, @NonNull Barrier barrierDiscount,
      @NonNull Barrier barrierTitleContent, @NonNull Barrier barrierTitleTop,
      @NonNull ConstraintLayout dateTimeLayout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivCoin, @NonNull ShapeableImageView ivNovelEBookThumb,
      @NonNull AppCompatImageView ivOptionMore,
      @NonNull ItemTimerDiscountCampaignBinding discountTimerBinding,
      @NonNull ConstraintLayout rootContainer, @NonNull MaterialTextView tvCategory,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvPriceOriginal,
      @NonNull MaterialTextView tvTime, @NonNull MaterialTextView tvTitleEBookNovel,
      @NonNull MaterialTextView tvWriterName, @NonNull View viewOptionMore) {
    this.rootView = rootView;
    this.badgeDiscountExpired = badgeDiscountExpired;
    this.barrierDiscount = barrierDiscount;
    this.barrierTitleContent = barrierTitleContent;
    this.barrierTitleTop = barrierTitleTop;
    this.dateTimeLayout = dateTimeLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivCoin = ivCoin;
    this.ivNovelEBookThumb = ivNovelEBookThumb;
    this.ivOptionMore = ivOptionMore;
    this.discountTimerBinding = discountTimerBinding;
    this.rootContainer = rootContainer;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvTime = tvTime;
    this.tvTitleEBookNovel = tvTitleEBookNovel;
    this.tvWriterName = tvWriterName;
    this.viewOptionMore = viewOptionMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelEbookCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelEbookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted: with true, LayoutInflater
    // would return the parent instead of the inflated layout, and bind needs the layout itself;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_novel_ebook_card, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelEbookCardBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup, so after a break this holds the ID of the first
    // missing view in the order checked here; for example, if tvDate and tvPrice are both absent,
    // the error names tvDate.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.badgeDiscountExpired;
      // Searches the root's descendants for the ID and yields null when no view carries it.
      MaterialTextView badgeDiscountExpired = ViewBindings.findChildViewById(rootView, id);
      if (badgeDiscountExpired == null) {
        break missingId;
      }

      id = R.id.barrierDiscount;
      Barrier barrierDiscount = ViewBindings.findChildViewById(rootView, id);
      if (barrierDiscount == null) {
        break missingId;
      }

      id = R.id.barrierTitleContent;
      Barrier barrierTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleContent == null) {
        break missingId;
      }

      id = R.id.barrierTitleTop;
      Barrier barrierTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleTop == null) {
        break missingId;
      }

      id = R.id.dateTimeLayout;
      ConstraintLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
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

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivNovelEBookThumb;
      ShapeableImageView ivNovelEBookThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelEBookThumb == null) {
        break missingId;
      }

      id = R.id.ivOptionMore;
      AppCompatImageView ivOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMore == null) {
        break missingId;
      }

      // The included timer layout is found as a plain View and then bound by
      // ItemTimerDiscountCampaignBinding, whose bind checks its inner views before the remaining
      // lookups here run.
      id = R.id.layoutDiscountTimer;
      View layoutDiscountTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountTimer == null) {
        break missingId;
      }
      ItemTimerDiscountCampaignBinding discountTimerBinding = ItemTimerDiscountCampaignBinding.bind(layoutDiscountTimer);

      // The root itself is reused rather than searched; this cast throws ClassCastException, not
      // the NullPointerException below, if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tvCategory;
      MaterialTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      MaterialTextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleEBookNovel;
      MaterialTextView tvTitleEBookNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEBookNovel == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      MaterialTextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      id = R.id.viewOptionMore;
      View viewOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionMore == null) {
        break missingId;
      }

      // This cast repeats the one above, so rootView and rootContainer end up as the same object.
      return new ItemNovelEbookCardBinding((ConstraintLayout) rootView, badgeDiscountExpired,
          barrierDiscount, barrierTitleContent, barrierTitleTop, dateTimeLayout, guidelineEnd,
          guidelineStart, guidelineTop, ivCoin, ivNovelEBookThumb, ivOptionMore, discountTimerBinding,
          rootContainer, tvCategory, tvDate, tvDescription, tvPrice, tvPriceOriginal, tvTime,
          tvTitleEBookNovel, tvWriterName, viewOptionMore);
    }
    // Turns the numeric ID into its resource name, so the message reads like
    // "com.ixvotix.apps:id/tvPrice" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so this reports the ID that was set last before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
