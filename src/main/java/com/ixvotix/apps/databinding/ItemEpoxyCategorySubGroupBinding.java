/*
 * Binds item_epoxy_category_sub_group, exposing a checkbox, a title text view, two plain Views and
 * the ConstraintLayout root, which is kept as both rootView and layout. bind looks up checkbox,
 * casts the root, then checks the title, lineBottom and viewSelected in that order. The first
 * failure decides the exception, and no instance is built unless all four children are present.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemEpoxyCategorySubGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Same object as rootView, since bind stores the cast root in both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View viewSelected;

  private ItemEpoxyCategorySubGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView categoryTitle, @NonNull View lineBottom,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layout = layout;
    this.categoryTitle = categoryTitle;
    this.lineBottom = lineBottom;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyCategorySubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyCategorySubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epoxy_category_sub_group, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyCategorySubGroupBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // checkbox is checked before the root is cast, so it is reported as missing even when the
      // root type is wrong.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // A root of another type fails here, after checkbox is found and before the remaining three
      // lookups.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // categoryTitle comes from the id tvNovelCategoryTitle, and lineBottom below comes from
      // viewLineBottom.
      id = R.id.tvNovelCategoryTitle;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemEpoxyCategorySubGroupBinding((ConstraintLayout) rootView, checkbox, layout,
          categoryTitle, lineBottom, viewSelected);
    }
    // Example: with checkbox and tvNovelCategoryTitle present but viewLineBottom absent, id holds
    // R.id.viewLineBottom. The message then ends with package:id/viewLineBottom, and viewSelected
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
