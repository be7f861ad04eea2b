/*
 * Declares the base binding for one category list row: four view references plus two bindable
 * variables, the row's item and the handler that receives its clicks. The setters are abstract and
 * are implemented by ItemCategoryListBindingImpl, which stores the values, marks them dirty and
 * requests a rebind; the getters just return the stored fields. Every inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with R.layout.item_category_list. When no
 * component is given, DataBindingUtil's default component is substituted.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.model.recycler.CategoryListItem;
import com.ixvotix.apps.ui.category.CategoryActionHandler;

public abstract class ItemCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutCategoryLoadingItem;

  @NonNull
  public final TextView tvCategoryItem;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewSelectorItem;

  /**
   * Written by setItem in the subclass; read there both when the row text is rebound and again
   * when the row is clicked.
   */
  @Bindable
  protected CategoryListItem mItem;

  /**
   * Read only when the row is clicked, so changing it needs no visible update of the row.
   */
  @Bindable
  protected CategoryActionHandler mActionHandler;

  protected ItemCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutCategoryLoadingItem, TextView tvCategoryItem, View viewBottomLine,
      View viewSelectorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCategoryLoadingItem = layoutCategoryLoadingItem;
    this.tvCategoryItem = tvCategoryItem;
    this.viewBottomLine = viewBottomLine;
    this.viewSelectorItem = viewSelectorItem;
  }

  /**
   * Implemented to store the item and request a rebind that refreshes the shown category text.
   */
  public abstract void setItem(@Nullable CategoryListItem item);

  @Nullable
  public CategoryListItem getItem() {
    return mItem;
  }

  public abstract void setActionHandler(@Nullable CategoryActionHandler actionHandler);

  @Nullable
  public CategoryActionHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_category_list and returns its binding, passing component on to the binding.
    return ViewDataBinding.<ItemCategoryListBinding>inflateInternal(inflater, R.layout.item_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryListBinding>inflateInternal(inflater, R.layout.item_category_list, null, false, component);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row view; the cast assumes the view came from item_category_list.
    return (ItemCategoryListBinding)bind(component, view, R.layout.item_category_list);
  }
}
