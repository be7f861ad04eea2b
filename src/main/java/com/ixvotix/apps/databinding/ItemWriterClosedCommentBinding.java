/*
 * Holds the item_writer_closed_comment layout, which exposes only its ConstraintLayout root and no
 * child views. inflate builds the tree, optionally adds it to parent, and passes it to bind, which
 * checks for null and wraps the root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ItemWriterClosedCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemWriterClosedCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriterClosedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriterClosedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_writer_closed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriterClosedCommentBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView instead of failing later; any non-null view
    // must be a ConstraintLayout or the cast below throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWriterClosedCommentBinding((ConstraintLayout) rootView);
  }
}
