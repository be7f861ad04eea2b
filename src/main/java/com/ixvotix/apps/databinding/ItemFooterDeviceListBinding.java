/*
 * Declares the entry points for the device-list footer layout under the data-binding library. The
 * two short overloads fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those inflate the layout or bind an existing view through ViewDataBinding and return
 * the result as this type.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFooterDeviceListBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * straight to ViewDataBinding.
   */
  protected ItemFooterDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFooterDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFooterDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemFooterDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned binding's root is
    // detached.
    return ViewDataBinding.<ItemFooterDeviceListBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_footer_device_list, null, false, component);
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemFooterDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the given layout id.
    return (ItemFooterDeviceListBinding)bind(component, view, com.ixvotix.apps.R.layout.item_footer_device_list);
  }
}
