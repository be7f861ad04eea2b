/*
 * Wraps a layout whose root is a ConstraintLayout and exposes nothing but that root. The
 * single-argument inflate passes no parent to the three-argument one, which inflates, optionally
 * attaches, and hands the view to bind for its type check.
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

public final class DialogViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogViewItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens only in the next
    // step; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up; the cast alone checks that the root is a ConstraintLayout and
    // throws ClassCastException otherwise.
    return new DialogViewItemBinding((ConstraintLayout) rootView);
  }
}
