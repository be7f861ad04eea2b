/*
 * Wraps the loading placeholder layout of a collection dialog entry: a ConstraintLayout root with
 * a guideline, a CardView and two plain views. The view types mirror that layout, not the loaded
 * entry's widgets. The placeholder text views are plain View objects and the image slot is a
 * CardView. bind checks all four in order and throws with the first missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemCollectionDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as a CardView, so the view declared as ivLoading must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView ivLoading;

  /**
   * Only a View, so text operations need a cast by the caller.
   */
  @NonNull
  public final View tvDescriptionLoading;

  @NonNull
  public final View tvTitleLoading;

  private ItemCollectionDialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineRight, @NonNull CardView ivLoading,
      @NonNull View tvDescriptionLoading, @NonNull View tvTitleLoading) {
    this.rootView = rootView;
    this.guidelineRight = guidelineRight;
    this.ivLoading = ivLoading;
    this.tvDescriptionLoading = tvDescriptionLoading;
    this.tvTitleLoading = tvTitleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to parent only after inflating; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionDialogLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      CardView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLoading;
      View tvDescriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLoading == null) {
        break missingId;
      }

      id = R.id.tvTitleLoading;
      View tvTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoading == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast still requires a ConstraintLayout.
      return new ItemCollectionDialogLoadingBinding((ConstraintLayout) rootView, guidelineRight,
          ivLoading, tvDescriptionLoading, tvTitleLoading);
    }
    // The message names the first of the four views that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
