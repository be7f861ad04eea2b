/*
 * Binds an inflated novel campaign card whose root is a MaterialCardView. It exposes the card's
 * chips, guidelines, barrier, thumbnail, option control and text views. Both inflate overloads
 * load the layout and pass the root to bind. bind performs sixteen id lookups in a fixed order and
 * throws on the first one that returns null. Only when all succeed does the private constructor
 * run, so every public field is non-null and rootCardView and getRoot share one object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemNovelCampaignInfoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Bound to barrierTitleContent. Barriers and guidelines take part in constraint layout but draw
   * nothing, yet they are still required here.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final Chip discountChip;

  @NonNull
  public final Chip totalEbookChip;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Bound to ivNovelThumb, which sits alongside thumbCard, bound to ivNovelThumbCard. Both ids
   * must be present, and the card must be a MaterialCardView.
   */
  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final MaterialCardView thumbCard;

  @NonNull
  public final AppCompatImageView optionMoreIcon;

  /**
   * The same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  /**
   * Found by its own id, so it is a separate ConstraintLayout inside the card, not the root.
   */
  @NonNull
  public final ConstraintLayout novelLayout;

  @NonNull
  public final MaterialTextView categoryText;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * The only text field typed as AppCompatTextView. A MaterialTextView under tvNovelOrder would
   * not fail the cast, but any other TextView class would.
   */
  @NonNull
  public final AppCompatTextView novelOrderText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView writerNameText;

  /**
   * Bound to viewOptionMore. It is a plain View, distinct from optionMoreIcon, which is looked up
   * under ivOptionMore.
   */
  @NonNull
  public final View optionMoreView;

  private ItemNovelCampaignInfoCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier titleBarrier, @NonNull Chip discountChip, @NonNull Chip totalEbookChip,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull ShapeableImageView thumbImage,
      @NonNull MaterialCardView thumbCard, @NonNull AppCompatImageView optionMoreIcon,
      @NonNull MaterialCardView rootCardView, @NonNull ConstraintLayout novelLayout,
      @NonNull MaterialTextView categoryText, @NonNull MaterialTextView descriptionText,
      @NonNull AppCompatTextView novelOrderText, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView writerNameText, @NonNull View optionMoreView) {
    this.rootView = rootView;
    this.titleBarrier = titleBarrier;
    this.discountChip = discountChip;
    this.totalEbookChip = totalEbookChip;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.thumbImage = thumbImage;
    this.thumbCard = thumbCard;
    this.optionMoreIcon = optionMoreIcon;
    this.rootCardView = rootCardView;
    this.novelLayout = novelLayout;
    this.categoryText = categoryText;
    this.descriptionText = descriptionText;
    this.novelOrderText = novelOrderText;
    this.titleText = titleText;
    this.writerNameText = writerNameText;
    this.optionMoreView = optionMoreView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelCampaignInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelCampaignInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens next, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_novel_campaign_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelCampaignInfoCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the missing
    // view. For example, if guidelineTop and tvTitleNovel are both absent, the message names
    // guidelineTop, because the guidelines are checked before the text views.
    missingId: {
      id = R.id.barrierTitleContent;
      // A view of another class under this id makes this assignment throw ClassCastException
      // instead of the missing-view exception.
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.chipDiscount;
      Chip discountChip = ViewBindings.findChildViewById(rootView, id);
      if (discountChip == null) {
        break missingId;
      }

      id = R.id.chipTotalEbook;
      Chip totalEbookChip = ViewBindings.findChildViewById(rootView, id);
      if (totalEbookChip == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.ivNovelThumb;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.ivNovelThumbCard;
      MaterialCardView thumbCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbCard == null) {
        break missingId;
      }

      id = R.id.ivOptionMore;
      AppCompatImageView optionMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionMoreIcon == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with ClassCastException, although the
      // first nine lookups have already succeeded.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      // Checked after the root cast, so a missing inner layout is reported only when the root type
      // is already correct.
      id = R.id.novelConstraintLayout;
      ConstraintLayout novelLayout = ViewBindings.findChildViewById(rootView, id);
      if (novelLayout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      MaterialTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvNovelOrder;
      AppCompatTextView novelOrderText = ViewBindings.findChildViewById(rootView, id);
      if (novelOrderText == null) {
        break missingId;
      }

      id = R.id.tvTitleNovel;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      MaterialTextView writerNameText = ViewBindings.findChildViewById(rootView, id);
      if (writerNameText == null) {
        break missingId;
      }

      id = R.id.viewOptionMore;
      View optionMoreView = ViewBindings.findChildViewById(rootView, id);
      if (optionMoreView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // such as the three Guidelines and the MaterialTextViews, so a swapped pair would still
      // compile and bind the wrong views.
      return new ItemNovelCampaignInfoCardBinding((MaterialCardView) rootView, titleBarrier,
          discountChip, totalEbookChip, endGuideline, startGuideline, topGuideline, thumbImage,
          thumbCard, optionMoreIcon, rootCardView, novelLayout, categoryText, descriptionText,
          novelOrderText, titleText, writerNameText, optionMoreView);
    }
    // Reached only by a break. getResourceName turns the stored id into its "package:type/name"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
