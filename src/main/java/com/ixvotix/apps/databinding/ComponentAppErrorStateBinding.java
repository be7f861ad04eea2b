/*
 * Binds component_app_error_state, whose root is a NestedScrollView holding a button, a guideline,
 * an image, a progress bar and two text views. inflate builds the tree and bind looks each of the
 * six children up by id in a fixed order, giving up at the first that is absent. The error names
 * only that first absent child, even when several are missing. The root is cast and the instance
 * built only once all six are found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentAppErrorStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnErrorState;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivErrorStatus;

  /**
   * Required like every other field here: a layout without this progress bar makes bind throw
   * rather than leave the field null.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvDescriptionError;

  @NonNull
  public final TextView tvTitleError;

  private ComponentAppErrorStateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnErrorState, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivErrorStatus, @NonNull ProgressBar progressLoading,
      @NonNull TextView tvDescriptionError, @NonNull TextView tvTitleError) {
    this.rootView = rootView;
    this.btnErrorState = btnErrorState;
    this.guidelineTop = guidelineTop;
    this.ivErrorStatus = ivErrorStatus;
    this.progressLoading = progressLoading;
    this.tvDescriptionError = tvDescriptionError;
    this.tvTitleError = tvTitleError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAppErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are ignored until the caller adds it to a parent of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAppErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is a separate addView, so attachToParent
    // true needs a non-null parent or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_app_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAppErrorStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup depends on the previous ones having succeeded; with btnErrorState and
    // guidelineTop found but ivErrorStatus absent, id is left at R.id.ivErrorStatus and
    // progressLoading, tvDescriptionError and tvTitleError are never looked up.
    missingId: {
      id = R.id.btnErrorState;
      MaterialButton btnErrorState = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorState == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivErrorStatus;
      AppCompatImageView ivErrorStatus = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the root is not a NestedScrollView, which can only
      // surface once every child lookup has passed.
      return new ComponentAppErrorStateBinding((NestedScrollView) rootView, btnErrorState,
          guidelineTop, ivErrorStatus, progressLoading, tvDescriptionError, tvTitleError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
