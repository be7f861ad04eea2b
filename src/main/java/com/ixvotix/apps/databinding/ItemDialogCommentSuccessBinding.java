/*
 * Declares a view binding for the comment-success dialog layout, whose RelativeLayout root holds
 * one image and two text views. The inflate overloads create the layout and pass it to bind. bind
 * resolves the three children by id and either builds the binding or throws a NullPointerException
 * that names the first missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemDialogCommentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCommentSuccess;

  @NonNull
  public final TextView tvSubTitleCommentSuccess;

  @NonNull
  public final TextView tvTitleCommentSuccess;

  private ItemDialogCommentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCommentSuccess, @NonNull TextView tvSubTitleCommentSuccess,
      @NonNull TextView tvTitleCommentSuccess) {
    this.rootView = rootView;
    this.imgCommentSuccess = imgCommentSuccess;
    this.tvSubTitleCommentSuccess = tvSubTitleCommentSuccess;
    this.tvTitleCommentSuccess = tvTitleCommentSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCommentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCommentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; parent is passed only for layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_comment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCommentSuccessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, which lets the code after the block report which child was
    // missing.
    int id;
    // Lookups run in a fixed order, so if several children are absent, only the first of
    // imgCommentSuccess, tvSubTitleCommentSuccess and tvTitleCommentSuccess is reported.
    missingId: {
      id = R.id.imgCommentSuccess;
      ImageView imgCommentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentSuccess == null) {
        break missingId;
      }

      id = R.id.tvSubTitleCommentSuccess;
      TextView tvSubTitleCommentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleCommentSuccess == null) {
        break missingId;
      }

      id = R.id.tvTitleCommentSuccess;
      TextView tvTitleCommentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommentSuccess == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a RelativeLayout fails with
      // ClassCastException even when all children are present.
      return new ItemDialogCommentSuccessBinding((RelativeLayout) rootView, imgCommentSuccess,
          tvSubTitleCommentSuccess, tvTitleCommentSuccess);
    }
    // Reached only by a break, when id names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
