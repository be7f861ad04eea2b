/*
 * Holds typed references to the nine views of the component_floated_paging_vote_left layout so
 * callers can use them without their own findViewById calls. An instance comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind alone, for a view
 * tree that already exists. bind resolves every view by id before calling the private constructor,
 * so a returned instance never holds a null field. The first id that cannot be found ends the
 * binding with a NullPointerException naming that id. The layout root must be a RelativeLayout, or
 * the final cast throws.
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

public final class ComponentFloatedPagingVoteLeftBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to that type; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBottomFloatedPagingNext;

  @NonNull
  public final ImageButton btnBottomFloatedPagingPrevious;

  @NonNull
  public final ImageButton btnComment;

  /**
   * Declared as LikeButton, so the view under btn_vote must be that class; findChildViewById
   * returns a generic type, and a mismatch would surface as a ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final LikeButton btnVote;

  @NonNull
  public final RelativeLayout layoutBottomFloatPaging;

  @NonNull
  public final LinearLayout layoutLeftBottomFloatedPaging;

  @NonNull
  public final TextView tvBottomPagingChapter;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvGiveCount;

  /**
   * Private, so every instance passes through bind, which has already found each argument.
   */
  private ComponentFloatedPagingVoteLeftBinding(@NonNull RelativeLayout rootView,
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
   * With no parent, the layout_* attributes on the XML root are not applied, and the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ComponentFloatedPagingVoteLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFloatedPagingVoteLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent when asked to
    // attach, and bind needs the layout's own root. The parent still supplies layout params, and
    // addView attaches afterward, so a non-null parent is required whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.component_floated_paging_vote_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFloatedPagingVoteLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that failed; only the return inside the block avoids that path.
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

      // Views are passed to the constructor in field order; the root cast holds only when the
      // layout's top element is a RelativeLayout.
      return new ComponentFloatedPagingVoteLeftBinding((RelativeLayout) rootView,
          btnBottomFloatedPagingNext, btnBottomFloatedPagingPrevious, btnComment, btnVote,
          layoutBottomFloatPaging, layoutLeftBottomFloatedPaging, tvBottomPagingChapter,
          tvCommentCount, tvGiveCount);
    }
    // Example: if btn_comment is absent, the next and previous lookups succeed, the third breaks
    // out, and the message ends with the full resource name that getResourceName gives for
    // R.id.btn_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
