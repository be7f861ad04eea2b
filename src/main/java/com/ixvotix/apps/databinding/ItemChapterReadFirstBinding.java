/*
 * Declares the view handles and bound variables for the read-first chapter row, plus static
 * factories that inflate or attach to the item_chapter_read_first layout. Its views match the
 * locked-chapter row except that chapterLayout, discountRateText and originalPriceText are absent,
 * and its item is a ChapterCommerceItem rather than a CommerceNovelItem. Subclasses pass every
 * view into the constructor in its parameter order and implement the three setters. The factories
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which hand the layout id to ViewDataBinding.inflateInternal or bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.binding.events.NovelActionHandler;
import app.binding.model.ChapterCommerceItem;
import purchase.PurchaseEventListener;

/**
 * Chapter Read First
 */
public abstract class ItemChapterReadFirstBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierIdChapter;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTopPrice;

  @NonNull
  public final Guideline guidelineBottomPrice;

  @NonNull
  public final AppCompatImageView ivCoinPrice;

  @NonNull
  public final AppCompatImageView ivDiscountBadge;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView chapterIdText;

  @NonNull
  public final MaterialTextView lastUpdateText;

  @NonNull
  public final MaterialTextView percentText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View selectView;

  @NonNull
  public final View readView;

  /**
   * Row data held in a protected field so the subclass's setter and binding code can read it.
   */
  protected ChapterCommerceItem mItem;

  /**
   * Purchase receiver held for the subclass; nothing in this class reads it.
   */
  protected PurchaseEventListener mPurchaseAction;

  protected NovelActionHandler mEvent;

  /**
   * The guideline order here differs from the locked-chapter row, with guidelineTop before
   * guidelineLeft, so a subclass must follow this signature and not that one.
   */
  protected ItemChapterReadFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierIdChapter, Guideline guidelineBottom, Guideline guidelineTop,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTopPrice,
      Guideline guidelineBottomPrice, AppCompatImageView ivCoinPrice,
      AppCompatImageView ivDiscountBadge, ConstraintLayout rootLayout,
      ConstraintLayout discountLayout, MaterialTextView titleText, MaterialTextView priceText,
      MaterialTextView chapterIdText, MaterialTextView lastUpdateText,
      MaterialTextView percentText, View backgroundView, View lineView, View selectView,
      View readView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierIdChapter = barrierIdChapter;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTopPrice = guidelineTopPrice;
    this.guidelineBottomPrice = guidelineBottomPrice;
    this.ivCoinPrice = ivCoinPrice;
    this.ivDiscountBadge = ivDiscountBadge;
    this.rootLayout = rootLayout;
    this.discountLayout = discountLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.chapterIdText = chapterIdText;
    this.lastUpdateText = lastUpdateText;
    this.percentText = percentText;
    this.backgroundView = backgroundView;
    this.lineView = lineView;
    this.selectView = selectView;
    this.readView = readView;
  }

  public abstract void setItem(@Nullable ChapterCommerceItem item);

  public abstract void setPurchaseAction(@Nullable PurchaseEventListener purchaseAction);

  public abstract void setEvent(@Nullable NovelActionHandler event);

  /**
   * attachToRoot true adds the inflated root to root; false only takes layout parameters from
   * root.
   */
  @NonNull
  public static ItemChapterReadFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching it to one.
   */
  @NonNull
  public static ItemChapterReadFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads delegate here with the default component, so this overload still
   * performs the inflation.
   */
  @Deprecated
  @NonNull
  public static ItemChapterReadFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterReadFirstBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_chapter_read_first, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChapterReadFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChapterReadFirstBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_chapter_read_first, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_chapter_read_first rather than inflating a new one.
   */
  public static ItemChapterReadFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the data-binding library which binding to build for the given view.
   */
  @Deprecated
  public static ItemChapterReadFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChapterReadFirstBinding)bind(component, view, com.ixvotix.apps.R.layout.item_chapter_read_first);
  }
}
