/*
 * Exposes the views of one ebook item: a donate card and its label, the cover image, an
 * accessibility status icon and text, a right arrow, the item title and a right guideline. The
 * inflate overloads inflate the layout detached, attach it only when asked, and hand the root to
 * bind. bind looks up eight children by id in field order, breaks out on the first null and throws
 * NullPointerException with that id's name. Otherwise it builds the binding with the root also
 * exposed as container.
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

public final class ItemNovelEbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDonateEbook;

  /**
   * Typed as ShapeableImageView, so the cover takes image setters and its outline comes from the
   * shape appearance model rather than card attributes.
   */
  @NonNull
  public final ShapeableImageView cardViewEbookCover;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * The same object as the root, filled by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivAccessibilityStatus;

  @NonNull
  public final AppCompatImageView ivRightArrowEbook;

  @NonNull
  public final AppCompatTextView tvAccessibilityStatus;

  @NonNull
  public final AppCompatTextView tvDonateEbook;

  @NonNull
  public final AppCompatTextView tvEbookItemTitle;

  /**
   * Arguments are positional and several share a type (two AppCompatImageViews, three
   * AppCompatTextViews), so swapping two in bind compiles and silently binds the wrong view;
   * container sits after the image views here, not in field order.
   */
  private ItemNovelEbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDonateEbook, @NonNull ShapeableImageView cardViewEbookCover,
      @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivAccessibilityStatus,
      @NonNull AppCompatImageView ivRightArrowEbook, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvAccessibilityStatus, @NonNull AppCompatTextView tvDonateEbook,
      @NonNull AppCompatTextView tvEbookItemTitle) {
    this.rootView = rootView;
    this.cardViewDonateEbook = cardViewDonateEbook;
    this.cardViewEbookCover = cardViewEbookCover;
    this.guidelineRight = guidelineRight;
    this.container = container;
    this.ivAccessibilityStatus = ivAccessibilityStatus;
    this.ivRightArrowEbook = ivRightArrowEbook;
    this.tvAccessibilityStatus = tvAccessibilityStatus;
    this.tvDonateEbook = tvDonateEbook;
    this.tvEbookItemTitle = tvEbookItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes wait until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_novel_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelEbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view's id; only a full pass of all eight
    // checks reaches the return.
    missingId: {
      id = R.id.cardViewDonateEbook;
      MaterialCardView cardViewDonateEbook = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDonateEbook == null) {
        break missingId;
      }

      id = R.id.cardViewEbookCover;
      ShapeableImageView cardViewEbookCover = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEbookCover == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivAccessibilityStatus;
      AppCompatImageView ivAccessibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessibilityStatus == null) {
        break missingId;
      }

      id = R.id.ivRightArrowEbook;
      AppCompatImageView ivRightArrowEbook = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowEbook == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after the first
      // five lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvAccessibilityStatus;
      AppCompatTextView tvAccessibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityStatus == null) {
        break missingId;
      }

      id = R.id.tvDonateEbook;
      AppCompatTextView tvDonateEbook = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateEbook == null) {
        break missingId;
      }

      id = R.id.tvEbookItemTitle;
      AppCompatTextView tvEbookItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookItemTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through container, as a separate argument, so
      // getRoot and container return one object.
      return new ItemNovelEbookBinding((ConstraintLayout) rootView, cardViewDonateEbook,
          cardViewEbookCover, guidelineRight, ivAccessibilityStatus, ivRightArrowEbook, container,
          tvAccessibilityStatus, tvDonateEbook, tvEbookItemTitle);
    }
    // The resource name replaces the numeric id in the message, so the failure points to the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
