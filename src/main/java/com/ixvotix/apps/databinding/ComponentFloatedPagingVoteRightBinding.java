/*
 * Binds the component_floated_paging_vote_right layout and matches the left-hand binding in every
 * field, id and step; only the inflated layout resource differs. inflate builds the layout and
 * hands its root to bind, and bind can also be called on an existing view tree. bind looks up each
 * of the nine views in a fixed order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. Because both layouts
 * expose the same ids, the two bindings can be driven by the same calling code as long as each is
 * created from its own layout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.like.LikeButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentFloatedPagingVoteRightBinding implements ViewBinding {
  /**
   * The RelativeLayout root of the right-hand layout, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBottomFloatedPagingNext;

  @NonNull
  public final ImageButton btnBottomFloatedPagingPrevious;

  @NonNull
  public final ImageButton btnComment;

  @NonNull
  public final LikeButton btnVote;

  @NonNull
  public final RelativeLayout layoutBottomFloatPaging;

  /**
   * Keeps the name layoutLeftBottomFloatedPaging and the id layout_left_bottom_floated_paging, the
   * same as in the left-hand binding.
   */
  @NonNull
  public final LinearLayout layoutLeftBottomFloatedPaging;

  @NonNull
  public final TextView tvBottomPagingChapter;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvGiveCount;

  /**
   * Reachable only from bind, so a constructed binding always has all ten references set.
   */
  private ComponentFloatedPagingVoteRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBottomFloatedPagingNext,
      @NonNull ImageButton btnBottomFloatedPagingPrevious, @NonNull ImageButton btnComment,
      @NonNull LikeButton btnVote, @NonNull RelativeLayout layoutBottomFloatPaging,
      @NonNull LinearLayout layoutLeftBottomFloatedPaging, @NonNull TextView tvBottomPagingChapter,
      @NonNull TextView tvCommentCount, @NonNull TextView tvGiveCount) {
    this.rootView = rootView;
    this.btnBottomFloatedPagingNext = btnBottomFloatedPagingNext;
    this.btnBottomFloatedPagingPrevious = btnBottomFloatedPagingPrevious;
    this.btnComment = btnComment;
    this.btnVote = btnVote;
    this.layoutBottomFloatPaging = layoutBottomFloatPaging;
    this.layoutLeftBottomFloatedPaging = layoutLeftBottomFloatedPaging;
    this.tvBottomPagingChapter = tvBottomPagingChapter;
    this.tvCommentCount = tvCommentCount;
    this.tvGiveCount = tvGiveCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where getRoot() is placed.
   */
  @NonNull
  public static ComponentFloatedPagingVoteRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFloatedPagingVoteRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; addView then
    // attaches it when requested. That call dereferences parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_floated_paging_vote_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFloatedPagingVoteRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and each one stops the sequence at the first null.
    missingId: {
      id = R.id.btn_bottom_floated_paging_next;
      ImageButton btnBottomFloatedPagingNext = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomFloatedPagingNext == null) {
        break missingId;
      }

      id = R.id.btn_bottom_floated_paging_previous;
      ImageButton btnBottomFloatedPagingPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomFloatedPagingPrevious == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      ImageButton btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      LikeButton btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.layout_bottom_float_paging;
      RelativeLayout layoutBottomFloatPaging = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomFloatPaging == null) {
        break missingId;
      }

      id = R.id.layout_left_bottom_floated_paging;
      LinearLayout layoutLeftBottomFloatedPaging = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftBottomFloatedPaging == null) {
        break missingId;
      }

      id = R.id.tv_bottom_paging_chapter;
      TextView tvBottomPagingChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPagingChapter == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_give_count;
      TextView tvGiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast assumes a RelativeLayout
      // root.
      return new ComponentFloatedPagingVoteRightBinding((RelativeLayout) rootView,
          btnBottomFloatedPagingNext, btnBottomFloatedPagingPrevious, btnComment, btnVote,
          layoutBottomFloatPaging, layoutLeftBottomFloatedPaging, tvBottomPagingChapter,
          tvCommentCount, tvGiveCount);
    }
    // The message carries the full resource name of the id that failed, for example the btn_vote
    // entry when only the LikeButton is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
