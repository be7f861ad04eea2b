/*
 * Declares the abstract data-binding type for the category list dialog layout, which holds its
 * list, two titles and a line view. The static factories resolve the layout through the data
 * binding library and cast the result to this type. They use the default binding component unless
 * the caller passes one.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;

public abstract class LayoutCatergoryListDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final View tvLine;

  /**
   * Subclasses pass the binding component, the root and the count of observed local fields up to
   * ViewDataBinding before the four child views are stored.
   */
  protected LayoutCatergoryListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, TextView firstTitle, TextView secondTitle, View tvLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.tvLine = tvLine;
  }

  @NonNull
  public static LayoutCatergoryListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCatergoryListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCatergoryListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCatergoryListDialogBinding)bind(component, view, R.layout.layout_catergory_list_dialog);
  }

  @Deprecated
  @NonNull
  public static LayoutCatergoryListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the
    // returned root itself.
    return (LayoutCatergoryListDialogBinding)inflateInternal(inflater, R.layout.layout_catergory_list_dialog, null, false, component);
  }
}
