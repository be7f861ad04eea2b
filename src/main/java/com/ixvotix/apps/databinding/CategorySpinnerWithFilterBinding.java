/*
 * Gives typed access to the category_spinner_with_filter layout: a RelativeLayout root holding a
 * Spinner, an ImageButton and a nested RelativeLayout. inflate creates the tree and passes it to
 * bind, which looks up the three children in a fixed order and stops at the first it cannot find,
 * throwing with that view's resource name. rootContainer is not looked up at all; it is the root
 * cast, so it and getRoot refer to the same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class CategorySpinnerWithFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, but reachable as a public field, while rootView is only reachable
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final Spinner categorySelector;

  /**
   * Filled from R.id.filter_lastest, so that spelling is the id the layout has to keep for this
   * field to bind.
   */
  @NonNull
  public final ImageButton filterLatest;

  @NonNull
  public final RelativeLayout relaCategorySpinner;

  private CategorySpinnerWithFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull Spinner categorySelector,
      @NonNull ImageButton filterLatest, @NonNull RelativeLayout relaCategorySpinner) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.categorySelector = categorySelector;
    this.filterLatest = filterLatest;
    this.relaCategorySpinner = relaCategorySpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySpinnerWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySpinnerWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes be resolved against the parent
    // without adding it yet; the addView below does the attaching.
    View root = inflater.inflate(R.layout.category_spinner_with_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySpinnerWithFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before a missing child could be reported.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.category_selector;
      Spinner categorySelector = ViewBindings.findChildViewById(rootView, id);
      if (categorySelector == null) {
        break missingId;
      }

      id = R.id.filter_lastest;
      ImageButton filterLatest = ViewBindings.findChildViewById(rootView, id);
      if (filterLatest == null) {
        break missingId;
      }

      id = R.id.relaCategorySpinner;
      RelativeLayout relaCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (relaCategorySpinner == null) {
        break missingId;
      }

      return new CategorySpinnerWithFilterBinding((RelativeLayout) rootView, rootContainer,
          categorySelector, filterLatest, relaCategorySpinner);
    }
    // getResourceName returns the package:type/entry form, so a missing spinner is reported as the
    // app package followed by ":id/category_selector".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
