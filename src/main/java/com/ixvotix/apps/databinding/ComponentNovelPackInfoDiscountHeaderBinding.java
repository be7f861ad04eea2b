/*
 * Holds typed references to the views of the component_novel_pack_info_discount_header layout so
 * callers reach them without their own lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind finds sixteen required children by resource ID in a fixed order,
 * takes the root itself as linearLayout, and passes everything to the private constructor. If a
 * lookup returns null, bind stops at that ID and throws a NullPointerException naming it, so every
 * binding it returns has all seventeen view fields set. An instance only stores these references
 * and holds no other state.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentNovelPackInfoDiscountHeaderBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind sets it to the same object as
   * linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCoverNovelPack;

  @NonNull
  public final ImageView imgViewCoinDiscount;

  @NonNull
  public final ImageView ivAllowDownloadBadge;

  @NonNull
  public final ImageView ivListChapter;

  @NonNull
  public final RelativeLayout layoutDescriptionInfoPackInfo;

  @NonNull
  public final LinearLayout layoutDiscountPack;

  @NonNull
  public final RelativeLayout layoutImageViewPackInfoHeader;

  @NonNull
  public final RelativeLayout layoutOriginalPrice;

  @NonNull
  public final LinearLayout layoutPricePackInfoDiscountHeader;

  /**
   * Not a child: bind fills it by casting the root view, because the ID lookup only searches below
   * the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvChapterNovelPack;

  @NonNull
  public final TextView tvCountChapterPage;

  @NonNull
  public final TextView tvDiscountPack;

  @NonNull
  public final TextView tvMyCoin;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewLineHeaderPrice;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without checks
   * because bind has already rejected every null.
   */
  private ComponentNovelPackInfoDiscountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCoverNovelPack, @NonNull ImageView imgViewCoinDiscount,
      @NonNull ImageView ivAllowDownloadBadge, @NonNull ImageView ivListChapter,
      @NonNull RelativeLayout layoutDescriptionInfoPackInfo,
      @NonNull LinearLayout layoutDiscountPack,
      @NonNull RelativeLayout layoutImageViewPackInfoHeader, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout layoutOriginalPrice,
      @NonNull LinearLayout layoutPricePackInfoDiscountHeader,
      @NonNull TextView tvChapterNovelPack, @NonNull TextView tvCountChapterPage,
      @NonNull TextView tvDiscountPack, @NonNull TextView tvMyCoin,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTotalPrice,
      @NonNull View viewLineHeaderPrice) {
    this.rootView = rootView;
    this.imageCoverNovelPack = imageCoverNovelPack;
    this.imgViewCoinDiscount = imgViewCoinDiscount;
    this.ivAllowDownloadBadge = ivAllowDownloadBadge;
    this.ivListChapter = ivListChapter;
    this.layoutDescriptionInfoPackInfo = layoutDescriptionInfoPackInfo;
    this.layoutDiscountPack = layoutDiscountPack;
    this.layoutImageViewPackInfoHeader = layoutImageViewPackInfoHeader;
    this.linearLayout = linearLayout;
    this.layoutOriginalPrice = layoutOriginalPrice;
    this.layoutPricePackInfoDiscountHeader = layoutPricePackInfoDiscountHeader;
    this.tvChapterNovelPack = tvChapterNovelPack;
    this.tvCountChapterPage = tvCountChapterPage;
    this.tvDiscountPack = tvDiscountPack;
    this.tvMyCoin = tvMyCoin;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.viewLineHeaderPrice = viewLineHeaderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelPackInfoDiscountHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that the caller must add to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelPackInfoDiscountHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but false
    // stops inflate from attaching; the root is added below instead, exactly once. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.component_novel_pack_info_discount_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required child is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ComponentNovelPackInfoDiscountHeaderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the ID that failed; the
    // message below depends on this.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows it, and only a run in
    // which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.image_cover_novel_pack;
      // findChildViewById searches below the root, and its result type is inferred from the
      // variable. A view of another class under this ID therefore fails with ClassCastException
      // rather than the missing-ID error.
      ImageView imageCoverNovelPack = ViewBindings.findChildViewById(rootView, id);
      if (imageCoverNovelPack == null) {
        break missingId;
      }

      id = R.id.imgViewCoinDiscount;
      ImageView imgViewCoinDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCoinDiscount == null) {
        break missingId;
      }

      id = R.id.ivAllowDownloadBadge;
      ImageView ivAllowDownloadBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowDownloadBadge == null) {
        break missingId;
      }

      id = R.id.ivListChapter;
      ImageView ivListChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivListChapter == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionInfoPackInfo;
      RelativeLayout layoutDescriptionInfoPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionInfoPackInfo == null) {
        break missingId;
      }

      id = R.id.layoutDiscountPack;
      LinearLayout layoutDiscountPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountPack == null) {
        break missingId;
      }

      id = R.id.layoutImageViewPackInfoHeader;
      RelativeLayout layoutImageViewPackInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageViewPackInfoHeader == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after seven lookups have already passed.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.layoutOriginalPrice;
      RelativeLayout layoutOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginalPrice == null) {
        break missingId;
      }

      id = R.id.layoutPricePackInfoDiscountHeader;
      LinearLayout layoutPricePackInfoDiscountHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricePackInfoDiscountHeader == null) {
        break missingId;
      }

      id = R.id.tv_chapter_novel_pack;
      TextView tvChapterNovelPack = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNovelPack == null) {
        break missingId;
      }

      id = R.id.tv_count_chapter_page;
      TextView tvCountChapterPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChapterPage == null) {
        break missingId;
      }

      id = R.id.tvDiscountPack;
      TextView tvDiscountPack = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPack == null) {
        break missingId;
      }

      id = R.id.tvMyCoin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewLineHeaderPrice;
      View viewLineHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHeaderPrice == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The root is cast again for rootView, so rootView and
      // linearLayout are one object. linearLayout and layoutPricePackInfoDiscountHeader are both
      // LinearLayout, so swapping them in this argument list would still compile.
      return new ComponentNovelPackInfoDiscountHeaderBinding((LinearLayout) rootView,
          imageCoverNovelPack, imgViewCoinDiscount, ivAllowDownloadBadge, ivListChapter,
          layoutDescriptionInfoPackInfo, layoutDiscountPack, layoutImageViewPackInfoHeader,
          linearLayout, layoutOriginalPrice, layoutPricePackInfoDiscountHeader, tvChapterNovelPack,
          tvCountChapterPage, tvDiscountPack, tvMyCoin, tvOriginalPrice, tvTotalPrice,
          viewLineHeaderPrice);
    }
    // Reached only through a break. The resource name reads as "package:id/entry", e.g.
    // "com.ixvotix.apps:id/tvMyCoin", instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing ID in lookup order: if both tvMyCoin and
    // tvTotalPrice are absent, only tvMyCoin is reported, because its check comes earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
