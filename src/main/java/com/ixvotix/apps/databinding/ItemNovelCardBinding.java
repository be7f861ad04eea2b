/*
 * Declares the abstract data-binding class for the novel search-result card layout. It exposes
 * typed references to the card, its ConstraintLayout helpers (guidelines and barriers) and its
 * text and image views. It also declares two bindable variables: the SearchResultNovelItem shown
 * on the card and an EventActions handler. Subclasses supply setItem and setEvent, while this
 * class holds the current values and the inflate and bind entry points. Each inflate or bind
 * overload without a component passes DataBindingUtil's default component to its deprecated
 * counterpart.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.model.recycler.SearchResultNovelItem;
import com.ixvotix.apps.ui.novelcommon.EventActions;
import com.google.android.material.card.MaterialCardView;

/**
 * The concrete behaviour, meaning dirty tracking and the pushing of item values into the views,
 * belongs to a subclass, which the runtime creates from the item_novel_card layout id.
 */
public abstract class ItemNovelCardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierDescription;

  @NonNull
  public final Barrier barrierHeaderCard;

  @NonNull
  public final MaterialCardView cardNovel;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout novelCardView;

  @NonNull
  public final TextView textLastUpdate;

  @NonNull
  public final TextView tvCountChapter;

  @NonNull
  public final TextView tvCountView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNovelName;

  @NonNull
  public final TextView tvSubCategoryNovel;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleLastUpdate;

  @NonNull
  public final TextView tvTitleWriterName;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWriterName;

  /**
   * Typed as a plain View, so callers get no widget-specific methods for this child.
   */
  @NonNull
  public final View viewDescriptionNovelCard;

  /**
   * Set only through setEvent in a subclass; getEvent reads it back, and it may be null.
   */
  @Bindable
  protected EventActions mEvent;

  /**
   * The card's data source; a subclass reads it when it rebinds, and it may be null.
   */
  @Bindable
  protected SearchResultNovelItem mItem;

  protected ItemNovelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierDescription, Barrier barrierHeaderCard, MaterialCardView cardNovel,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      ImageView imageView4, ConstraintLayout novelCardView, TextView textLastUpdate,
      TextView tvCountChapter, TextView tvCountView, TextView tvDescription, TextView tvNovelName,
      TextView tvSubCategoryNovel, TextView tvTag, TextView tvTitleCategory,
      TextView tvTitleLastUpdate, TextView tvTitleWriterName, TextView tvView,
      TextView tvWriterName, View viewDescriptionNovelCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierDescription = barrierDescription;
    this.barrierHeaderCard = barrierHeaderCard;
    this.cardNovel = cardNovel;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageView4 = imageView4;
    this.novelCardView = novelCardView;
    this.textLastUpdate = textLastUpdate;
    this.tvCountChapter = tvCountChapter;
    this.tvCountView = tvCountView;
    this.tvDescription = tvDescription;
    this.tvNovelName = tvNovelName;
    this.tvSubCategoryNovel = tvSubCategoryNovel;
    this.tvTag = tvTag;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleLastUpdate = tvTitleLastUpdate;
    this.tvTitleWriterName = tvTitleWriterName;
    this.tvView = tvView;
    this.tvWriterName = tvWriterName;
    this.viewDescriptionNovelCard = viewDescriptionNovelCard;
  }

  /**
   * Subclasses decide whether a new event value triggers a rebind.
   */
  public abstract void setEvent(@Nullable EventActions Event);

  @Nullable
  public EventActions getEvent() {
    return mEvent;
  }

  /**
   * Subclasses store the item here and decide how a change is propagated to the views.
   */
  public abstract void setItem(@Nullable SearchResultNovelItem Item);

  @Nullable
  public SearchResultNovelItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNovelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent variant: the card is inflated detached and receives no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNovelCardBinding>inflateInternal(inflater, R.layout.item_novel_card, null, false, component);
  }

  @NonNull
  public static ItemNovelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the parent and the attach flag go straight to the runtime, which inflates
    // item_novel_card and creates the matching concrete binding.
    return ViewDataBinding.<ItemNovelCardBinding>inflateInternal(inflater, R.layout.item_novel_card, root, attachToRoot, component);
  }

  public static ItemNovelCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNovelCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to item_novel_card; the cast holds only if the runtime maps that
    // layout id to a subclass of this class.
    return (ItemNovelCardBinding)bind(component, view, R.layout.item_novel_card);
  }
}
