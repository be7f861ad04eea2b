/*
 * Binds the item_ebook_series_vertical_card layout, whose MaterialCardView root holds a thumbnail,
 * an options icon and four text views. Both inflate overloads funnel into bind, which looks up the
 * six child views in a fixed order and constructs the binding only when every one is present. The
 * root is exposed twice, through getRoot and as cardContainer, so both refer to the same view. A
 * layout missing any listed id makes bind throw a NullPointerException naming that id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEbookSeriesVerticalCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final AppCompatImageView ivMoreOption;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final MaterialTextView tvAccessibilityStatus;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWriterName;

  private ItemEbookSeriesVerticalCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull AppCompatImageView ivMoreOption,
      @NonNull ShapeableImageView ivThumbnail, @NonNull MaterialTextView tvAccessibilityStatus,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWriterName) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivMoreOption = ivMoreOption;
    this.ivThumbnail = ivThumbnail;
    this.tvAccessibilityStatus = tvAccessibilityStatus;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvWriterName = tvWriterName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookSeriesVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add getRoot() to a container, and the root's
    // layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookSeriesVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so it returns the card itself; when attachToParent is
    // true the card is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ebook_series_vertical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookSeriesVerticalCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than the missing-view exception.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.ivMoreOption;
      // findChildViewById searches below rootView; a null result breaks out of the labelled block
      // with id still set to this view's id.
      AppCompatImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvAccessibilityStatus;
      MaterialTextView tvAccessibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityStatus == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      AppCompatTextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      return new ItemEbookSeriesVerticalCardBinding((MaterialCardView) rootView, cardContainer,
          ivMoreOption, ivThumbnail, tvAccessibilityStatus, tvCategory, tvTitle, tvWriterName);
    }
    // Only the first missing view, in lookup order, is reported, e.g. "Missing required view with
    // ID: com.ixvotix.apps:id/ivThumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
