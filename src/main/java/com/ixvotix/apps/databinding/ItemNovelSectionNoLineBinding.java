/*
 * Declares the binding for the novel section layout variant without a line: one text view field
 * plus item and handler variables. Its static factories delegate to ViewDataBinding to inflate or
 * bind and return the concrete binding registered for that layout.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

import app.binding.model.ButtonTitleItem;

/**
 * Abstract; a concrete subclass provides the variable setters and the binding pass.
 */
public abstract class ItemNovelSectionNoLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Item variable holding the title data; may be null.
   */
  protected ButtonTitleItem mItem;

  protected NovelActionHandler mEvent;

  /**
   * Stores only the title view after the base class is set up with the component, root and tracked
   * field count.
   */
  protected ItemNovelSectionNoLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable ButtonTitleItem item);

  public abstract void setEvent(@Nullable NovelActionHandler event);

  /**
   * Uses the default component from DataBindingUtil; attachToRoot true adds the inflated view to
   * root.
   */
  @NonNull
  public static ItemNovelSectionNoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNovelSectionNoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelSectionNoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNovelSectionNoLineBinding>inflateInternal(inflater, R.layout.item_novel_section_no_line, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no container layout params until the
   * caller adds it.
   */
  @NonNull
  @Deprecated
  public static ItemNovelSectionNoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNovelSectionNoLineBinding>inflateInternal(inflater, R.layout.item_novel_section_no_line, null, false, component);
  }

  public static ItemNovelSectionNoLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNovelSectionNoLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for this layout id on an existing view; the cast assumes that
    // binding extends this type.
    return (ItemNovelSectionNoLineBinding)bind(component, view, R.layout.item_novel_section_no_line);
  }
}
