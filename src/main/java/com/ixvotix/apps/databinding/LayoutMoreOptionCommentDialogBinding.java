/*
 * Wraps the comment options dialog layout: a ConstraintLayout root with a close icon, a
 * close-paging view and a RecyclerView. inflate builds the view tree and hands it to bind. bind
 * finds the three children by id in a fixed order and either returns a binding holding them or
 * throws with the name of the first absent id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutMoreOptionCommentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivButtonClosePaging;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any widget under that id satisfies the lookup.
   */
  @NonNull
  public final View viewClosePaging;

  private LayoutMoreOptionCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivButtonClosePaging, @NonNull RecyclerView recyclerView,
      @NonNull View viewClosePaging) {
    this.rootView = rootView;
    this.ivButtonClosePaging = ivButtonClosePaging;
    this.recyclerView = recyclerView;
    this.viewClosePaging = viewClosePaging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreOptionCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreOptionCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView below fails with NullPointerException,
    // so a parent is required in that case.
    View root = inflater.inflate(R.layout.layout_more_option_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreOptionCommentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivButtonClosePaging;
      // findChildViewById returns the view typed to the target variable. A view of another class
      // under this id therefore fails on this assignment with ClassCastException rather than being
      // reported as missing.
      AppCompatImageView ivButtonClosePaging = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClosePaging == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewClosePaging;
      View viewClosePaging = ViewBindings.findChildViewById(rootView, id);
      if (viewClosePaging == null) {
        break missingId;
      }

      return new LayoutMoreOptionCommentDialogBinding((ConstraintLayout) rootView,
          ivButtonClosePaging, recyclerView, viewClosePaging);
    }
    // Reached only through a break, when id holds the first id that had no view; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
