/*
 * Wraps a permission dialog layout under a ConstraintLayout root: positive and negative Material
 * buttons, an image, and title, description and rule texts. inflate produces the view tree and
 * hands it to bind. bind checks the six children in a fixed order and returns a binding holding
 * them, or throws naming the first id with no view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutNcPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonNegative and buttonPositive are both MaterialButton, so the compiler cannot catch them
   * being swapped in the constructor call.
   */
  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvRule;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Reachable only from bind, which supplies every argument after checking it is non-null.
   */
  private LayoutNcPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNegative, @NonNull MaterialButton buttonPositive,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvRule, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.imageView = imageView;
    this.tvDescription = tvDescription;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNcPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNcPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The root joins it below, and only if attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nc_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNcPermissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttonNegative;
      // Each lookup stores its id in id before searching, so a break always leaves the failing id
      // there for the message.
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A view under this id that is not an AppCompatImageView fails on this assignment with
      // ClassCastException rather than being reported as missing.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRule;
      MaterialTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found, so the binding is complete; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutNcPermissionDialogBinding((ConstraintLayout) rootView, buttonNegative,
          buttonPositive, imageView, tvDescription, tvRule, tvTitle);
    }
    // The resource name replaces the bare number in the message. For example, when only the rule
    // text is absent, the message names tvRule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
