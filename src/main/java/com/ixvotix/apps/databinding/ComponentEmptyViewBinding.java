/*
 * Binds the component_empty_view layout, a ConstraintLayout root with a Guideline, an ImageView
 * and two TextViews. inflate creates the view tree and hands it to bind. bind resolves all four
 * children in order and throws on the first missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views, yet bind still requires it. Removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ComponentEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivEmpty, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivEmpty = ivEmpty;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view stays detached and its root layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent decides below whether the view joins parent.
    View root = inflater.inflate(R.layout.component_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is guideline2, ivEmpty, tvDescription, then tvTitle. When more than one view
   * is absent, the earliest in that order is reported.
   */
  @NonNull
  public static ComponentEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ComponentEmptyViewBinding((ConstraintLayout) rootView, guideline2, ivEmpty,
          tvDescription, tvTitle);
    }
    // For example, if tvDescription alone is missing, the break leaves id at R.id.tvDescription
    // and the message ends in id/tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
