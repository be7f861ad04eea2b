/*
 * Binds the item_comment_liked_user_loading_state layout, a ConstraintLayout holding a round image
 * and three plain views named as chunks. inflate creates the tree and passes it to bind. bind
 * checks the four ids in order, then builds the binding or throws naming the first id it could not
 * find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentLikedUserLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * firstChunk, secondChunk and thirdChunk are typed as plain View, so bind only checks that
   * something exists at each id.
   */
  @NonNull
  public final View firstChunk;

  /**
   * Must be a CircleImageView from the circleimageview library, or a subclass, or the lookup cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserThumbLoadingState;

  @NonNull
  public final View secondChunk;

  @NonNull
  public final View thirdChunk;

  private ItemCommentLikedUserLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstChunk, @NonNull CircleImageView ivUserThumbLoadingState,
      @NonNull View secondChunk, @NonNull View thirdChunk) {
    this.rootView = rootView;
    this.firstChunk = firstChunk;
    this.ivUserThumbLoadingState = ivUserThumbLoadingState;
    this.secondChunk = secondChunk;
    this.thirdChunk = thirdChunk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLikedUserLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes yield no layout params until the view is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLikedUserLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_liked_user_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLikedUserLoadingStateBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id stops the lookups by break, and id keeps its value for the error below.
    missingId: {
      id = R.id.firstChunk;
      View firstChunk = ViewBindings.findChildViewById(rootView, id);
      if (firstChunk == null) {
        break missingId;
      }

      id = R.id.ivUserThumbLoadingState;
      CircleImageView ivUserThumbLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumbLoadingState == null) {
        break missingId;
      }

      id = R.id.secondChunk;
      View secondChunk = ViewBindings.findChildViewById(rootView, id);
      if (secondChunk == null) {
        break missingId;
      }

      id = R.id.thirdChunk;
      View thirdChunk = ViewBindings.findChildViewById(rootView, id);
      if (thirdChunk == null) {
        break missingId;
      }

      // The four lookups are done and non-null. The cast fails if the layout root is not a
      // ConstraintLayout.
      return new ItemCommentLikedUserLoadingStateBinding((ConstraintLayout) rootView, firstChunk,
          ivUserThumbLoadingState, secondChunk, thirdChunk);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
