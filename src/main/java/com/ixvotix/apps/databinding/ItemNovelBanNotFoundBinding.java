/*
 * Declares the abstract data-binding class for the "novel not found" item layout, which exposes
 * one image and one status text view. It declares no bindable variables, so its only role is to
 * inflate or bind the layout and hand back typed view references. Each overload that takes no
 * component passes the default binding component from DataBindingUtil to its deprecated overload,
 * which calls into ViewDataBinding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

/**
 * The concrete subclass is chosen by the data-binding runtime from the layout id passed to
 * inflateInternal and bind.
 */
public abstract class ItemNovelBanNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvTitleStatus;

  /**
   * The component, root and local field count are passed up to ViewDataBinding; this class only
   * keeps the two child views.
   */
  protected ItemNovelBanNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, TextView tvTitleStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.tvTitleStatus = tvTitleStatus;
  }

  @NonNull
  public static ItemNovelBanNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelBanNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<ItemNovelBanNotFoundBinding>inflateInternal(inflater, R.layout.item_novel_ban_not_found, null, false, component);
  }

  @NonNull
  public static ItemNovelBanNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelBanNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes above, attachment is handed to the runtime together with
    // root, so the layout is inflated with the caller's attachToRoot value.
    return ViewDataBinding.<ItemNovelBanNotFoundBinding>inflateInternal(inflater, R.layout.item_novel_ban_not_found, root, attachToRoot, component);
  }

  public static ItemNovelBanNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNovelBanNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id given here: the runtime looks up the binding registered
    // for that layout, and that binding must be a subclass of this type.
    return (ItemNovelBanNotFoundBinding)bind(component, view, R.layout.item_novel_ban_not_found);
  }
}
