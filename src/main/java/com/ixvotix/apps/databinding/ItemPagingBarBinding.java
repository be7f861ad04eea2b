/*
 * Declares the abstract data-binding base for the item_paging_bar layout, a bar with previous,
 * next and select-page controls plus a page label. It holds the ten views and the two variables, a
 * CoverActionsHandler and a ChapterPagingItem, that the generated subclass binds. Every inflate
 * overload ends in inflateInternal with that layout, and bind wraps a view that was already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import app.binding.model.ChapterPagingItem;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;

public abstract class ItemPagingBarBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView nextPageButton;

  @NonNull
  public final ImageView previousPageButton;

  @NonNull
  public final ImageView selectPageIcon;

  /**
   * Also the layout root in the subclass, which passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView pageText;

  /**
   * Each touch View is a separate tap target beside its ImageView button; the subclass attaches
   * the click listeners to these views, not to the buttons.
   */
  @NonNull
  public final View nextPageTouch;

  @NonNull
  public final View previousPageTouch;

  @NonNull
  public final View selectPageTouch;

  /**
   * Protected so the subclass can read it, both while binding and when a tap arrives; it is
   * written only by setActionHandler.
   */
  protected CoverActionsHandler mActionHandler;

  /**
   * The paging state the subclass reads to set button visibility and the page label; it is written
   * only by setItem.
   */
  protected ChapterPagingItem mItem;

  /**
   * The views arrive already located by the subclass and are stored without checks.
   */
  protected ItemPagingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, ImageView nextPageButton,
      ImageView previousPageButton, ImageView selectPageIcon, ConstraintLayout rootLayout,
      TextView pageText, View nextPageTouch, View previousPageTouch, View selectPageTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.nextPageButton = nextPageButton;
    this.previousPageButton = previousPageButton;
    this.selectPageIcon = selectPageIcon;
    this.rootLayout = rootLayout;
    this.pageText = pageText;
    this.nextPageTouch = nextPageTouch;
    this.previousPageTouch = previousPageTouch;
    this.selectPageTouch = selectPageTouch;
  }

  /**
   * The subclass marks a dirty bit, raises a property change and schedules a rebind.
   */
  public abstract void setActionHandler(@Nullable CoverActionsHandler actionHandler);

  /**
   * Same pattern as setActionHandler, with a different dirty bit and property id.
   */
  public abstract void setItem(@Nullable ChapterPagingItem chapterPagingItem);

  @NonNull
  public static ItemPagingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * see {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} 
   */
  @NonNull
  @Deprecated
  public static ItemPagingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attach false, so the returned root view has no parent.
    return ViewDataBinding.<ItemPagingBarBinding>inflateInternal(inflater, R.layout.item_paging_bar, null, false, component);
  }

  @NonNull
  public static ItemPagingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * see {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)} 
   */
  @NonNull
  @Deprecated
  public static ItemPagingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; root and attachToRoot go unchanged to inflateInternal.
    return ViewDataBinding.<ItemPagingBarBinding>inflateInternal(inflater, R.layout.item_paging_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPagingBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * see {@link #bind(View, Object)} 
   */
  @Deprecated
  public static ItemPagingBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_paging_bar.
    return (ItemPagingBarBinding)bind(component, view, R.layout.item_paging_bar);
  }
}
