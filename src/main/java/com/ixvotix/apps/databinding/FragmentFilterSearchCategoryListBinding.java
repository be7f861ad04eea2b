/*
 * Gives typed access to the filter search category list layout: a ConstraintLayout root and four
 * required child views. The inflate overloads create the root and pass it to bind. bind resolves
 * the four ids in a fixed order and builds the binding through the private constructor, or throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFilterSearchCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final MaterialTextView tvTitleFilter;

  /**
   * Typed as plain View, so any widget class is accepted under this id; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLineTitle;

  private FragmentFilterSearchCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull RecyclerView recyclerViewCategory,
      @NonNull MaterialTextView tvTitleFilter,
      @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.recyclerViewCategory = recyclerViewCategory;
    this.tvTitleFilter = tvTitleFilter;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSearchCategoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSearchCategoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root that bind searches, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_filter_search_category_list, parent, false);
    // With attachToParent true and a null parent, this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSearchCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each missing view breaks out to the throw. If both tvTitleFilter and viewLineTitle were
    // absent, tvTitleFilter would be reported because it is checked third.
    missingId: {
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.tvTitleFilter;
      MaterialTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.viewLineTitle;
      View viewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed; any other
      // root type throws ClassCastException.
      return new FragmentFilterSearchCategoryListBinding((ConstraintLayout) rootView, buttonBack,
          recyclerViewCategory, tvTitleFilter, viewLineTitle);
    }
    // Converts the id from the failing step into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
