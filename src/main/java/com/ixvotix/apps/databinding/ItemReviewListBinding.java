/*
 * Binds the review-list row layout to typed fields: an inner ConstraintLayout, a user avatar, a
 * rating bar, and text views for the date, review body, chapter, title and user name. bind
 * searches the root's descendants for eight ids in a fixed order and builds the holder only when
 * all of them are found. The first missing id aborts with a NullPointerException that names it.
 * Unlike sibling rows, constraintLayout here is a separate child found by id, not the root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by R.id.constraintLayout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewChapterText;

  @NonNull
  public final TextView reviewTitleText;

  @NonNull
  public final TextView userNameText;

  private ItemReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView avatarImage,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView dateTimeText,
      @NonNull TextView reviewText, @NonNull TextView reviewChapterText,
      @NonNull TextView reviewTitleText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.avatarImage = avatarImage;
    this.ratingBar = ratingBar;
    this.dateTimeText = dateTimeText;
    this.reviewText = reviewText;
    this.reviewChapterText = reviewChapterText;
    this.reviewTitleText = reviewTitleText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_list, parent, false);
    // addView is called directly on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. When several views are absent only the first is reported;
    // for example, with tvReview and tvUserName both missing, the message names tvReview.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.tvReviewChapter;
      TextView reviewChapterText = ViewBindings.findChildViewById(rootView, id);
      if (reviewChapterText == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView reviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new ItemReviewListBinding((ConstraintLayout) rootView, constraintLayout, avatarImage,
          ratingBar, dateTimeText, reviewText, reviewChapterText, reviewTitleText, userNameText);
    }
    // id holds whichever lookup broke out of the block, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
