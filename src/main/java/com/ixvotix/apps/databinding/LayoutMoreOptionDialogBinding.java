/*
 * Wraps an options dialog layout with a title text and a RecyclerView under a ConstraintLayout
 * root. bind looks up the list, then the title, and returns a binding only when both exist,
 * throwing otherwise.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutMoreOptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view whose id is tvTitleNovel, so the field name and the id differ.
   */
  @NonNull
  public final TextView tvTitleNovelText;

  private LayoutMoreOptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitleNovelText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitleNovelText = tvTitleNovelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding to it happens just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreOptionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The list is checked first, so if both children are absent the exception names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitleNovel;
      TextView tvTitleNovelText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNovelText == null) {
        break missingId;
      }

      // Casts the root without a check, so a root of another type throws ClassCastException.
      return new LayoutMoreOptionDialogBinding((ConstraintLayout) rootView, recyclerView,
          tvTitleNovelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
