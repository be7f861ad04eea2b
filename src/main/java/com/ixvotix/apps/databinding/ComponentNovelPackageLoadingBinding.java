/*
 * Binds the component_novel_package_loading layout, whose ConstraintLayout root holds three
 * Guidelines, a ShapeableImageView and four plain Views. inflate creates the layout and passes its
 * root to bind. bind looks up all eight children by ID in declaration order and builds the binding
 * through the private constructor. The first child that cannot be found ends the lookups and
 * raises a NullPointerException carrying that child's resource name.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentNovelPackageLoadingBinding implements ViewBinding {
  /**
   * Outermost view of the layout; unlike the eight children, it is never looked up by ID, only
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final View viewDescriptionSubTitleLoading;

  @NonNull
  public final View viewDescriptionTitleLoading;

  @NonNull
  public final View viewSubTitleLoading;

  @NonNull
  public final View viewTitleLoading;

  private ComponentNovelPackageLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ShapeableImageView ivThumb,
      @NonNull View viewDescriptionSubTitleLoading, @NonNull View viewDescriptionTitleLoading,
      @NonNull View viewSubTitleLoading, @NonNull View viewTitleLoading) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivThumb = ivThumb;
    this.viewDescriptionSubTitleLoading = viewDescriptionSubTitleLoading;
    this.viewDescriptionTitleLoading = viewDescriptionTitleLoading;
    this.viewSubTitleLoading = viewSubTitleLoading;
    this.viewTitleLoading = viewTitleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelPackageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelPackageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand means inflate always yields the layout's own
    // root, not the parent. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.component_novel_package_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelPackageLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so breaking out of this block leaves the failing ID
    // behind for the message after it.
    missingId: {
      id = R.id.guidelineLeft;
      // Guideline is a View subclass and is found like any other child; if the layout lacks it,
      // bind breaks out here with guidelineLeft's ID.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // The inferred result type means a view under this ID that is not a ShapeableImageView fails
      // with ClassCastException, not the missing-ID error.
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.viewDescriptionSubTitleLoading;
      View viewDescriptionSubTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionSubTitleLoading == null) {
        break missingId;
      }

      id = R.id.viewDescriptionTitleLoading;
      View viewDescriptionTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionTitleLoading == null) {
        break missingId;
      }

      id = R.id.viewSubTitleLoading;
      View viewSubTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewSubTitleLoading == null) {
        break missingId;
      }

      id = R.id.viewTitleLoading;
      View viewTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLoading == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ComponentNovelPackageLoadingBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, guidelineTop, ivThumb, viewDescriptionSubTitleLoading,
          viewDescriptionTitleLoading, viewSubTitleLoading, viewTitleLoading);
    }
    // Reached only by a break. Converts the integer ID into its readable resource name so the
    // exception points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
