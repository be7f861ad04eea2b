/*
 * Binds the component_reader_bottom_pagination_right layout, giving typed access to its previous,
 * next, comment and vote controls, their two container layouts, two text views and a divider view.
 * The inflate overloads create the layout and pass the root to bind. bind looks up each required
 * child in a fixed order and throws on the first one absent; otherwise it returns a binding that
 * holds all of them. The root must be a ConstraintLayout, and rootLayout and the value returned by
 * getRoot are the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentReaderBottomPaginationRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton commentButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton previousButton;

  /**
   * Typed as LinearLayoutCompat, so the view under btnVote must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat voteButton;

  @NonNull
  public final AppCompatImageView voteIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout paginationLayout;

  @NonNull
  public final ConstraintLayout voteCommentLayout;

  @NonNull
  public final MaterialTextView currentOrderText;

  @NonNull
  public final MaterialTextView totalVoteText;

  /**
   * Plain View, so any view type under viewLine passes bind, but only View methods are available
   * without a cast.
   */
  @NonNull
  public final View lineView;

  private ComponentReaderBottomPaginationRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton commentButton, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton previousButton, @NonNull LinearLayoutCompat voteButton,
      @NonNull AppCompatImageView voteIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout paginationLayout, @NonNull ConstraintLayout voteCommentLayout,
      @NonNull MaterialTextView currentOrderText, @NonNull MaterialTextView totalVoteText,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.voteButton = voteButton;
    this.voteIcon = voteIcon;
    this.rootLayout = rootLayout;
    this.paginationLayout = paginationLayout;
    this.voteCommentLayout = voteCommentLayout;
    this.currentOrderText = currentOrderText;
    this.totalVoteText = totalVoteText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReaderBottomPaginationRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout params; the caller adds it to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReaderBottomPaginationRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens just
    // below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_reader_bottom_pagination_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReaderBottomPaginationRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The checks run in this fixed sequence, so when several views are missing only the first in
      // the sequence is reported.
      id = R.id.btnComment;
      MaterialButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.btnVote;
      LinearLayoutCompat voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      id = R.id.icVote;
      AppCompatImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      // The root itself becomes rootLayout. This cast leaves id unchanged, and a root of another
      // type throws ClassCastException here, not the missing-view error, once the five lookups
      // above succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.layoutPagination;
      ConstraintLayout paginationLayout = ViewBindings.findChildViewById(rootView, id);
      if (paginationLayout == null) {
        break missingId;
      }

      id = R.id.layoutVoteComment;
      ConstraintLayout voteCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteCommentLayout == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrder;
      MaterialTextView currentOrderText = ViewBindings.findChildViewById(rootView, id);
      if (currentOrderText == null) {
        break missingId;
      }

      id = R.id.tvTotalVote;
      MaterialTextView totalVoteText = ViewBindings.findChildViewById(rootView, id);
      if (totalVoteText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Every reference is non-null at this point, matching the @NonNull fields. The first
      // argument and rootLayout are the same view.
      return new ComponentReaderBottomPaginationRightBinding((ConstraintLayout) rootView,
          commentButton, nextButton, previousButton, voteButton, voteIcon, rootLayout,
          paginationLayout, voteCommentLayout, currentOrderText, totalVoteText, lineView);
    }
    // Reached only through a break, so id holds the resource that the last lookup failed to find,
    // for example R.id.tvTotalVote when all earlier views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
