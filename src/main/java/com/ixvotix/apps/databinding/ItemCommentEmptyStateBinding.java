/*
 * Binds the item_comment_empty_state layout: a ConstraintLayout root holding an image, a title, a
 * description and a divider view. inflate builds the tree from the layout and passes it to bind.
 * bind checks the four ids in order and returns a binding only when all four are found. Otherwise
 * it throws, naming the first missing id.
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

public final class ItemCommentEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgViewEmptyState;

  @NonNull
  public final AppCompatTextView tvDescriptionEmptyState;

  @NonNull
  public final AppCompatTextView tvTitleEmptyState;

  /**
   * Plain View under viewLine, so bind accepts any view class at that id.
   */
  @NonNull
  public final View viewLine;

  private ItemCommentEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgViewEmptyState,
      @NonNull AppCompatTextView tvDescriptionEmptyState,
      @NonNull AppCompatTextView tvTitleEmptyState, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgViewEmptyState = imgViewEmptyState;
    this.tvDescriptionEmptyState = tvDescriptionEmptyState;
    this.tvTitleEmptyState = tvTitleEmptyState;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes give no layout params until a caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_comment_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first null lookup, and id then holds the failed id.
    // Falling through happens only on failure.
    missingId: {
      id = R.id.imgViewEmptyState;
      AppCompatImageView imgViewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgViewEmptyState == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEmptyState;
      AppCompatTextView tvDescriptionEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmptyState == null) {
        break missingId;
      }

      id = R.id.tvTitleEmptyState;
      AppCompatTextView tvTitleEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmptyState == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout root to be a ConstraintLayout, or
      // it throws ClassCastException.
      return new ItemCommentEmptyStateBinding((ConstraintLayout) rootView, imgViewEmptyState,
          tvDescriptionEmptyState, tvTitleEmptyState, viewLine);
    }
    // Turns the failed id into its resource name, so the exception shows which of the four views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
