/*
 * Gives typed, final references to the views of the item_novel_sub_comment_list layout, so callers
 * can reach each widget without repeated lookups. Both inflate overloads inflate that layout and
 * pass the new root to bind. Callers holding an existing root can call bind directly. bind looks
 * up each required child by id in a fixed order and builds an instance only when every one is
 * found; otherwise it throws, naming the first absent view. The private constructor sets each
 * field once, so a binding always points at the same view tree.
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

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.ComponentProfileThumbnailWithPosition;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNovelSubCommentListBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind passes the same rootView object here and into rootContainer, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Barrier barrierLikeCommentSection;

  @NonNull
  public final MaterialButton btnLike;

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

  @NonNull
  public final ComponentProfileThumbnailWithPosition ivUserComment;

  @NonNull
  public final ConstraintLayout layoutImageComment;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ItemNovelSubCommentListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Barrier barrierLikeCommentSection, @NonNull MaterialButton btnLike,
      @NonNull View btnReadMore, @NonNull MaterialButton btnSeeLikedUser, @NonNull Flow flow,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView ivMoreOption,
      @NonNull AppCompatImageView ivStickerComment,
      @NonNull ComponentProfileThumbnailWithPosition ivUserComment,
      @NonNull ConstraintLayout layoutImageComment, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCommentIndex,
      @NonNull AppCompatTextView tvFromChapter, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitleUsername, @NonNull View viewLineStart) {
    this.rootLayout = rootLayout;
    this.barrierLikeCommentSection = barrierLikeCommentSection;
    this.btnLike = btnLike;
    this.btnReadMore = btnReadMore;
    this.btnSeeLikedUser = btnSeeLikedUser;
    this.flow = flow;
    this.guidelineEnd = guidelineEnd;
    this.ivMoreOption = ivMoreOption;
    this.ivStickerComment = ivStickerComment;
    this.ivUserComment = ivUserComment;
    this.layoutImageComment = layoutImageComment;
    this.rootContainer = rootContainer;
    this.tvComment = tvComment;
    this.tvCommentIndex = tvCommentIndex;
    this.tvFromChapter = tvFromChapter;
    this.tvTime = tvTime;
    this.tvTitleUsername = tvTitleUsername;
    this.viewLineStart = viewLineStart;
  }

  /**
   * Returns the view that was passed to bind, which is the one to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container; this is
   * the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ItemNovelSubCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root. attachToRoot
   * stays false and the root is added by hand below, so the inflater returns the item root rather
   * than the parent, and bind needs that root. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ItemNovelSubCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_novel_sub_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, since it is cast twice below, and it must
   * contain every child id checked here. A wrong root type fails with ClassCastException instead
   * of the missing-view message.
   */
  @NonNull
  public static ItemNovelSubCommentListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    // For example, if both tvTime and tvTitleUsername are absent, tvTime is checked first and is
    // the one reported.
    missingId: {
      id = R.id.barrierLikeCommentSection;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view that has this id but another class therefore fails with ClassCastException, not with
      // the missing-view message.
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

      // The root needs no lookup and cannot be missing, so id is not touched here; any later break
      // still reports the child whose lookup failed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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

      // Reached only when all sixteen lookups returned non-null views; rootView is passed twice,
      // once as the root and once as rootContainer.
      return new ItemNovelSubCommentListBinding((ConstraintLayout) rootView,
          barrierLikeCommentSection, btnLike, btnReadMore, btnSeeLikedUser, flow, guidelineEnd,
          ivMoreOption, ivStickerComment, ivUserComment, layoutImageComment, rootContainer,
          tvComment, tvCommentIndex, tvFromChapter, tvTime, tvTitleUsername, viewLineStart);
    }
    // Turns the numeric id into its resource name, such as "com.ixvotix.apps:id/tvTime", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding; the message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
