/*
 * Gives typed access to four views of an already inflated vote component: a button, a count text
 * and two animation views. Unlike the other bindings here, it offers no inflate method. Callers
 * pass an existing view to bind, which requires all four children and throws a
 * NullPointerException naming the first missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.AnimationView.AnimCircleVoteView;
import com.ixvotix.apps.view.AnimationView.AnimDotsVoteView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentVoteNovelBinding implements ViewBinding {
  /**
   * Held as a plain View, so the root may be any view type.
   */
  @NonNull
  private final View root;

  @NonNull
  public final Button voteButton;

  @NonNull
  public final TextView voteCountText;

  @NonNull
  public final AnimCircleVoteView circleVoteView;

  @NonNull
  public final AnimDotsVoteView dotsVoteView;

  private ComponentVoteNovelBinding(@NonNull View rootView, @NonNull Button voteButton,
      @NonNull TextView voteCountText, @NonNull AnimCircleVoteView circleVoteView,
      @NonNull AnimDotsVoteView dotsVoteView) {
    this.root = rootView;
    this.voteButton = voteButton;
    this.voteCountText = voteCountText;
    this.circleVoteView = circleVoteView;
    this.dotsVoteView = dotsVoteView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The only factory: with no inflate method, the caller decides how the tree is created and
   * attached.
   */
  @NonNull
  public static ComponentVoteNovelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block and skips construction. Lookups after the
    // failing one are not run.
    missingId: {
      id = R.id.btn_vote;
      Button voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      id = R.id.tv_component_vote_count;
      TextView voteCountText = ViewBindings.findChildViewById(rootView, id);
      if (voteCountText == null) {
        break missingId;
      }

      id = R.id.view_circle_anim_vote;
      // The two animation fields use the app's own view classes, so the element carrying each id
      // must be of that class for the typed field to hold it.
      AnimCircleVoteView circleVoteView = ViewBindings.findChildViewById(rootView, id);
      if (circleVoteView == null) {
        break missingId;
      }

      id = R.id.view_dots_anim_vote;
      AnimDotsVoteView dotsVoteView = ViewBindings.findChildViewById(rootView, id);
      if (dotsVoteView == null) {
        break missingId;
      }

      // rootView is passed uncast, so no ClassCastException is possible for the root; only the
      // four children are checked.
      return new ComponentVoteNovelBinding(rootView, voteButton, voteCountText, circleVoteView,
          dotsVoteView);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
