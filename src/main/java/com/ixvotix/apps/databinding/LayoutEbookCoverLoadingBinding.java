/*
 * Binds the ebook cover loading layout: a ConstraintLayout root holding a ShapeableImageView and
 * two plain Views. inflate creates the tree and optionally attaches it before handing it to bind,
 * which looks up the three children in order and builds the binding only when none is missing. It
 * uses the same ivThumb ID as the list-style cover loading binding but also requires the two extra
 * Views.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutEbookCoverLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final View viewSubTitleLoading;

  @NonNull
  public final View viewTitleLoading;

  private LayoutEbookCoverLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivThumb, @NonNull View viewSubTitleLoading,
      @NonNull View viewTitleLoading) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.viewSubTitleLoading = viewSubTitleLoading;
    this.viewTitleLoading = viewTitleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbookCoverLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbookCoverLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only supplies layout params, and addView needs it non-null when
    // attaching.
    View root = inflater.inflate(R.layout.layout_ebook_cover_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbookCoverLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivThumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Checked after ivThumb, so when both the thumb and one of the other Views are missing, the
      // error names ivThumb.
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

      // The root must be a ConstraintLayout or this cast throws.
      return new LayoutEbookCoverLoadingBinding((ConstraintLayout) rootView, ivThumb,
          viewSubTitleLoading, viewTitleLoading);
    }
    // Builds the message from the resource name of whichever ID was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
