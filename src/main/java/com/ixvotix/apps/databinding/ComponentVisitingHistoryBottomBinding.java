/*
 * Gives typed access to the views of the component_visiting_history_bottom layout: one button and
 * three guidelines. Either inflate method creates the tree and then delegates to bind, or a caller
 * passes an existing tree straight to bind. bind checks each required child in turn and builds the
 * binding only when all four exist. Otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentVisitingHistoryBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton deleteConfirmButton;

  /**
   * Guidelines are views in their own right, so they are found by id and are required just like
   * the button.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ComponentVisitingHistoryBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteConfirmButton, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.root = rootView;
    this.deleteConfirmButton = deleteConfirmButton;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentVisitingHistoryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created with no parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVisitingHistoryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The returned view is then always the layout root,
    // which bind expects.
    View root = inflater.inflate(R.layout.component_visiting_history_bottom, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVisitingHistoryBottomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Each step sets id, looks the view up and breaks on null. The id left in place when the block
    // exits tells the code below which view was absent.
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

      // Casting to ConstraintLayout makes a layout whose root is another type fail with
      // ClassCastException, even when all four children were found.
      return new ComponentVisitingHistoryBottomBinding((ConstraintLayout) rootView,
          deleteConfirmButton, leftGuideline, rightGuideline, topGuideline);
    }
    // The resource name replaces the raw integer id in the message, so a missing guideline is
    // reported by its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
