/*
 * Declares the data-binding base for item_chapter_list_loading: five guidelines and four line
 * views as final fields, and no variables. Its static factories pass the layout ID to
 * ViewDataBinding, which builds the matching implementation. The overloads without a component
 * pass DataBindingUtil's default one. The inflate overloads differ only in whether a parent and an
 * attach flag are given.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public abstract class ItemChapterListLoadingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelinebottom;

  @NonNull
  public final Guideline guidelinemiddle;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottomLeft;

  @NonNull
  public final View lineBottomRight;

  @NonNull
  public final View lineTop;

  /**
   * The views arrive already resolved by the implementation; _localFieldCount counts the
   * observable fields it tracks.
   */
  protected ItemChapterListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      Guideline guidelinebottom, Guideline guidelinemiddle, View lineBottom, View lineBottomLeft,
      View lineBottomRight, View lineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.guidelinebottom = guidelinebottom;
    this.guidelinemiddle = guidelinemiddle;
    this.lineBottom = lineBottom;
    this.lineBottomLeft = lineBottomLeft;
    this.lineBottomRight = lineBottomRight;
    this.lineTop = lineTop;
  }

  @NonNull
  public static ItemChapterListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach through the deprecated overload, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChapterListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent, which must then be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChapterListLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterListLoadingBinding>inflateInternal(inflater, R.layout.item_chapter_list_loading, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemChapterListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false.
    return ViewDataBinding.<ItemChapterListLoadingBinding>inflateInternal(inflater, R.layout.item_chapter_list_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemChapterListLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this class, so the view must have been inflated from
    // item_chapter_list_loading.
    return (ItemChapterListLoadingBinding)bind(component, view, R.layout.item_chapter_list_loading);
  }
}
