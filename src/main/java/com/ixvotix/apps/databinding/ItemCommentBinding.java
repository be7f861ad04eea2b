/*
 * Holds typed references to the views of the item_comment layout, so callers read fields instead
 * of looking up ids each time. Instances are built along one path: inflate creates the view tree
 * from R.layout.item_comment and may attach it, then hands it to bind. bind looks up each required
 * child id in turn and either calls the private constructor or throws, naming the first id it
 * could not find. All fields are final and set once, so a binding mirrors one inflated tree for
 * its whole life.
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
import com.ixvotix.apps.ui.comment.maincomment.ComponentCommentBoxState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Top view of the tree handed to bind, returned by getRoot. It is the same object as the public
   * root field, because bind casts one argument into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layout helpers such as this Barrier, the Flow and the Guideline are bound like ordinary views,
   * so removing one from the layout makes bind throw even if no caller touches it.
   */
  @NonNull
  public final Barrier barrierLikeCommentSection;

  @NonNull
  public final MaterialButton btnLike;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View btnReadMore;

  @NonNull
  public final MaterialButton btnReply;

  @NonNull
  public final MaterialButton btnSeeLikedUser;

  @NonNull
  public final ComponentCommentBoxState componentCommentBoxState;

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
  public final ConstraintLayout layoutComment;

  /**
   * Same ConstraintLayout as rootView. It is taken from bind's argument, not found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView tvBadgePopular;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentIndex;

  @NonNull
  public final AppCompatTextView tvFromChapter;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitleAlliasname;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineStart;

  @NonNull
  public final View viewMoreOption;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The root parameter comes before layoutComment here. Both are ConstraintLayout, so swapping
   * them at the call site would still compile, and the call in bind must keep this order.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLikeCommentSection, @NonNull MaterialButton btnLike,
      @NonNull View btnReadMore, @NonNull MaterialButton btnReply,
      @NonNull MaterialButton btnSeeLikedUser,
      @NonNull ComponentCommentBoxState componentCommentBoxState, @NonNull Flow flow,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView ivMoreOption,
      @NonNull AppCompatImageView ivStickerComment,
      @NonNull ComponentProfileThumbnailWithPosition ivUserComment,
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layoutComment, @NonNull MaterialTextView tvBadgePopular,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCommentIndex,
      @NonNull AppCompatTextView tvFromChapter, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitleAlliasname, @NonNull View viewLineBottom,
      @NonNull View viewLineStart, @NonNull View viewMoreOption) {
    this.rootView = rootView;
    this.barrierLikeCommentSection = barrierLikeCommentSection;
    this.btnLike = btnLike;
    this.btnReadMore = btnReadMore;
    this.btnReply = btnReply;
    this.btnSeeLikedUser = btnSeeLikedUser;
    this.componentCommentBoxState = componentCommentBoxState;
    this.flow = flow;
    this.guidelineEnd = guidelineEnd;
    this.ivMoreOption = ivMoreOption;
    this.ivStickerComment = ivStickerComment;
    this.ivUserComment = ivUserComment;
    this.layoutComment = layoutComment;
    this.root = root;
    this.tvBadgePopular = tvBadgePopular;
    this.tvComment = tvComment;
    this.tvCommentIndex = tvCommentIndex;
    this.tvFromChapter = tvFromChapter;
    this.tvTime = tvTime;
    this.tvTitleAlliasname = tvTitleAlliasname;
    this.viewLineBottom = viewLineBottom;
    this.viewLineStart = viewLineStart;
    this.viewMoreOption = viewMoreOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_ attributes are not turned into layout params. This
   * suits callers that attach the view themselves later.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it. Attaching is left
    // to addView below, so inflate returns the layout's own root rather than the parent, and bind
    // gets the view it expects.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found,
    // which the message below reads.
    int id;
    // Each lookup breaks out of this labeled block at its first null and skips the rest. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.barrierLikeCommentSection;
      // findChildViewById searches rootView's children, not rootView itself, and returns null when
      // the id is absent. The result is cast to the variable's type, so a view of the wrong class
      // under this id throws ClassCastException rather than giving null.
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

      id = R.id.componentCommentBoxState;
      ComponentCommentBoxState componentCommentBoxState = ViewBindings.findChildViewById(rootView, id);
      if (componentCommentBoxState == null) {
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

      // The root is cast from the argument instead of looked up, since the search above never
      // matches rootView itself. rootView must therefore be a ConstraintLayout, or this throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.layoutComment;
      ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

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

      id = R.id.tvTitleAlliasname;
      AppCompatTextView tvTitleAlliasname = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlliasname == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineStart;
      View viewLineStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStart == null) {
        break missingId;
      }

      id = R.id.viewMoreOption;
      View viewMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreOption == null) {
        break missingId;
      }

      // Every lookup succeeded here, so no argument is null. rootView fills both the first
      // parameter and root, which makes the two fields one object.
      return new ItemCommentBinding((ConstraintLayout) rootView, barrierLikeCommentSection, btnLike,
          btnReadMore, btnReply, btnSeeLikedUser, componentCommentBoxState, flow, guidelineEnd,
          ivMoreOption, ivStickerComment, ivUserComment, root, layoutComment, tvBadgePopular,
          tvComment, tvCommentIndex, tvFromChapter, tvTime, tvTitleAlliasname, viewLineBottom,
          viewLineStart, viewMoreOption);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
