/*
 * Wraps the category_spinner layout so callers reach its Spinner and its root RelativeLayout
 * through typed fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * resolves every view once and either returns a complete binding or throws.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class CategorySpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner categorySelector;

  @NonNull
  public final RelativeLayout relaCategorySpinner;

  private CategorySpinnerBinding(@NonNull RelativeLayout rootView, @NonNull Spinner categorySelector,
      @NonNull RelativeLayout relaCategorySpinner) {
    this.rootView = rootView;
    this.categorySelector = categorySelector;
    this.relaCategorySpinner = relaCategorySpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated layout rather than parent; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.category_spinner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.category_selector;
      Spinner categorySelector = ViewBindings.findChildViewById(rootView, id);
      if (categorySelector == null) {
        break missingId;
      }

      // No lookup: this field is the root view itself, the same object getRoot returns.
      RelativeLayout relaCategorySpinner = (RelativeLayout) rootView;

      return new CategorySpinnerBinding((RelativeLayout) rootView, categorySelector,
          relaCategorySpinner);
    }
    // Reached only through break, so id names the failed lookup, which here can only be
    // category_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
