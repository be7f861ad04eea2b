/*
 * Wraps a popup list row whose root is itself an AppCompatCheckedTextView, so the root and
 * checkedTextView are the same view. inflate creates the row and calls bind, which only checks for
 * null and casts.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ItemPopupWindowListItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView checkedTextView;

  private ItemPopupWindowListItemBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView checkedTextView) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWindowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWindowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_window_list_item, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating with attach false, keeps the row view as the
      // returned value. A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWindowListItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument the message "rootView" instead of failing at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place. The cast throws a ClassCastException if the root is not an
    // AppCompatCheckedTextView.
    AppCompatCheckedTextView checkedTextView = (AppCompatCheckedTextView) rootView;

    return new ItemPopupWindowListItemBinding((AppCompatCheckedTextView) rootView, checkedTextView);
  }
}
