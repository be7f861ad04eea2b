/*
 * Binds the item_comment_liked_user layout, a ConstraintLayout row with a profile button, an image
 * and two text views. inflate builds the tree from the layout and hands it to bind. bind checks
 * four ids in order and constructs the binding only when each one is found; otherwise it throws
 * with the missing id's name.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ItemCommentLikedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnProfile;

  /**
   * An AppCompatImageView here, while the field of the same name in ItemCommentBinding is a
   * ComponentProfileThumbnailWithPosition. Both read the one R.id.ivUserComment, and each binding
   * casts it to its own type.
   */
  @NonNull
  public final AppCompatImageView ivUserComment;

  @NonNull
  public final AppCompatTextView tvAliasName;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemCommentLikedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnProfile, @NonNull AppCompatImageView ivUserComment,
      @NonNull AppCompatTextView tvAliasName, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.ivUserComment = ivUserComment;
    this.tvAliasName = tvAliasName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLikedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLikedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row itself. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_liked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLikedUserBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here, leaving id on the view that failed. Normal completion
    // returns from inside the block.
    missingId: {
      id = R.id.btnProfile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.ivUserComment;
      AppCompatImageView ivUserComment = ViewBindings.findChildViewById(rootView, id);
      if (ivUserComment == null) {
        break missingId;
      }

      id = R.id.tvAliasName;
      AppCompatTextView tvAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All four lookups passed. The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCommentLikedUserBinding((ConstraintLayout) rootView, btnProfile, ivUserComment,
          tvAliasName, tvUserName);
    }
    // Only reached after a break. The resource name of id tells which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
