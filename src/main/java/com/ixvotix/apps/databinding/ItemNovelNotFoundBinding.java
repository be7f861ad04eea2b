/*
 * Declares the typed view fields and the actionHandler variable for the item_novel_not_found
 * layout, and leaves the binding work to a concrete subclass. All the static inflate and bind
 * methods resolve to ViewDataBinding helpers with this layout's id. The overloads without a
 * component argument pass DataBindingUtil's default component, while the deprecated overloads take
 * the component explicitly. The object returned is the concrete subclass that the data-binding
 * runtime creates for this layout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;
import com.google.android.material.button.MaterialButton;

public abstract class ItemNovelNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView ivNovelState;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the handler last passed to setActionHandler and may be null; the implementation reads it
   * at the moment of each click.
   */
  protected CoverActionsHandler mActionHandler;

  protected ItemNovelNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton searchButton, Guideline guideline5, AppCompatImageView ivNovelState,
      ConstraintLayout rootLayout, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.guideline5 = guideline5;
    this.ivNovelState = ivNovelState;
    this.rootLayout = rootLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * In the implementation this stores the handler and schedules a rebind; a null handler is
   * allowed and makes clicks on the search button do nothing.
   */
  public abstract void setActionHandler(@Nullable CoverActionsHandler actionHandler);

  @NonNull
  public static ItemNovelNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNovelNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNovelNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNovelNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNovelNotFoundBinding>inflateInternal(inflater, R.layout.item_novel_not_found, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNovelNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNovelNotFoundBinding>inflateInternal(inflater, R.layout.item_novel_not_found, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNovelNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so view must be the root of an
    // item_novel_not_found layout for the cast to succeed.
    return (ItemNovelNotFoundBinding)bind(component, view, R.layout.item_novel_not_found);
  }
}
