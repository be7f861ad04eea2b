/*
 * Entry points for the device-list header layout under the data-binding library. The short inflate
 * and bind forms pass DataBindingUtil's default component to the deprecated overloads. Those
 * either inflate the layout detached or bind an existing view, then cast the result to this type.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderDeviceListBinding extends ViewDataBinding {
  /**
   * Passes the count of watched observable fields to ViewDataBinding unchanged.
   */
  protected ItemHeaderDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHeaderDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeaderDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemHeaderDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root to a container itself.
    return ViewDataBinding.<ItemHeaderDeviceListBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_header_device_list, null, false, component);
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemHeaderDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this layout's binding for the given layout id.
    return (ItemHeaderDeviceListBinding)bind(component, view, com.ixvotix.apps.R.layout.item_header_device_list);
  }
}
