/*
 * Binds the mini-size donation share layout. It has the same thirteen child IDs and widget types
 * as the full donation share binding, except for the gift box, which is typed here as
 * ComponentDonationGiftBoxMiniSize. Views come in through inflate, which builds the tree detached
 * and optionally adds it to a parent, or through bind on an existing tree. bind looks up each ID
 * in turn and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException; only a complete set reaches the constructor. The public field names match
 * those of the full-size binding, and only the gift box field's type differs.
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
import com.ixvotix.apps.ui.donation.sharegift.ComponentDonationGiftBoxMiniSize;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutDonationShareMiniSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView appTagline;

  /**
   * Shares the componentDonationGiftBox ID with the full-size layout but must be a
   * ComponentDonationGiftBoxMiniSize here; a full-size box under that ID would fail the implicit
   * cast at the lookup.
   */
  @NonNull
  public final ComponentDonationGiftBoxMiniSize componentDonationGiftBox;

  @NonNull
  public final AppCompatImageView dotLine;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView ivUserThumb;

  @NonNull
  public final View orangeBar;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvNovelTitle;

  @NonNull
  public final AppCompatTextView tvTextToWriter;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private LayoutDonationShareMiniSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appImage, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView appTagline,
      @NonNull ComponentDonationGiftBoxMiniSize componentDonationGiftBox,
      @NonNull AppCompatImageView dotLine, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ShapeableImageView ivUserThumb,
      @NonNull View orangeBar, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvNovelTitle, @NonNull AppCompatTextView tvTextToWriter,
      @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.appTagline = appTagline;
    this.componentDonationGiftBox = componentDonationGiftBox;
    this.dotLine = dotLine;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivUserThumb = ivUserThumb;
    this.orangeBar = orangeBar;
    this.tvHeader = tvHeader;
    this.tvNovelTitle = tvNovelTitle;
    this.tvTextToWriter = tvTextToWriter;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDonationShareMiniSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDonationShareMiniSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; when attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_donation_share_mini_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDonationShareMiniSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent: with dotLine and
      // tvHeader both missing, the four earlier lookups succeed and dotLine is named.
      id = R.id.appImage;
      AppCompatImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appTagline;
      AppCompatTextView appTagline = ViewBindings.findChildViewById(rootView, id);
      if (appTagline == null) {
        break missingId;
      }

      id = R.id.componentDonationGiftBox;
      ComponentDonationGiftBoxMiniSize componentDonationGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationGiftBox == null) {
        break missingId;
      }

      id = R.id.dotLine;
      AppCompatImageView dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      // Guidelines must exist as well; dropping one from the layout breaks bind even though a
      // Guideline only serves as an anchor for constraints.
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

      id = R.id.orangeBar;
      View orangeBar = ViewBindings.findChildViewById(rootView, id);
      if (orangeBar == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNovelTitle;
      AppCompatTextView tvNovelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelTitle == null) {
        break missingId;
      }

      id = R.id.tvTextToWriter;
      AppCompatTextView tvTextToWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToWriter == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout and throws
      // ClassCastException otherwise.
      return new LayoutDonationShareMiniSizeBinding((ConstraintLayout) rootView, appImage, appName,
          appTagline, componentDonationGiftBox, dotLine, guidelineRight, guidelineTop, ivUserThumb,
          orangeBar, tvHeader, tvNovelTitle, tvTextToWriter, tvUsername);
    }
    // Reports the failing child by its resource name, derived from the ID last stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
