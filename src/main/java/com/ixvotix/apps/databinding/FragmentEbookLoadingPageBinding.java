/*
 * Wraps the e-book loading page layout by holding its root, a circular progress bar, a
 * rounded-corner progress bar and two text views in final fields. Both inflate overloads pass the
 * inflated root to bind, which finds the four children in a fixed order and builds the object only
 * when all of them exist. If any child is missing, bind throws and no binding is created.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEbookLoadingPageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which matches the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circleProgressBar;

  @NonNull
  public final RoundCornerProgressBar roundCornerProgressBar;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvProgress;

  private FragmentEbookLoadingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar circleProgressBar,
      @NonNull RoundCornerProgressBar roundCornerProgressBar,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvProgress) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.roundCornerProgressBar = roundCornerProgressBar;
    this.tvDescription = tvDescription;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so it has no parent layout params and stays detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the root, so addView below is the only place it is
    // added. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ebook_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookLoadingPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so with both text views absent the message names
      // tvDescription, not tvProgress.
      id = R.id.circleProgressBar;
      ProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.roundCornerProgressBar;
      RoundCornerProgressBar roundCornerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerProgressBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      MaterialTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root has another class, even
      // when all four children were found.
      return new FragmentEbookLoadingPageBinding((ConstraintLayout) rootView, circleProgressBar,
          roundCornerProgressBar, tvDescription, tvProgress);
    }
    // Turns the held ID into a name such as package:id/tvProgress for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
