/*
 * Wraps the review-list separator layout, whose single required child is the separator title text
 * inside a ConstraintLayout root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemReviewListSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleSeparatorText;

  private ItemReviewListSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleSeparatorText) {
    this.rootView = rootView;
    this.titleSeparatorText = titleSeparatorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the separator root; it is added to parent by hand
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_review_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewListSeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; if it is absent, id keeps this value and the exception below names
      // it.
      id = R.id.tvTitleSeparator;
      TextView titleSeparatorText = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparatorText == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing text view is reported before a root of the
      // wrong type.
      return new ItemReviewListSeparatorBinding((ConstraintLayout) rootView, titleSeparatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
