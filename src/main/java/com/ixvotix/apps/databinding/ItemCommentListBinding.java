/*
 * Declares a view binding for the comment-list item layout that gives typed, non-null references
 * to that layout's avatar images, sticker image, containers and text views. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both paths end in bind, which looks up every required child by id and builds the instance
 * through the private constructor. If any child is absent, bind throws instead of returning a
 * partly filled binding, so every public field is set once the object exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: every field is final and is set once in the private constructor, so a binding
 * always mirrors the view tree it was built from.
 */
public final class ItemCommentListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout because bind casts the given view to that type; the same object is
   * also published as layoutCommentDetailItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStickerMessageComment;

  @NonNull
  public final CircleImageView imgUserFourth;

  @NonNull
  public final ImageView imgUserPrimary;

  @NonNull
  public final CircleImageView imgUserSecond;

  @NonNull
  public final CircleImageView imgUserThird;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCommentDetailItem;

  @NonNull
  public final RelativeLayout layoutMessageComment;

  @NonNull
  public final LinearLayout layoutSubComment;

  @NonNull
  public final TextView tvCountReply;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFromChapter;

  @NonNull
  public final TextView tvIdComment;

  @NonNull
  public final TextView tvMessageComment;

  @NonNull
  public final TextView tvUserNameUser;

  @NonNull
  public final TextView tvWriterNameReply;

  private ItemCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStickerMessageComment, @NonNull CircleImageView imgUserFourth,
      @NonNull ImageView imgUserPrimary, @NonNull CircleImageView imgUserSecond,
      @NonNull CircleImageView imgUserThird, @NonNull LinearLayout layoutCommentDetailItem,
      @NonNull RelativeLayout layoutMessageComment, @NonNull LinearLayout layoutSubComment,
      @NonNull TextView tvCountReply, @NonNull TextView tvDateTime,
      @NonNull TextView tvFromChapter, @NonNull TextView tvIdComment,
      @NonNull TextView tvMessageComment, @NonNull TextView tvUserNameUser,
      @NonNull TextView tvWriterNameReply) {
    this.rootView = rootView;
    this.imgStickerMessageComment = imgStickerMessageComment;
    this.imgUserFourth = imgUserFourth;
    this.imgUserPrimary = imgUserPrimary;
    this.imgUserSecond = imgUserSecond;
    this.imgUserThird = imgUserThird;
    this.layoutCommentDetailItem = layoutCommentDetailItem;
    this.layoutMessageComment = layoutMessageComment;
    this.layoutSubComment = layoutSubComment;
    this.tvCountReply = tvCountReply;
    this.tvDateTime = tvDateTime;
    this.tvFromChapter = tvFromChapter;
    this.tvIdComment = tvIdComment;
    this.tvMessageComment = tvMessageComment;
    this.tvUserNameUser = tvUserNameUser;
    this.tvWriterNameReply = tvWriterNameReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always refused here so that the single addView below is the only place the
    // view is added.
    View root = inflater.inflate(R.layout.item_comment_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still names the child
    // that was missing when control leaves the labeled block.
    int id;
    // Each lookup sets id first and breaks out of this block on null; the only way past the
    // block's end is one of these breaks, since full success returns from inside.
    missingId: {
      id = R.id.imgStickerMessageComment;
      ImageView imgStickerMessageComment = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerMessageComment == null) {
        break missingId;
      }

      id = R.id.imgUserFourth;
      CircleImageView imgUserFourth = ViewBindings.findChildViewById(rootView, id);
      if (imgUserFourth == null) {
        break missingId;
      }

      id = R.id.imgUserPrimary;
      ImageView imgUserPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPrimary == null) {
        break missingId;
      }

      id = R.id.imgUserSecond;
      CircleImageView imgUserSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgUserSecond == null) {
        break missingId;
      }

      id = R.id.imgUserThird;
      CircleImageView imgUserThird = ViewBindings.findChildViewById(rootView, id);
      if (imgUserThird == null) {
        break missingId;
      }

      // Cast without a check: a root view that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error below.
      LinearLayout layoutCommentDetailItem = (LinearLayout) rootView;

      id = R.id.layoutMessageComment;
      RelativeLayout layoutMessageComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageComment == null) {
        break missingId;
      }

      id = R.id.layoutSubComment;
      LinearLayout layoutSubComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubComment == null) {
        break missingId;
      }

      id = R.id.tvCountReply;
      TextView tvCountReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCountReply == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvFromChapter;
      TextView tvFromChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvFromChapter == null) {
        break missingId;
      }

      id = R.id.tvIdComment;
      TextView tvIdComment = ViewBindings.findChildViewById(rootView, id);
      if (tvIdComment == null) {
        break missingId;
      }

      id = R.id.tvMessageComment;
      TextView tvMessageComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageComment == null) {
        break missingId;
      }

      id = R.id.tvUserNameUser;
      TextView tvUserNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameUser == null) {
        break missingId;
      }

      id = R.id.tvWriterNameReply;
      TextView tvWriterNameReply = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterNameReply == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so no field of the new binding
      // is null.
      return new ItemCommentListBinding((LinearLayout) rootView, imgStickerMessageComment,
          imgUserFourth, imgUserPrimary, imgUserSecond, imgUserThird, layoutCommentDetailItem,
          layoutMessageComment, layoutSubComment, tvCountReply, tvDateTime, tvFromChapter,
          tvIdComment, tvMessageComment, tvUserNameUser, tvWriterNameReply);
    }
    // For example, if tvDateTime is absent, id still holds R.id.tvDateTime, and its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
