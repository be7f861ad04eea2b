/*
 * Binds the item_sub_comment layout: the author thumbnail, name, time, chapter and index labels,
 * the comment text, a sticker image, the like, see-liked-users, read-more and option controls,
 * plus ConstraintLayout helpers (a barrier, a flow and an end guideline). inflate builds the views
 * and hands the root to bind. bind looks up each child in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. It then returns a binding whose fields
 * point at the found views, with layoutComment being the root itself.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.ComponentProfileThumbnailWithPosition;
import com.google.android.material.button.MaterialButton;

public final class ItemSubCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id barrierLikeCommentSection, not under an id matching this field's name.
   */
  @NonNull
  public final Barrier barrierLikeComment;

  @NonNull
  public final MaterialButton btnLike;

  /**
   * Typed only as View, so callers get click and visibility handling but no button-specific API.
   */
  @NonNull
  public final View btnReadMore;

  @NonNull
  public final MaterialButton btnSeeLikedUser;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView ivMoreOption;

  @NonNull
  public final AppCompatImageView ivStickerComment;

  /**
   * Of the app's own view type; findChildViewById infers its return type, so a view of another
   * class under this id throws ClassCastException at the assignment.
   */
  @NonNull
  public final ComponentProfileThumbnailWithPosition ivUserComment;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final ConstraintLayout layoutImageComment;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentIndex;

  @NonNull
  public final AppCompatTextView tvFromChapter;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitleUsername;

  @NonNull
  public final View viewLineStart;

  /**
   * The parameters take layoutImageComment before layoutComment. Both are ConstraintLayout, so
   * swapping the two arguments would still compile but would bind the wrong views.
   */
  private ItemSubCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLikeComment, @NonNull MaterialButton btnLike,
      @NonNull View btnReadMore, @NonNull MaterialButton btnSeeLikedUser, @NonNull Flow flow,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView ivMoreOption,
      @NonNull AppCompatImageView ivStickerComment,
      @NonNull ComponentProfileThumbnailWithPosition ivUserComment,
      @NonNull ConstraintLayout layoutImageComment, @NonNull ConstraintLayout layoutComment,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCommentIndex,
      @NonNull AppCompatTextView tvFromChapter, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitleUsername, @NonNull View viewLineStart) {
    this.rootView = rootView;
    this.barrierLikeComment = barrierLikeComment;
    this.btnLike = btnLike;
    this.btnReadMore = btnReadMore;
    this.btnSeeLikedUser = btnSeeLikedUser;
    this.flow = flow;
    this.guidelineEnd = guidelineEnd;
    this.ivMoreOption = ivMoreOption;
    this.ivStickerComment = ivStickerComment;
    this.ivUserComment = ivUserComment;
    this.layoutComment = layoutComment;
    this.layoutImageComment = layoutImageComment;
    this.tvComment = tvComment;
    this.tvCommentIndex = tvCommentIndex;
    this.tvFromChapter = tvFromChapter;
    this.tvTime = tvTime;
    this.tvTitleUsername = tvTitleUsername;
    this.viewLineStart = viewLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so it returns the item root; the root is attached
    // below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The checks run in a fixed order. If both tvComment and tvTime are missing, the message
      // names tvComment, because the break leaves at the first failure with id still set to it.
      id = R.id.barrierLikeCommentSection;
      Barrier barrierLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (barrierLikeComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnReadMore;
      View btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.btnSeeLikedUser;
      MaterialButton btnSeeLikedUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeLikedUser == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.ivMoreOption;
      AppCompatImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.ivStickerComment;
      AppCompatImageView ivStickerComment = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerComment == null) {
        break missingId;
      }

      id = R.id.ivUserComment;
      ComponentProfileThumbnailWithPosition ivUserComment = ViewBindings.findChildViewById(rootView, id);
      if (ivUserComment == null) {
        break missingId;
      }

      id = R.id.layoutImageComment;
      ConstraintLayout layoutImageComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageComment == null) {
        break missingId;
      }

      // layoutComment is the root itself and is cast, not looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first ten lookups have passed.
      ConstraintLayout layoutComment = (ConstraintLayout) rootView;

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentIndex;
      AppCompatTextView tvCommentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentIndex == null) {
        break missingId;
      }

      id = R.id.tvFromChapter;
      AppCompatTextView tvFromChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvFromChapter == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleUsername;
      AppCompatTextView tvTitleUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUsername == null) {
        break missingId;
      }

      id = R.id.viewLineStart;
      View viewLineStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStart == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: layoutImageComment, then
      // layoutComment.
      return new ItemSubCommentBinding((ConstraintLayout) rootView, barrierLikeComment, btnLike,
          btnReadMore, btnSeeLikedUser, flow, guidelineEnd, ivMoreOption, ivStickerComment,
          ivUserComment, layoutImageComment, layoutComment, tvComment, tvCommentIndex, tvFromChapter,
          tvTime, tvTitleUsername, viewLineStart);
    }
    // id holds the last value assigned before the break, for example the id of ivMoreOption when
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
