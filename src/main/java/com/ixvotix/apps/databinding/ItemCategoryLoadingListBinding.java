/*
 * Declares the data-binding base for the item_category_loading_list layout, exposing a guideline,
 * the root ConstraintLayout and two plain views as final fields. Its static factories pass the
 * layout ID to ViewDataBinding, and the library picks the concrete implementation for that layout.
 * The overloads without a component pass DataBindingUtil's default component.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public abstract class ItemCategoryLoadingListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTextLoading;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected ItemCategoryLoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ConstraintLayout rootLayout, View viewBottomLine, View viewTextLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.viewBottomLine = viewBottomLine;
    this.viewTextLoading = viewTextLoading;
  }

  @NonNull
  public static ItemCategoryLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryLoadingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Always inflates with no parent and no attach; this class has no overload that attaches to a
    // container.
    return ViewDataBinding.<ItemCategoryLoadingListBinding>inflateInternal(inflater, R.layout.item_category_loading_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCategoryLoadingListBinding bind(@NonNull View view, Object component) {
    // The cast requires the view to have been inflated from item_category_loading_list.
    return (ItemCategoryLoadingListBinding)bind(component, view, R.layout.item_category_loading_list);
  }
}
