/*
 * Wraps the root of the epoxy_novel_category_item layout in a typed holder with no child view
 * fields, so callers get only the ConstraintLayout root. Either inflate the layout through one of
 * the inflate methods, which end in bind, or pass a view inflated elsewhere straight to bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;

public final class EpoxyNovelCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EpoxyNovelCategoryItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyNovelCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpoxyNovelCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. Adding happens on the next line only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.epoxy_novel_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpoxyNovelCategoryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked here, so a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new EpoxyNovelCategoryItemBinding((ConstraintLayout) rootView);
  }
}
