/*
 * Binds the component_recent_read layout, whose root is a MaterialCardView, to fields for its
 * thumbnail, close icon and close touch view, three text views, an inner ConstraintLayout and four
 * Guidelines. bind checks eleven child ids in order and throws on the first missing one; inflate
 * calls it right after creating the layout. cardView is the root itself, so getRoot and cardView
 * return the same card. The inner layout, cardLayout, is a separate child view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentRecentReadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ShapeableImageView thumbImage;

  /**
   * A child of the card under layoutCardRecentRead, distinct from both the root and cardView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Filled by casting the root, not by a lookup, so it always equals rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView chapterTitleText;

  @NonNull
  public final AppCompatTextView storyTitleText;

  @NonNull
  public final AppCompatTextView recentReadTitleText;

  /**
   * Plain View bound from viewButtonClose, separate from closeIcon. Both must be present or bind
   * throws.
   */
  @NonNull
  public final View closeButtonView;

  private ComponentRecentReadBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline4, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull AppCompatImageView closeIcon, @NonNull ShapeableImageView thumbImage,
      @NonNull ConstraintLayout cardLayout, @NonNull MaterialCardView cardView,
      @NonNull AppCompatTextView chapterTitleText, @NonNull AppCompatTextView storyTitleText,
      @NonNull AppCompatTextView recentReadTitleText, @NonNull View closeButtonView) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.closeIcon = closeIcon;
    this.thumbImage = thumbImage;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.chapterTitleText = chapterTitleText;
    this.storyTitleText = storyTitleText;
    this.recentReadTitleText = recentReadTitleText;
    this.closeButtonView = closeButtonView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRecentReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached card with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_recent_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecentReadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Field names differ from ids here: guidelineLeft is bound to leftGuideline. Missing-view
      // messages report the id name, not the field name.
      id = R.id.guidelineLeft;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.layoutCardRecentRead;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // No lookup here: the root is the card. A root of another type fails with ClassCastException
      // once the seven lookups above succeed.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tvChapterTitle;
      AppCompatTextView chapterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleText == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      AppCompatTextView storyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (storyTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitleRecentRead;
      AppCompatTextView recentReadTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recentReadTitleText == null) {
        break missingId;
      }

      id = R.id.viewButtonClose;
      View closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardView, which is why both fields refer to
      // the same MaterialCardView.
      return new ComponentRecentReadBinding((MaterialCardView) rootView, guideline4, leftGuideline,
          rightGuideline, topGuideline, closeIcon, thumbImage, cardLayout, cardView,
          chapterTitleText, storyTitleText, recentReadTitleText, closeButtonView);
    }
    // Example: with tvStoryTitle absent and all earlier ids present, id equals R.id.tvStoryTitle,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
