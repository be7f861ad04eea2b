/*
 * Binds the component_error_state_view layout, a ConstraintLayout root with a retry
 * MaterialButton, a Guideline, an ImageView, a ProgressBar and two TextViews. Callers either
 * inflate it or bind an existing tree. bind finds all six children in order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find, so a returned
 * binding has every field set.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentErrorStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btRetry;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivErrorStatus;

  /**
   * The progress bar, the image and both texts are all present in every returned binding. Whether
   * each one is visible is not set in this class.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvDescriptionError;

  @NonNull
  public final TextView tvTitleError;

  /**
   * Only stores the views; bind has already checked that each one is non-null.
   */
  private ComponentErrorStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btRetry, @NonNull Guideline guideline2,
      @NonNull ImageView ivErrorStatus, @NonNull ProgressBar progressLoading,
      @NonNull TextView tvDescriptionError, @NonNull TextView tvTitleError) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.guideline2 = guideline2;
    this.ivErrorStatus = ivErrorStatus;
    this.progressLoading = progressLoading;
    this.tvDescriptionError = tvDescriptionError;
    this.tvTitleError = tvTitleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentErrorStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentErrorStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params.
    View root = inflater.inflate(R.layout.component_error_state_view, parent, false);
    // A null parent combined with attachToParent true makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is btRetry, guideline2, ivErrorStatus, progressLoading, tvDescriptionError,
   * then tvTitleError. For example, if both progressLoading and tvTitleError are missing,
   * progressLoading is the one reported.
   */
  @NonNull
  public static ComponentErrorStateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btRetry;
      MaterialButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivErrorStatus;
      ImageView ivErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorStatus == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvDescriptionError;
      TextView tvDescriptionError = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionError == null) {
        break missingId;
      }

      id = R.id.tvTitleError;
      TextView tvTitleError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleError == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ComponentErrorStateViewBinding((ConstraintLayout) rootView, btRetry, guideline2,
          ivErrorStatus, progressLoading, tvDescriptionError, tvTitleError);
    }
    // Turns the failed id into its resource name, such as one ending in id/btRetry when the button
    // is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
