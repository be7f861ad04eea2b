/*
 * Exposes the liked-users bottom sheet layout as typed fields: a close icon, a title, a list, a
 * constraint Group, and custom loading and error-state components. inflate creates the view tree,
 * and bind checks that each of the six children exists before building the holder. Because of that
 * check, every field is non-null once an instance exists. Missing children make bind throw a
 * NullPointerException that names the first absent ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.likecomment.ComponentCommentLikedUserListLoadingState;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class LayoutCommentLikedUserListBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ComponentCommentLikedUserListLoadingState componentCommentLikedUserListLoadingState;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  /**
   * A constraint Group holds no children of its own. It refers to other views by ID, and changing
   * its visibility applies to all of them.
   */
  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutCommentLikedUserListBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull ComponentCommentLikedUserListLoadingState componentCommentLikedUserListLoadingState,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull Group groupRecommend, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.componentCommentLikedUserListLoadingState = componentCommentLikedUserListLoadingState;
    this.componentErrorStateView = componentErrorStateView;
    this.groupRecommend = groupRecommend;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentLikedUserListBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentLikedUserListBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_liked_user_list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentLikedUserListBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. That skips the constructor and lands on the
    // error path with id still set to the view that was missing.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.componentCommentLikedUserListLoadingState;
      ComponentCommentLikedUserListLoadingState componentCommentLikedUserListLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (componentCommentLikedUserListLoadingState == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.groupRecommend;
      // The Group is looked up among the root's children like any other view, so it must be
      // declared inside this layout.
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups have succeeded.
      return new LayoutCommentLikedUserListBottomSheetDialogBinding((ConstraintLayout) rootView,
          btnClose, componentCommentLikedUserListLoadingState, componentErrorStateView,
          groupRecommend, recycleView, tvTitle);
    }
    // Resolving the name needs the root's Resources. The exception message joins a fixed prefix
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
