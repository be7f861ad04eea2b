/*
 * Binds item_epoxy_category_group_title, exposing an image view, a text view and the root
 * ConstraintLayout, which is kept as both rootView and layout. bind looks up the image, casts the
 * root, then looks up the text, and returns only when both children exist. The fields are named
 * differently from the layout ids they come from, so any error message uses the layout id, not the
 * field name.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemEpoxyCategoryGroupTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView categoryIcon;

  /**
   * Same object as rootView; bind stores the cast root in both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView categoryTitle;

  private ItemEpoxyCategoryGroupTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView categoryIcon, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView categoryTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.layout = layout;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyCategoryGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyCategoryGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epoxy_category_group_title, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyCategoryGroupTitleBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // categoryIcon comes from the id ivGroupCategoryHeader, so renaming that id in the layout
      // breaks this lookup.
      id = R.id.ivGroupCategoryHeader;
      AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A wrong root type fails here only after the icon is
      // found, and before the title is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // categoryTitle comes from the id tvGroupCategoryTitle.
      id = R.id.tvGroupCategoryTitle;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      return new ItemEpoxyCategoryGroupTitleBinding((ConstraintLayout) rootView, categoryIcon,
          layout, categoryTitle);
    }
    // Example: with no tvGroupCategoryTitle in the layout, id still holds that id, and the message
    // ends with package:id/tvGroupCategoryTitle rather than the field name categoryTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
