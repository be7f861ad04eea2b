/*
 * Wraps an inflated notification row whose root is a ConstraintLayout and keeps typed references
 * to its children. Both inflate overloads load the layout and pass the root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent. Only a
 * complete set reaches the private constructor, so every public field is non-null once an instance
 * exists.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemNotificationMarketingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView addedDateIcon;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final AppCompatImageView thumbDefaultImage;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child, so contentLayout and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView updatedAtText;

  @NonNull
  public final View bottomLineView;

  private ItemNotificationMarketingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView addedDateIcon,
      @NonNull ShapeableImageView thumbImage, @NonNull AppCompatImageView thumbDefaultImage,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView updatedAtText,
      @NonNull View bottomLineView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.addedDateIcon = addedDateIcon;
    this.thumbImage = thumbImage;
    this.thumbDefaultImage = thumbDefaultImage;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.updatedAtText = updatedAtText;
    this.bottomLineView = bottomLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done separately below, which keeps the returned root equal to
    // the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.item_notification_marketing, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationMarketingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first writes its id into id, so after a break, id names the view that was not
    // found. For example, if ivThumb and tvTitle are both absent, the exception names ivThumb
    // because it is checked first.
    missingId: {
      id = R.id.guidelineLeft;
      // The result is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException rather than the missing-view exception.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAddedDate;
      AppCompatImageView addedDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (addedDateIcon == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.ivThumbDefault;
      AppCompatImageView thumbDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbDefaultImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all children are present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUpdateAt;
      MaterialTextView updatedAtText = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtText == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      return new ItemNotificationMarketingBinding((ConstraintLayout) rootView, guideline,
          addedDateIcon, thumbImage, thumbDefaultImage, contentLayout, descriptionText, titleText,
          updatedAtText, bottomLineView);
    }
    // getResourceName returns the full "package:type/name" form, so the message identifies exactly
    // which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
