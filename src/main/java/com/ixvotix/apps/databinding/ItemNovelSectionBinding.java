/*
 * Declares the typed face of the novel section layout's data binding: seven view references plus
 * two bindable variables. One variable is an item supplying texts and a button type, the other an
 * action handler for clicks. The static inflate and bind methods delegate to ViewDataBinding,
 * which picks the concrete binding registered for the layout. Callers therefore receive an
 * instance whose setItem and setEvent schedule a rebind of the views.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

import app.binding.model.SeeMoreItem;

/**
 * Abstract so the concrete class supplies the variable setters and the binding pass; only view
 * fields, variables and factory methods live here.
 */
public abstract class ItemNovelSectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSeeMore;

  @NonNull
  public final AppCompatImageView ivSeeMore;

  @NonNull
  public final ConstraintLayout rootItemNovelSection;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  @NonNull
  public final AppCompatTextView tvSubSectionTitle;

  @NonNull
  public final View viewLineBottomSection;

  @NonNull
  public final View viewSectionClick;

  /**
   * Current item variable, read by the concrete class during binding; null is allowed and leaves
   * the item-derived values null.
   */
  protected SeeMoreItem mItem;

  /**
   * Handler passed to the click binding of the section view; null is accepted.
   */
  protected NovelActionHandler mEvent;

  /**
   * _localFieldCount tells the base class how many observable objects it tracks for change
   * callbacks.
   */
  protected ItemNovelSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSeeMore, AppCompatImageView ivSeeMore, ConstraintLayout rootItemNovelSection,
      AppCompatTextView tvSectionTitle, AppCompatTextView tvSubSectionTitle,
      View viewLineBottomSection, View viewSectionClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeMore = btnSeeMore;
    this.ivSeeMore = ivSeeMore;
    this.rootItemNovelSection = rootItemNovelSection;
    this.tvSectionTitle = tvSectionTitle;
    this.tvSubSectionTitle = tvSubSectionTitle;
    this.viewLineBottomSection = viewLineBottomSection;
    this.viewSectionClick = viewSectionClick;
  }

  /**
   * The concrete class stores the item, marks it changed and requests a rebind, so the texts
   * refresh on the next binding pass.
   */
  public abstract void setItem(@Nullable SeeMoreItem item);

  public abstract void setEvent(@Nullable NovelActionHandler event);

  @NonNull
  public static ItemNovelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNovelSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout; when attachToRoot is true the inflated view is
    // also added to root.
    return ViewDataBinding.<ItemNovelSectionBinding>inflateInternal(inflater, R.layout.item_novel_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNovelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNovelSectionBinding>inflateInternal(inflater, R.layout.item_novel_section, null, false, component);
  }

  public static ItemNovelSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNovelSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for this layout id and builds it on the view; the cast
    // relies on that binding extending this type.
    return (ItemNovelSectionBinding)bind(component, view, R.layout.item_novel_section);
  }
}
