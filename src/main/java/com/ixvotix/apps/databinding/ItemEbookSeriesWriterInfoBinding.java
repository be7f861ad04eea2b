/*
 * Binds the item_ebook_series_writer_info layout: a MaterialCardView root holding two buttons,
 * four Guideline views, a user thumbnail and three text views. inflate builds the view tree and
 * hands it to bind, while bind alone can wrap a tree inflated elsewhere. bind resolves the ten
 * child ids one after another and returns a binding only when all resolve. The first absent id
 * stops the walk and becomes the message of a NullPointerException. cardContainer is not a child
 * but the root cast to MaterialCardView.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEbookSeriesWriterInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSeeMoreNovel;

  @NonNull
  public final MaterialButton btnSeeMoreWriterNovels;

  /**
   * Same object as rootView; exposed under this name alongside getRoot.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  /**
   * Guidelines are ordinary views in the tree, so they are looked up and must exist like any other
   * field.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView ivUserThumb;

  @NonNull
  public final AppCompatTextView tvBy;

  @NonNull
  public final AppCompatTextView tvEbookTitle;

  @NonNull
  public final AppCompatTextView tvWriterName;

  private ItemEbookSeriesWriterInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSeeMoreNovel, @NonNull MaterialButton btnSeeMoreWriterNovels,
      @NonNull MaterialCardView cardContainer, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ShapeableImageView ivUserThumb,
      @NonNull AppCompatTextView tvBy, @NonNull AppCompatTextView tvEbookTitle,
      @NonNull AppCompatTextView tvWriterName) {
    this.rootView = rootView;
    this.btnSeeMoreNovel = btnSeeMoreNovel;
    this.btnSeeMoreWriterNovels = btnSeeMoreWriterNovels;
    this.cardContainer = cardContainer;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivUserThumb = ivUserThumb;
    this.tvBy = tvBy;
    this.tvEbookTitle = tvEbookTitle;
    this.tvWriterName = tvWriterName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookSeriesWriterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller has to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookSeriesWriterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets parent supply layout params without the
    // inflater returning parent instead of the item root. Attaching is then done by hand, so true
    // with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_ebook_series_writer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookSeriesWriterInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSeeMoreNovel;
      MaterialButton btnSeeMoreNovel = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreNovel == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreWriterNovels;
      MaterialButton btnSeeMoreWriterNovels = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreWriterNovels == null) {
        break missingId;
      }

      // Placed between the button and guideline lookups, this cast needs no lookup and cannot
      // break out. A root of another type throws ClassCastException here, after the two button
      // lookups have already passed.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView ivUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumb == null) {
        break missingId;
      }

      id = R.id.tvBy;
      AppCompatTextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tvEbookTitle;
      AppCompatTextView tvEbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookTitle == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      AppCompatTextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as cardContainer.
      return new ItemEbookSeriesWriterInfoBinding((MaterialCardView) rootView, btnSeeMoreNovel,
          btnSeeMoreWriterNovels, cardContainer, guidelineBottom, guidelineLeft, guidelineRight,
          guidelineTop, ivUserThumb, tvBy, tvEbookTitle, tvWriterName);
    }
    // Reached only through a break, so id names the first view not found in the order above. For
    // example, with both guidelineTop and tvBy absent the message names guidelineTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
