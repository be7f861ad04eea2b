/*
 * Binds the campaign box layout, a MaterialCardView root exposed both through getRoot and as
 * novelCampaignBox, with two icons and three text views inside. inflate passes the new view to
 * bind, which finds the five children in order and takes the card by cast. It then either builds
 * the binding or throws for the first missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentNovelCampaignBoxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivIconDateTime;

  @NonNull
  public final AppCompatImageView ivIconFlashSale;

  /**
   * Not a child: bind fills it by casting the root, so it is the same card getRoot returns.
   */
  @NonNull
  public final MaterialCardView novelCampaignBox;

  /**
   * All three text fields are MaterialTextView; a plain TextView under these ids would fail at the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvCampaignName;

  @NonNull
  public final MaterialTextView tvDateTime;

  @NonNull
  public final MaterialTextView tvTitleDiscountChapter;

  private ComponentNovelCampaignBoxBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivIconDateTime, @NonNull AppCompatImageView ivIconFlashSale,
      @NonNull MaterialCardView novelCampaignBox, @NonNull MaterialTextView tvCampaignName,
      @NonNull MaterialTextView tvDateTime, @NonNull MaterialTextView tvTitleDiscountChapter) {
    this.rootView = rootView;
    this.ivIconDateTime = ivIconDateTime;
    this.ivIconFlashSale = ivIconFlashSale;
    this.novelCampaignBox = novelCampaignBox;
    this.tvCampaignName = tvCampaignName;
    this.tvDateTime = tvDateTime;
    this.tvTitleDiscountChapter = tvTitleDiscountChapter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelCampaignBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelCampaignBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the parent only shapes layout params; the later addView means
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.component_novel_campaign_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelCampaignBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ivIconDateTime, ivIconFlashSale, then the three text views; with tvDateTime
    // missing, id holds R.id.tvDateTime when the break jumps to the exception.
    missingId: {
      id = R.id.ivIconDateTime;
      AppCompatImageView ivIconDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDateTime == null) {
        break missingId;
      }

      id = R.id.ivIconFlashSale;
      AppCompatImageView ivIconFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFlashSale == null) {
        break missingId;
      }

      // No id is assigned for this step, so a root of the wrong type throws ClassCastException
      // here instead of reaching the missing-id message.
      MaterialCardView novelCampaignBox = (MaterialCardView) rootView;

      id = R.id.tvCampaignName;
      MaterialTextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      MaterialTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitleDiscountChapter;
      MaterialTextView tvTitleDiscountChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiscountChapter == null) {
        break missingId;
      }

      return new ComponentNovelCampaignBoxBinding((MaterialCardView) rootView, ivIconDateTime,
          ivIconFlashSale, novelCampaignBox, tvCampaignName, tvDateTime, tvTitleDiscountChapter);
    }
    // Reached only by break; the resource name of the last id set becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
