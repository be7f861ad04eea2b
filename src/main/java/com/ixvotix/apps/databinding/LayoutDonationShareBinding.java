/*
 * Binds the donation share layout: a ConstraintLayout root with thirteen required children,
 * including image and text views, two Guidelines, a plain View, a ShapeableImageView and a
 * ComponentDonationGiftBox. inflate creates the view tree detached, optionally adds it to a
 * parent, and passes it to bind; code that already holds the view calls bind directly. bind
 * resolves each child by ID in a fixed order and builds the binding only when all thirteen are
 * found. The first absent ID is named in a NullPointerException. The fields are final and set
 * once, so a binding always refers to the view tree it was built from.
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
import com.ixvotix.apps.ui.donation.sharegift.ComponentDonationGiftBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutDonationShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView appTagline;

  /**
   * Typed as the full-size ComponentDonationGiftBox; the mini-size binding uses the same ID with a
   * different class, so each layout must place the matching type under that ID.
   */
  @NonNull
  public final ComponentDonationGiftBox componentDonationGiftBox;

  @NonNull
  public final AppCompatImageView dotLine;

  /**
   * Guidelines are bound too, so removing one from the layout makes bind fail even though it only
   * positions other views.
   */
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
   * Private; bind is the only caller and passes children already checked against null.
   */
  private LayoutDonationShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appImage, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView appTagline,
      @NonNull ComponentDonationGiftBox componentDonationGiftBox,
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
  public static LayoutDonationShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDonationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, and parent only supplies layout
    // params. When attachment is requested it happens through addView, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.layout_donation_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDonationShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds exactly the ID that
      // came back null; if appName and tvUsername are both missing, appImage is found, then
      // appName fails and is the one reported.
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
      // The result type is inferred from this declaration, so a view of a different class under
      // this ID fails with a ClassCastException rather than returning null.
      ComponentDonationGiftBox componentDonationGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationGiftBox == null) {
        break missingId;
      }

      id = R.id.dotLine;
      AppCompatImageView dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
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

      // Requires the inflated root to be a ConstraintLayout; any other root type fails this cast.
      return new LayoutDonationShareBinding((ConstraintLayout) rootView, appImage, appName,
          appTagline, componentDonationGiftBox, dotLine, guidelineRight, guidelineTop, ivUserThumb,
          orangeBar, tvHeader, tvNovelTitle, tvTextToWriter, tvUsername);
    }
    // Converts the ID to its full resource name so the message names the child instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
