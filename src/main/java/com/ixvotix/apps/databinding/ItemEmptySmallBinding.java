/*
 * Declares the data-binding type for item_empty_small; the concrete behaviour lives in
 * ItemEmptySmallBindingImpl. The plain inflate and bind entry points fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads hand
 * R.layout.item_empty_small to ViewDataBinding's inflateInternal or bind, so every path ends in
 * the library choosing the binding for that layout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public abstract class ItemEmptySmallBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding tracks; ItemEmptySmallBindingImpl
   * passes 0.
   */
  protected ItemEmptySmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEmptySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptySmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so the library attaches the view to root only when
    // it is true.
    return ViewDataBinding.<ItemEmptySmallBinding>inflateInternal(inflater, R.layout.item_empty_small, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEmptySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to build params
    // from.
    return ViewDataBinding.<ItemEmptySmallBinding>inflateInternal(inflater, R.layout.item_empty_small, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemEmptySmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so the view should come from item_empty_small.
    return (ItemEmptySmallBinding)ViewDataBinding.bind(component, view, R.layout.item_empty_small);
  }
}
