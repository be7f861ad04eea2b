/*
 * Binds the item_comment_hide layout, whose ConstraintLayout root holds a state icon, a state
 * title and a text view bound as btnUnHide. inflate creates the tree and passes it to bind. bind
 * looks up the three ids in order and either builds the binding or throws for the first one that
 * is missing.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemCommentHideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, not a button class. The view at this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnUnHide;

  @NonNull
  public final AppCompatImageView ivCommentStateIcon;

  @NonNull
  public final MaterialTextView tvCommentStateTitle;

  private ItemCommentHideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnUnHide, @NonNull AppCompatImageView ivCommentStateIcon,
      @NonNull MaterialTextView tvCommentStateTitle) {
    this.rootView = rootView;
    this.btnUnHide = btnUnHide;
    this.ivCommentStateIcon = ivCommentStateIcon;
    this.tvCommentStateTitle = tvCommentStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentHideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built from the XML root until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below rather than by the inflater, so bind always gets the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentHideBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set. Success returns inside, so the lines
    // after the block run only when a view is missing.
    missingId: {
      id = R.id.btnUnHide;
      AppCompatTextView btnUnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnUnHide == null) {
        break missingId;
      }

      id = R.id.ivCommentStateIcon;
      AppCompatImageView ivCommentStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentStateIcon == null) {
        break missingId;
      }

      id = R.id.tvCommentStateTitle;
      MaterialTextView tvCommentStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentStateTitle == null) {
        break missingId;
      }

      return new ItemCommentHideBinding((ConstraintLayout) rootView, btnUnHide, ivCommentStateIcon,
          tvCommentStateTitle);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
