/*
 * Holds typed references to a novel card: a shaped thumbnail image, info and title texts, and a
 * bottom line view. inflate builds the layout and passes its root to bind, which looks up the four
 * children in order and throws at the first one missing. getRoot returns the ConstraintLayout root
 * for the caller to show or add.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentPurchasedAllNovelCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView novelThumbImage;

  @NonNull
  public final AppCompatTextView novelInfoText;

  @NonNull
  public final AppCompatTextView novelTitleText;

  /**
   * Typed as plain View, so any widget class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View bottomLineView;

  private ComponentPurchasedAllNovelCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView novelThumbImage, @NonNull AppCompatTextView novelInfoText,
      @NonNull AppCompatTextView novelTitleText, @NonNull View bottomLineView) {
    this.rootView = rootView;
    this.novelThumbImage = novelThumbImage;
    this.novelInfoText = novelInfoText;
    this.novelTitleText = novelTitleText;
    this.bottomLineView = bottomLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPurchasedAllNovelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPurchasedAllNovelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent without adding it; any
    // add happens below.
    View root = inflater.inflate(R.layout.component_purchased_all_novel_card, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPurchasedAllNovelCardBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      // If the thumbnail and info text are found but tvNovelTitle is not, id still holds
      // R.id.tvNovelTitle when the block is left, and the error names it.
      id = R.id.ivNovelThumb;
      ShapeableImageView novelThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (novelThumbImage == null) {
        break missingId;
      }

      id = R.id.tvNovelInfo;
      AppCompatTextView novelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (novelInfoText == null) {
        break missingId;
      }

      id = R.id.tvNovelTitle;
      AppCompatTextView novelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (novelTitleText == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to ConstraintLayout last.
      return new ComponentPurchasedAllNovelCardBinding((ConstraintLayout) rootView, novelThumbImage,
          novelInfoText, novelTitleText, bottomLineView);
    }
    // The message carries the full resource name, in the form package:id/entry, of the first child
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
