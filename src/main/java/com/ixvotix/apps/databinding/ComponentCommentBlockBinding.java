/*
 * Wraps the component_comment_block layout: bind looks up seventeen child views by id and stores
 * them, together with the LinearLayout root, in public final fields so callers never repeat
 * findViewById. Instances are built only through bind, called directly or via either inflate
 * overload, and the constructor is private, so any instance holds a non-null reference in every
 * field. bind fails fast: the first id not found under the root ends the lookups and raises
 * NullPointerException naming that id. The binding holds no other state, and its fields are fixed
 * once bind returns.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentCommentBlockBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUserCommentBlock;

  @NonNull
  public final RelativeLayout layoutViewAllComment;

  @NonNull
  public final RelativeLayout layoutViewAllLastComment;

  @NonNull
  public final RelativeLayout layoutWriteCommentCommentBlock;

  @NonNull
  public final RecyclerView recycleViewCommentBlock;

  @NonNull
  public final TextView tvTitleLastComment;

  @NonNull
  public final TextView tvViewAllComment;

  @NonNull
  public final TextView tvViewAllLastComment;

  @NonNull
  public final TextView tvWriteComment;

  /**
   * Fields typed as plain View have no narrower type, so only base View methods can be called on
   * them without a cast.
   */
  @NonNull
  public final View viewLineDetailCommentBlock;

  @NonNull
  public final View viewLineMoreComment;

  @NonNull
  public final View viewLineTitle;

  @NonNull
  public final View viewLineTopCommentBlock;

  @NonNull
  public final View viewMarginComponentTop;

  @NonNull
  public final View viewSelectorAllComment;

  @NonNull
  public final View viewSelectorViewLastComment;

  @NonNull
  public final View viewSelectorWriteComment;

  /**
   * Every argument has already been null-checked in bind; the constructor only copies references
   * and does no lookups of its own.
   */
  private ComponentCommentBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUserCommentBlock, @NonNull RelativeLayout layoutViewAllComment,
      @NonNull RelativeLayout layoutViewAllLastComment,
      @NonNull RelativeLayout layoutWriteCommentCommentBlock,
      @NonNull RecyclerView recycleViewCommentBlock, @NonNull TextView tvTitleLastComment,
      @NonNull TextView tvViewAllComment, @NonNull TextView tvViewAllLastComment,
      @NonNull TextView tvWriteComment, @NonNull View viewLineDetailCommentBlock,
      @NonNull View viewLineMoreComment, @NonNull View viewLineTitle,
      @NonNull View viewLineTopCommentBlock, @NonNull View viewMarginComponentTop,
      @NonNull View viewSelectorAllComment, @NonNull View viewSelectorViewLastComment,
      @NonNull View viewSelectorWriteComment) {
    this.rootView = rootView;
    this.imgUserCommentBlock = imgUserCommentBlock;
    this.layoutViewAllComment = layoutViewAllComment;
    this.layoutViewAllLastComment = layoutViewAllLastComment;
    this.layoutWriteCommentCommentBlock = layoutWriteCommentCommentBlock;
    this.recycleViewCommentBlock = recycleViewCommentBlock;
    this.tvTitleLastComment = tvTitleLastComment;
    this.tvViewAllComment = tvViewAllComment;
    this.tvViewAllLastComment = tvViewAllLastComment;
    this.tvWriteComment = tvWriteComment;
    this.viewLineDetailCommentBlock = viewLineDetailCommentBlock;
    this.viewLineMoreComment = viewLineMoreComment;
    this.viewLineTitle = viewLineTitle;
    this.viewLineTopCommentBlock = viewLineTopCommentBlock;
    this.viewMarginComponentTop = viewMarginComponentTop;
    this.viewSelectorAllComment = viewSelectorAllComment;
    this.viewSelectorViewLastComment = viewSelectorViewLastComment;
    this.viewSelectorWriteComment = viewSelectorWriteComment;
  }

  /**
   * Returns the same LinearLayout reference on every call, because the binding never replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCommentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated LinearLayout rather than parent; parent still
    // provides layout params for the root.
    View root = inflater.inflate(R.layout.component_comment_block, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommentBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the shared error code below, while
    // success returns from inside it.
    missingId: {
      // Lookups run in field order and end at the first miss, so when several ids are absent only
      // the earliest in this sequence is reported.
      id = R.id.imgUserCommentBlock;
      ImageView imgUserCommentBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCommentBlock == null) {
        break missingId;
      }

      id = R.id.layoutViewAllComment;
      RelativeLayout layoutViewAllComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAllComment == null) {
        break missingId;
      }

      id = R.id.layoutViewAllLastComment;
      RelativeLayout layoutViewAllLastComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAllLastComment == null) {
        break missingId;
      }

      id = R.id.layoutWriteCommentCommentBlock;
      RelativeLayout layoutWriteCommentCommentBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriteCommentCommentBlock == null) {
        break missingId;
      }

      id = R.id.recycleViewCommentBlock;
      // The result is cast to RecyclerView on assignment, so a view of another class under this id
      // throws ClassCastException instead of taking the break path.
      RecyclerView recycleViewCommentBlock = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCommentBlock == null) {
        break missingId;
      }

      id = R.id.tvTitleLastComment;
      TextView tvTitleLastComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastComment == null) {
        break missingId;
      }

      id = R.id.tvViewAllComment;
      TextView tvViewAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllComment == null) {
        break missingId;
      }

      id = R.id.tvViewAllLastComment;
      TextView tvViewAllLastComment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllLastComment == null) {
        break missingId;
      }

      id = R.id.tvWriteComment;
      TextView tvWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteComment == null) {
        break missingId;
      }

      id = R.id.viewLineDetailCommentBlock;
      View viewLineDetailCommentBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDetailCommentBlock == null) {
        break missingId;
      }

      id = R.id.viewLineMoreComment;
      View viewLineMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMoreComment == null) {
        break missingId;
      }

      id = R.id.viewLineTitle;
      View viewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitle == null) {
        break missingId;
      }

      id = R.id.viewLineTopCommentBlock;
      View viewLineTopCommentBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTopCommentBlock == null) {
        break missingId;
      }

      id = R.id.viewMarginComponentTop;
      View viewMarginComponentTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginComponentTop == null) {
        break missingId;
      }

      id = R.id.viewSelectorAllComment;
      View viewSelectorAllComment = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectorAllComment == null) {
        break missingId;
      }

      id = R.id.viewSelectorViewLastComment;
      View viewSelectorViewLastComment = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectorViewLastComment == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all seventeen locals are
      // non-null.
      id = R.id.viewSelectorWriteComment;
      View viewSelectorWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectorWriteComment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all seventeen lookups have passed.
      return new ComponentCommentBlockBinding((LinearLayout) rootView, imgUserCommentBlock,
          layoutViewAllComment, layoutViewAllLastComment, layoutWriteCommentCommentBlock,
          recycleViewCommentBlock, tvTitleLastComment, tvViewAllComment, tvViewAllLastComment,
          tvWriteComment, viewLineDetailCommentBlock, viewLineMoreComment, viewLineTitle, viewLineTopCommentBlock, viewMarginComponentTop,
          viewSelectorAllComment, viewSelectorViewLastComment, viewSelectorWriteComment);
    }
    // Example: if imgUserCommentBlock exists but layoutViewAllComment does not, id holds
    // R.id.layoutViewAllComment at the break, and getResourceName turns it into a package:id/name
    // string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
