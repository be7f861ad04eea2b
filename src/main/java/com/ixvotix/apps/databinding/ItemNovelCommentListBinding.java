/*
 * Holds typed references to the views of one comment list item, so callers reach the like, reply,
 * read-more, option and text views without repeated id lookups. Instances come only from bind,
 * which both inflate overloads call after inflating the layout. bind checks each required child in
 * a fixed order and throws on the first one absent. The root ConstraintLayout is kept twice,
 * privately for getRoot and publicly as container, and every field is set once in the private
 * constructor.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemNovelCommentListBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLikeCommentSection;

  /**
   * Not a looked-up child: bind fills it by casting the root itself, so padding or listeners set
   * here apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton btnLike;

  /**
   * Typed as a plain View, so callers get only View methods such as click listeners and visibility
   * without a cast.
   */
  @NonNull
  public final View btnReadMore;

  @NonNull
  public final MaterialButton btnReply;

  @NonNull
  public final MaterialButton btnSeeLikedUser;

  @NonNull
  public final MaterialTextView tvBadgePopular;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentIndex;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatTextView tvFromChapter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView ivMoreOption;

  @NonNull
  public final AppCompatImageView ivStickerComment;

  @NonNull
  public final ComponentProfileThumbnailWithPosition ivUserComment;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitleUsername;

  @NonNull
  public final View viewLineBottom;

  /**
   * Private so instances exist only after bind has found every required view. Arguments are
   * positional and several share a type, such as the six AppCompatTextViews and three
   * MaterialButtons, so an argument swapped in bind still compiles and silently binds the wrong
   * view.
   */
  private ItemNovelCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLikeCommentSection, @NonNull MaterialButton btnLike,
      @NonNull View btnReadMore, @NonNull MaterialButton btnReply,
      @NonNull MaterialButton btnSeeLikedUser, @NonNull Flow flow, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatImageView ivMoreOption, @NonNull AppCompatImageView ivStickerComment,
      @NonNull ComponentProfileThumbnailWithPosition ivUserComment,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView tvBadgePopular,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCommentIndex,
      @NonNull AppCompatTextView tvFromChapter, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitleUsername, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.barrierLikeCommentSection = barrierLikeCommentSection;
    this.btnLike = btnLike;
    this.btnReadMore = btnReadMore;
    this.btnReply = btnReply;
    this.btnSeeLikedUser = btnSeeLikedUser;
    this.flow = flow;
    this.guidelineEnd = guidelineEnd;
    this.ivMoreOption = ivMoreOption;
    this.ivStickerComment = ivStickerComment;
    this.ivUserComment = ivUserComment;
    this.tvBadgePopular = tvBadgePopular;
    this.tvComment = tvComment;
    this.tvCommentIndex = tvCommentIndex;
    this.tvFromChapter = tvFromChapter;
    this.tvTime = tvTime;
    this.tvTitleUsername = tvTitleUsername;
    this.viewLineBottom = viewLineBottom;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens in the check below, so attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_novel_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelCommentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that view's id. When
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.barrierLikeCommentSection;
      // findChildViewById searches inside the root's children, skipping the root itself, and
      // returns null when the root is not a ViewGroup, so that case reports this first id as
      // missing. A view of the wrong class fails with ClassCastException when the result is
      // assigned, not with the missing-id error.
      Barrier barrierLikeCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (barrierLikeCommentSection == null) {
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

      id = R.id.btnReply;
      MaterialButton btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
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

      // container needs no id check because it is the root itself; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, but only after the ten lookups
      // above have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvBadgePopular;
      MaterialTextView tvBadgePopular = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgePopular == null) {
        break missingId;
      }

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

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root goes in twice, once as rootView
      // and again through container.
      return new ItemNovelCommentListBinding((ConstraintLayout) rootView,
          barrierLikeCommentSection, btnLike, btnReadMore, btnReply, btnSeeLikedUser, flow,
          guidelineEnd, ivMoreOption, ivStickerComment, ivUserComment, container, tvBadgePopular,
          tvComment, tvCommentIndex, tvFromChapter, tvTime, tvTitleUsername, viewLineBottom);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tvTime is reported
    // by that name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
