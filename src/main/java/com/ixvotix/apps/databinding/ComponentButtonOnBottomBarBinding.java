/*
 * Binds a bottom-bar layout holding a delete-confirm MaterialButton and three Guidelines, and
 * exposes all four as final fields next to the ConstraintLayout root. inflate builds the tree and
 * defers to bind. bind checks for the four ids in order and throws a NullPointerException naming
 * the first absent one; otherwise it returns a binding that holds them.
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
import com.google.android.material.button.MaterialButton;

public final class ComponentButtonOnBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteConfirmButton;

  /**
   * Guidelines are looked up like any other view, so a layout that has the button but lacks one of
   * the guidelines still fails bind.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ComponentButtonOnBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteConfirmButton, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.deleteConfirmButton = deleteConfirmButton;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonOnBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root keeps whatever layout params the inflater gives a
    // parentless view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentButtonOnBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is added to it in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.component_button_on_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentButtonOnBottomBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order is button, then left, right and top guideline. If guidelineRight is missing, the
    // button and left guideline are found, guidelineTop is never searched, and the message names
    // guidelineRight.
    missingId: {
      id = R.id.buttonDeleteConfirm;
      MaterialButton deleteConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmButton == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a non-ConstraintLayout root with all ids present
      // throws ClassCastException rather than the missing-view error.
      return new ComponentButtonOnBottomBarBinding((ConstraintLayout) rootView,
          deleteConfirmButton, leftGuideline, rightGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the only failure bind reports for
    // absent views; callers get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
