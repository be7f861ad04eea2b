/*
 * Wraps the comment footer separator layout, which has no child views to resolve, so the holder
 * keeps only its root ConstraintLayout.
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

public final class ItemSeparatorFooterCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSeparatorFooterCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeparatorFooterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeparatorFooterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_separator_footer_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeparatorFooterCommentBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new ItemSeparatorFooterCommentBinding((ConstraintLayout) rootView);
  }
}
