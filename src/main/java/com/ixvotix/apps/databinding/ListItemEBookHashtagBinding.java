/*
 * Binds the hashtag row, whose root ChipGroup is the only bound view. bind performs no child
 * lookups, and hashtagGroup and getRoot refer to the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;
import com.google.android.material.chip.ChipGroup;

public final class ListItemEBookHashtagBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final ChipGroup hashtagGroup;

  private ListItemEBookHashtagBinding(@NonNull ChipGroup rootView,
      @NonNull ChipGroup hashtagGroup) {
    this.rootView = rootView;
    this.hashtagGroup = hashtagGroup;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEBookHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEBookHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only supplies LayoutParams. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.list_item_e_book_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEBookHashtagBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here and reported with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself; the cast throws ClassCastException if the inflated root is not a
    // ChipGroup.
    ChipGroup hashtagGroup = (ChipGroup) rootView;

    return new ListItemEBookHashtagBinding((ChipGroup) rootView, hashtagGroup);
  }
}
