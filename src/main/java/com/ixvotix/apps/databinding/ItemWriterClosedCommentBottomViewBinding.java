/*
 * Binds item_writer_closed_comment_bottom_view: a ConstraintLayout root with a MaterialTextView
 * and a top divider View. bind takes the root as container, then looks up the text and the line in
 * that order, throwing with the name of the first one missing. container and getRoot() are the
 * same object.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemWriterClosedCommentBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView materialText;

  @NonNull
  public final View lineTop;

  private ItemWriterClosedCommentBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView materialText,
      @NonNull View lineTop) {
    this.rootView = rootView;
    this.container = container;
    this.materialText = materialText;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriterClosedCommentBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriterClosedCommentBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching depends on attachToParent below, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_writer_closed_comment_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriterClosedCommentBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // materialText is bound from id materialTextView, and lineTop below is bound from
      // viewLineTop; if only viewLineTop is absent, the message names that id.
      id = R.id.materialTextView;
      MaterialTextView materialText = ViewBindings.findChildViewById(rootView, id);
      if (materialText == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      return new ItemWriterClosedCommentBottomViewBinding((ConstraintLayout) rootView, container,
          materialText, lineTop);
    }
    // id holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
