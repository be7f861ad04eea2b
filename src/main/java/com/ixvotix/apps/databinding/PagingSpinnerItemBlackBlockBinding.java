/*
 * Binds the paging_spinner_item_black_block layout, whose root is a single CheckedTextView. The
 * checkedText field and getRoot return that same view, and bind only checks for null and casts.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class PagingSpinnerItemBlackBlockBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView root;

  @NonNull
  public final CheckedTextView checkedText;

  private PagingSpinnerItemBlackBlockBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.root = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static PagingSpinnerItemBlackBlockBinding bind(@NonNull View rootView) {
    // Because bind never looks anything up by id, this check is the only thing that turns a null
    // root into a NullPointerException, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CheckedTextView; a plain TextView root fails this cast with
    // ClassCastException.
    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new PagingSpinnerItemBlackBlockBinding((CheckedTextView) rootView, checkedText);
  }

  @NonNull
  public static PagingSpinnerItemBlackBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingSpinnerItemBlackBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true, addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.paging_spinner_item_black_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
