/*
 * Binds the vertical divider layout, whose root FrameLayout is its only bound view. bind therefore
 * does no child lookups, and verticalDivider and getRoot return the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ListItemDividerVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout verticalDivider;

  private ListItemDividerVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout verticalDivider) {
    this.rootView = rootView;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; with attachToParent true and a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.list_item_divider_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerVerticalBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself; the cast throws ClassCastException if the inflated root is not a
    // FrameLayout.
    FrameLayout verticalDivider = (FrameLayout) rootView;

    return new ListItemDividerVerticalBinding((FrameLayout) rootView, verticalDivider);
  }
}
