/*
 * Holds typed references to the views of the category filter item layout, whose root is a
 * ConstraintLayout holding a LinearLayout and two AppCompatTextViews. Callers either inflate the
 * layout through inflate, which always ends in bind, or hand an already inflated view to bind
 * directly. bind looks up each child by id and throws before construction if any is absent, so
 * every field of a built instance is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpoxyFilterCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCategorySelect;

  @NonNull
  public final AppCompatTextView tvCategorySelect;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  private ItemEpoxyFilterCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCategorySelect, @NonNull AppCompatTextView tvCategorySelect,
      @NonNull AppCompatTextView tvCategoryTitle) {
    this.rootView = rootView;
    this.layoutCategorySelect = layoutCategorySelect;
    this.tvCategorySelect = tvCategorySelect;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyFilterCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyFilterCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, while parent still supplies layout params. The root is then added by hand,
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.item_epoxy_filter_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyFilterCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the first missing view. With both
    // text views absent, the message reports tvCategorySelect.
    missingId: {
      id = R.id.layoutCategorySelect;
      LinearLayout layoutCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategorySelect == null) {
        break missingId;
      }

      id = R.id.tvCategorySelect;
      AppCompatTextView tvCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySelect == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new ItemEpoxyFilterCategoryFilterBinding((ConstraintLayout) rootView,
          layoutCategorySelect, tvCategorySelect, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
