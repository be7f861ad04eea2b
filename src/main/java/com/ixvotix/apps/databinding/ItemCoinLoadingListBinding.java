/*
 * Wraps the loading placeholder layout of a coin list row. It inflates the layout or adopts a
 * ConstraintLayout root, finds the guideline and the two plain views by id, and fails fast with
 * the first missing id. The placeholders are typed only as View, so nothing here depends on their
 * concrete classes.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemCoinLoadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTitleLoading;

  private ItemCoinLoadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull View viewLine, @NonNull View viewTitleLoading) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.viewLine = viewLine;
    this.viewTitleLoading = viewTitleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the view is added to parent
    // afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.item_coin_loading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinLoadingListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTitleLoading;
      View viewTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLoading == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ItemCoinLoadingListBinding((ConstraintLayout) rootView, guideline, viewLine,
          viewTitleLoading);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
