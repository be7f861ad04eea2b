/*
 * Gives typed access to the views of the layout_ask_favorite_dialog layout, whose root is a
 * ConstraintLayout holding a MaterialButton, two image views, a text view and a plain view. The
 * inflate overloads create the tree and delegate to bind. bind resolves each child by id in the
 * order the fields are declared and returns a binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutAskFavoriteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFavorite;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivButtonClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View viewClose;

  private LayoutAskFavoriteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFavorite, @NonNull ImageView imageView,
      @NonNull ImageView ivButtonClose, @NonNull TextView tvTitle, @NonNull View viewClose) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.imageView = imageView;
    this.ivButtonClose = ivButtonClose;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAskFavoriteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAskFavoriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the dialog root; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_ask_favorite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAskFavoriteDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonFavorite;
      MaterialButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivButtonClose;
      ImageView ivButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new LayoutAskFavoriteDialogBinding((ConstraintLayout) rootView, buttonFavorite,
          imageView, ivButtonClose, tvTitle, viewClose);
    }
    // Reached only through a break; id then names the lookup that returned null, and later ids
    // were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
