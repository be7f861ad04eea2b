/*
 * Binds the activity_comment layout to a typed holder of its root and six child views. inflate
 * inflates the layout unattached, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up each child by id in a fixed order; the two included layouts,
 * componentCommentMemberOnly and componentWriterClosedComment, are wrapped in their own bindings,
 * while the other four are kept as the views found. The first id that cannot be found stops bind
 * with a NullPointerException naming that resource, so no holder is built with missing views.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.postcomment.ComponentPostCommentStickerBox;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;

/**
 * Views of activity_comment that its callers use.
 */
public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout rather than its root view.
   */
  @NonNull
  public final ComponentCommentMemberOnlyBinding componentCommentMemberOnly;

  @NonNull
  public final ComponentPostCommentStickerBox componentPostCommentStickerBox;

  @NonNull
  public final ComponentReturnToTopView componentReturnToTopView;

  /**
   * Also an included layout, so this field is a binding too.
   */
  @NonNull
  public final ItemWriterClosedCommentBottomViewBinding componentWriterClosedComment;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Kept as a plain View.
   */
  @NonNull
  public final View viewFocus;

  private ActivityCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentCommentMemberOnlyBinding componentCommentMemberOnly,
      @NonNull ComponentPostCommentStickerBox componentPostCommentStickerBox,
      @NonNull ComponentReturnToTopView componentReturnToTopView,
      @NonNull ItemWriterClosedCommentBottomViewBinding componentWriterClosedComment,
      @NonNull FrameLayout layoutLoading, @NonNull View viewFocus) {
    this.rootView = rootView;
    this.componentCommentMemberOnly = componentCommentMemberOnly;
    this.componentPostCommentStickerBox = componentPostCommentStickerBox;
    this.componentReturnToTopView = componentReturnToTopView;
    this.componentWriterClosedComment = componentWriterClosedComment;
    this.layoutLoading = layoutLoading;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that only the caller's flag decides; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed and the exception names that view.
    missingId: {
      id = R.id.componentCommentMemberOnly;
      View componentCommentMemberOnly = ViewBindings.findChildViewById(rootView, id);
      if (componentCommentMemberOnly == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding before the next lookup starts.
      ComponentCommentMemberOnlyBinding binding_componentCommentMemberOnly = ComponentCommentMemberOnlyBinding.bind(componentCommentMemberOnly);

      id = R.id.componentPostCommentStickerBox;
      // The lookup returns the view already typed as the custom component, with no separate cast.
      ComponentPostCommentStickerBox componentPostCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
      if (componentPostCommentStickerBox == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView componentReturnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (componentReturnToTopView == null) {
        break missingId;
      }

      id = R.id.componentWriterClosedComment;
      View componentWriterClosedComment = ViewBindings.findChildViewById(rootView, id);
      if (componentWriterClosedComment == null) {
        break missingId;
      }
      // Same wrapping as for the member-only include, here for the writer-closed bottom view.
      ItemWriterClosedCommentBottomViewBinding binding_componentWriterClosedComment = ItemWriterClosedCommentBottomViewBinding.bind(componentWriterClosedComment);

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.viewFocus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; the arguments follow the
      // constructor's order.
      return new ActivityCommentBinding((ConstraintLayout) rootView,
          binding_componentCommentMemberOnly, componentPostCommentStickerBox,
          componentReturnToTopView, binding_componentWriterClosedComment, layoutLoading, viewFocus);
    }
    // Reached only through a break, with id still set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
