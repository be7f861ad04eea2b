/*
 * Binds the stats row, whose root RecyclerView is the only bound view. bind performs no child
 * lookups, and statList and getRoot return the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ListItemEbookStatBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView statList;

  private ListItemEbookStatBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView statList) {
    this.rootView = rootView;
    this.statList = statList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEbookStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEbookStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams. With attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_ebook_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEbookStatBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself; the cast fails with ClassCastException if the inflated root is not
    // a RecyclerView.
    RecyclerView statList = (RecyclerView) rootView;

    return new ListItemEbookStatBinding((RecyclerView) rootView, statList);
  }
}
