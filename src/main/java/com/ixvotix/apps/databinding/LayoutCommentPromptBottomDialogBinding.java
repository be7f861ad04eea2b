/*
 * Binds the comment-prompt bottom dialog layout to typed fields: two suggestion lists, a custom
 * prompt component, a close icon and close view, a title and a login-required view. Each inflate
 * overload builds the view tree and calls bind. bind checks the seven children in order and throws
 * a NullPointerException naming the first one that is absent. It calls the private constructor
 * only when all are found, so every public field of an instance refers to a view that exists under
 * the root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.commentprompt.ComponentCommentPrompt;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutCommentPromptBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentSuggestionRecyclerView;

  /**
   * The field name and its type differ: componentPostCommentStickerBox holds a
   * ComponentCommentPrompt, and bind finds it by the ID of the same name.
   */
  @NonNull
  public final ComponentCommentPrompt componentPostCommentStickerBox;

  @NonNull
  public final AppCompatImageView ivButtonClosePaging;

  @NonNull
  public final RecyclerView stickerSuggestionRecyclerView;

  @NonNull
  public final MaterialTextView tvTitleNovel;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewRequireLogin;

  private LayoutCommentPromptBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentSuggestionRecyclerView,
      @NonNull ComponentCommentPrompt componentPostCommentStickerBox,
      @NonNull AppCompatImageView ivButtonClosePaging,
      @NonNull RecyclerView stickerSuggestionRecyclerView,
      @NonNull MaterialTextView tvTitleNovel, @NonNull View viewClose,
      @NonNull View viewRequireLogin) {
    this.rootView = rootView;
    this.commentSuggestionRecyclerView = commentSuggestionRecyclerView;
    this.componentPostCommentStickerBox = componentPostCommentStickerBox;
    this.ivButtonClosePaging = ivButtonClosePaging;
    this.stickerSuggestionRecyclerView = stickerSuggestionRecyclerView;
    this.tvTitleNovel = tvTitleNovel;
    this.viewClose = viewClose;
    this.viewRequireLogin = viewRequireLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentPromptBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentPromptBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's root. If attaching is requested,
    // it is done by a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_prompt_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentPromptBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share this labeled block. A null result breaks out at once, so later children
    // are not searched once one is missing.
    missingId: {
      id = R.id.commentSuggestionRecyclerView;
      RecyclerView commentSuggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentSuggestionRecyclerView == null) {
        break missingId;
      }

      id = R.id.componentPostCommentStickerBox;
      // The found view is cast to this variable's type, so a view under this ID that is not a
      // ComponentCommentPrompt fails with ClassCastException.
      ComponentCommentPrompt componentPostCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
      if (componentPostCommentStickerBox == null) {
        break missingId;
      }

      id = R.id.ivButtonClosePaging;
      AppCompatImageView ivButtonClosePaging = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClosePaging == null) {
        break missingId;
      }

      id = R.id.stickerSuggestionRecyclerView;
      RecyclerView stickerSuggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerSuggestionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitleNovel;
      MaterialTextView tvTitleNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNovel == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewRequireLogin;
      View viewRequireLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewRequireLogin == null) {
        break missingId;
      }

      // All seven references are non-null here. The root itself is cast to ConstraintLayout and
      // throws ClassCastException if the layout's top element is another class.
      return new LayoutCommentPromptBottomDialogBinding((ConstraintLayout) rootView,
          commentSuggestionRecyclerView, componentPostCommentStickerBox, ivButtonClosePaging,
          stickerSuggestionRecyclerView, tvTitleNovel, viewClose, viewRequireLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
