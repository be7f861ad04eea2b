/*
 * Declares the data-binding contract for a button row: typed view fields, two bindable variables
 * (a ButtonTextItem and a CoverActionsHandler) and static factories. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with item_novel_button.
 * ItemNovelButtonBindingImpl implements the setters that store into item and actionHandler and
 * schedule a rebind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;

import app.binding.model.ButtonTextItem;

public abstract class ItemNovelButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final View topLine;

  /**
   * Written by the subclass setters and read when the subclass executes its bindings; null is
   * allowed.
   */
  protected ButtonTextItem item;

  protected CoverActionsHandler actionHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemNovelButtonBindingImpl passes 0.
   */
  protected ItemNovelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout rootLayout, TextView buttonText, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.buttonText = buttonText;
    this.topLine = topLine;
  }

  public abstract void setItem(@Nullable ButtonTextItem item);

  public abstract void setActionHandler(@Nullable CoverActionsHandler actionHandler);

  @NonNull
  public static ItemNovelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component registered through DataBindingUtil, which is null if
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNovelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handled by the library, and the layout id ties the result to the subclass
    // created for item_novel_button.
    return ViewDataBinding.<ItemNovelButtonBinding>inflateInternal(inflater, R.layout.item_novel_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNovelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNovelButtonBinding>inflateInternal(inflater, R.layout.item_novel_button, null, false, component);
  }

  /**
   * The view must be the root of an item_novel_button layout for the cast in the overload below to
   * succeed.
   */
  public static ItemNovelButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNovelButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id; a view from another layout does not yield
    // this binding.
    return (ItemNovelButtonBinding)bind(component, view, R.layout.item_novel_button);
  }
}
