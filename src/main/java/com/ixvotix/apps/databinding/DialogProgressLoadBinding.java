/*
 * Declares the data-binding type for the dialog_progress_load layout, which exposes no views or
 * variables to callers. Every static inflate and bind method ends in the library's inflateInternal
 * or bind with this layout's id, and the library returns the binding object it maps to that id.
 * The overloads without a component argument use DataBindingUtil's default component.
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

public abstract class DialogProgressLoadBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding tracks; a subclass passes it
   * through unchanged.
   */
  protected DialogProgressLoadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogProgressLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, filling in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgressLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogProgressLoadBinding>inflateInternal(inflater, R.layout.dialog_progress_load, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogProgressLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogProgressLoadBinding>inflateInternal(inflater, R.layout.dialog_progress_load, root, attachToRoot, bindingComponent);
  }

  public static DialogProgressLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressLoadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the library maps R.layout.dialog_progress_load to a binding of this type.
    // view must be that layout's root.
    return (DialogProgressLoadBinding)bind(bindingComponent, view, R.layout.dialog_progress_load);
  }
}
