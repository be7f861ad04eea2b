/*
 * Gives access to the two placeholder views of R.layout.item_comment_loading through a
 * ViewDataBinding rather than a ViewBinding. Lookup and construction happen in ViewDataBinding's
 * inflateInternal and bind helpers, and the class is abstract, so those helpers return a concrete
 * subclass. The overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixvotix.apps.R;

public abstract class ItemCommentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View firstPlaceholder;

  @NonNull
  public final View secondPlaceholder;

  /**
   * Protected, so only subclasses create instances. _bindingComponent, _root and _localFieldCount
   * go straight to ViewDataBinding, and the two placeholders are stored as given.
   */
  protected ItemCommentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstPlaceholder, View secondPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
  }

  @NonNull
  public static ItemCommentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component. attachToRoot true requires root to be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentLoadingBinding>inflateInternal(inflater, R.layout.item_comment_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the view stays detached and its XML root
    // layout_ attributes are not applied.
    return ViewDataBinding.<ItemCommentLoadingBinding>inflateInternal(inflater, R.layout.item_comment_loading, null, false, component);
  }

  @Deprecated
  public static ItemCommentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against R.layout.item_comment_loading, so view must be the
    // root of that layout.
    return (ItemCommentLoadingBinding)bind(component, view, R.layout.item_comment_loading);
  }
}
