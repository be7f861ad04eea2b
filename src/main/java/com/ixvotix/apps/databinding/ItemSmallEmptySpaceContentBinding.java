/*
 * Wraps a layout with no named children and keeps its root as a plain View, so no cast is applied
 * and any root type is accepted.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ItemSmallEmptySpaceContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSmallEmptySpaceContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallEmptySpaceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallEmptySpaceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because inflation is detached; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_small_empty_space_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallEmptySpaceContentBinding bind(@NonNull View rootView) {
    // The only validation here; with no cast or lookups after it, a null root would otherwise be
    // stored and returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSmallEmptySpaceContentBinding(rootView);
  }
}
