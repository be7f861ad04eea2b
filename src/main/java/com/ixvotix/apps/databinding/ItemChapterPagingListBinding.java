/*
 * Declares the view handles of the chapter paging list row, plus static factories for the
 * item_chapter_paging_list layout. The subclass passes every view into the constructor. The
 * factories hand the layout id to ViewDataBinding.inflateInternal or bind, and use
 * DataBindingUtil.getDefaultComponent() unless a component is given.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Chapter Paging List
 */
public abstract class ItemChapterPagingListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View selectorView;

  /**
   * Each argument is stored unchanged, so the subclass must supply its views in this parameter
   * order.
   */
  protected ItemChapterPagingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineCenter, ConstraintLayout rootLayout,
      TextView titleText, TextView subtitleText, View bottomLineView, View selectorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineCenter = guidelineCenter;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomLineView = bottomLineView;
    this.selectorView = selectorView;
  }

  /**
   * Only parentless inflation is offered here, so the inflated root gets no layout parameters from
   * a container at this point.
   */
  @NonNull
  public static ItemChapterPagingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterPagingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChapterPagingListBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_chapter_paging_list, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemChapterPagingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterPagingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChapterPagingListBinding)bind(component, view, com.ixvotix.apps.R.layout.item_chapter_paging_list);
  }
}
