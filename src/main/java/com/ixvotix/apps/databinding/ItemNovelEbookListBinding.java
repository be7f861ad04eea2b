/*
 * Declares the data-binding type for the item_novel_ebook_list layout and exposes its order
 * component and its RecyclerView as fields. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout's ID, filling in DataBindingUtil's default
 * component when none is given. Both bind overloads go through the component-aware bind. The
 * fields are filled by the subclass constructor, which passes the mapped views in here.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ebook.ComponentEbookOrders;

public abstract class ItemNovelEbookListBinding extends ViewDataBinding {
  @NonNull
  public final ComponentEbookOrders componentEbookOrders;

  @NonNull
  public final RecyclerView eBookListRecycleView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected ItemNovelEbookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComponentEbookOrders componentEbookOrders, RecyclerView eBookListRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentEbookOrders = componentEbookOrders;
    this.eBookListRecycleView = eBookListRecycleView;
  }

  @NonNull
  public static ItemNovelEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNovelEbookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNovelEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are passed through unchanged; the framework picks the concrete
    // binding class from the layout ID.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_ebook_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNovelEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_ebook_list, null, false, component);
  }

  public static ItemNovelEbookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNovelEbookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind chooses the binding class by this layout ID, which is why the cast to
    // this abstract type holds.
    return (ItemNovelEbookListBinding)bind(component, view, R.layout.item_novel_ebook_list);
  }
}
