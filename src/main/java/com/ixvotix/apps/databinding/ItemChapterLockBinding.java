/*
 * Declares the view handles and bound variables for the locked-chapter list row, plus static
 * factories that inflate or attach to the item_chapter_lock layout. The subclass supplies every
 * view to the constructor and implements the three setters. The factories pass the layout id to
 * ViewDataBinding.inflateInternal or bind. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take an explicit
 * component.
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
import app.binding.model.CommerceNovelItem;
import purchase.PurchaseEventListener;

/**
 * Chapter Lock
 */
public abstract class ItemChapterLockBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierIdChapter;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottomPrice;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopPrice;

  @NonNull
  public final AppCompatImageView ivCoinPrice;

  @NonNull
  public final AppCompatImageView ivDiscountBadge;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final ConstraintLayout chapterLayout;

  @NonNull
  public final MaterialTextView discountRateText;

  @NonNull
  public final MaterialTextView chapterIdText;

  @NonNull
  public final MaterialTextView lastUpdateText;

  @NonNull
  public final MaterialTextView percentText;

  @NonNull
  public final MaterialTextView originalPriceText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View selectView;

  @NonNull
  public final View readView;

  /**
   * Row data that the subclass reads when it rebinds and again when the chapter row is clicked;
   * while null, the views receive default values.
   */
  protected CommerceNovelItem mItem;

  /**
   * Receiver of the purchase request; the subclass reads it at click time rather than at bind
   * time, so while it is null a click does nothing.
   */
  protected PurchaseEventListener mPurchaseAction;

  protected NovelActionHandler mEvent;

  /**
   * Each argument is kept unchanged in the matching final field, so the subclass must pass its
   * views in exactly this parameter order.
   */
  protected ItemChapterLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierIdChapter, Guideline guidelineBottom, Guideline guidelineBottomPrice,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      Guideline guidelineTopPrice, AppCompatImageView ivCoinPrice,
      AppCompatImageView ivDiscountBadge, ConstraintLayout rootLayout,
      ConstraintLayout discountLayout, ConstraintLayout chapterLayout,
      MaterialTextView discountRateText, MaterialTextView chapterIdText,
      MaterialTextView lastUpdateText, MaterialTextView percentText,
      MaterialTextView originalPriceText, MaterialTextView priceText, MaterialTextView titleText,
      View backgroundView, View lineView, View selectView, View readView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierIdChapter = barrierIdChapter;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottomPrice = guidelineBottomPrice;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.guidelineTopPrice = guidelineTopPrice;
    this.ivCoinPrice = ivCoinPrice;
    this.ivDiscountBadge = ivDiscountBadge;
    this.rootLayout = rootLayout;
    this.discountLayout = discountLayout;
    this.chapterLayout = chapterLayout;
    this.discountRateText = discountRateText;
    this.chapterIdText = chapterIdText;
    this.lastUpdateText = lastUpdateText;
    this.percentText = percentText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.backgroundView = backgroundView;
    this.lineView = lineView;
    this.selectView = selectView;
    this.readView = readView;
  }

  /**
   * The subclass stores the item and schedules a rebind of the row's texts, prices and visibility.
   */
  public abstract void setItem(@Nullable CommerceNovelItem item);

  /**
   * The subclass stores the listener without rewriting any view, since the click path reads the
   * field directly.
   */
  public abstract void setPurchaseAction(@Nullable PurchaseEventListener purchaseAction);

  public abstract void setEvent(@Nullable NovelActionHandler event);

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemChapterLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChapterLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated inflate overloads delegate here, so this overload still does the actual
   * inflation.
   */
  @Deprecated
  @NonNull
  public static ItemChapterLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterLockBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_chapter_lock, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChapterLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChapterLockBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_chapter_lock, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_chapter_lock instead of inflating a new one.
   */
  public static ItemChapterLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the data-binding library which binding to build for the given view.
   */
  @Deprecated
  public static ItemChapterLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChapterLockBinding)bind(component, view, com.ixvotix.apps.R.layout.item_chapter_lock);
  }
}
