/*
 * Declares the data-binding base for the item_chapter_list layout: twenty views as final fields,
 * plus two variables (an action handler and a chapter list item) held in protected fields for the
 * implementation. The static factories pass the layout ID to ViewDataBinding, which builds the
 * implementation class. The overloads without a component use DataBindingUtil's default one.
 * Callers supply the item and the handler through the abstract setters, and the subclass turns the
 * item into view state when bindings run.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

import app.binding.model.ChapterListItem;

public abstract class ItemChapterListBinding extends ViewDataBinding {
  @Nullable
  protected NovelActionHandler mEvent;

  /**
   * When null, the implementation binds default values (false, 0 and null) to the views.
   */
  @Nullable
  protected ChapterListItem mItem;

  /**
   * The barrier and guidelines only position other views and receive no bound values.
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
  public final AppCompatImageView imageViewChapterLock;

  @NonNull
  public final AppCompatImageView imageViewHidden;

  @NonNull
  public final AppCompatImageView imageViewIsAccessibility;

  @NonNull
  public final AppCompatImageView imageViewIsFree;

  @NonNull
  public final ConstraintLayout layoutChapter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView textIsFree;

  @NonNull
  public final MaterialTextView textNumber;

  @NonNull
  public final MaterialTextView textTime;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final View viewBanChapterSign;

  @NonNull
  public final View viewHiddenChapterSign;

  @NonNull
  public final View viewLineChapter;

  @NonNull
  public final View viewSelectChapter;

  @NonNull
  public final View viewVisitedChapter;

  /**
   * The views arrive already resolved and cast by the subclass; _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected ItemChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierIdChapter, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, AppCompatImageView imageViewChapterLock,
      AppCompatImageView imageViewHidden, AppCompatImageView imageViewIsAccessibility,
      AppCompatImageView imageViewIsFree, ConstraintLayout layoutChapter, LinearLayout linearLayout,
      MaterialTextView textIsFree, MaterialTextView textNumber, MaterialTextView textTime,
      MaterialTextView textTitle, View viewBanChapterSign, View viewHiddenChapterSign,
      View viewLineChapter, View viewSelectChapter, View viewVisitedChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierIdChapter = barrierIdChapter;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageViewChapterLock = imageViewChapterLock;
    this.imageViewHidden = imageViewHidden;
    this.imageViewIsAccessibility = imageViewIsAccessibility;
    this.imageViewIsFree = imageViewIsFree;
    this.layoutChapter = layoutChapter;
    this.linearLayout = linearLayout;
    this.textIsFree = textIsFree;
    this.textNumber = textNumber;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.viewBanChapterSign = viewBanChapterSign;
    this.viewHiddenChapterSign = viewHiddenChapterSign;
    this.viewLineChapter = viewLineChapter;
    this.viewSelectChapter = viewSelectChapter;
    this.viewVisitedChapter = viewVisitedChapter;
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the default component, no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent, so parent must then be
    // non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterListBinding>inflateInternal(inflater, R.layout.item_chapter_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChapterListBinding>inflateInternal(inflater, R.layout.item_chapter_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemChapterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from item_chapter_list.
    return (ItemChapterListBinding)bind(component, view, R.layout.item_chapter_list);
  }

  /**
   * Implementations store the handler in mEvent.
   */
  public abstract void setEvent(@Nullable NovelActionHandler event);

  /**
   * Implementations store the item in mItem and schedule a rebind.
   */
  public abstract void setItem(@Nullable ChapterListItem item);
}
