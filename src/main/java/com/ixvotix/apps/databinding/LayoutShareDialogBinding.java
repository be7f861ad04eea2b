/*
 * Binds the five child views of an inflated share dialog layout, a close icon, a close area, a
 * RecyclerView, a title and a line view, to typed final fields. Each inflate overload creates the
 * tree and then calls bind on its root. bind looks up the ids in a fixed order and returns a
 * binding only if all of them exist. On the first missing id, it throws NullPointerException
 * naming that id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShareDialogBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivButtonClosePaging;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitleShare;

  /**
   * Typed as View, so no cast is done and any view class at this id is accepted.
   */
  @NonNull
  public final View viewClosePaging;

  @NonNull
  public final View viewLineShare;

  private LayoutShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivButtonClosePaging, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitleShare, @NonNull View viewClosePaging, @NonNull View viewLineShare) {
    this.rootView = rootView;
    this.ivButtonClosePaging = ivButtonClosePaging;
    this.recyclerView = recyclerView;
    this.tvTitleShare = tvTitleShare;
    this.viewClosePaging = viewClosePaging;
    this.viewLineShare = viewLineShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root, which bind needs,
    // and not parent.
    View root = inflater.inflate(R.layout.layout_share_dialog, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDialogBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, a missing tvTitleShare leaves id as R.id.tvTitleShare.
    missingId: {
      id = R.id.ivButtonClosePaging;
      ImageView ivButtonClosePaging = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClosePaging == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitleShare;
      TextView tvTitleShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShare == null) {
        break missingId;
      }

      id = R.id.viewClosePaging;
      View viewClosePaging = ViewBindings.findChildViewById(rootView, id);
      if (viewClosePaging == null) {
        break missingId;
      }

      id = R.id.viewLineShare;
      View viewLineShare = ViewBindings.findChildViewById(rootView, id);
      if (viewLineShare == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new LayoutShareDialogBinding((ConstraintLayout) rootView, ivButtonClosePaging,
          recyclerView, tvTitleShare, viewClosePaging, viewLineShare);
    }
    // The id is resolved to its package:type/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
