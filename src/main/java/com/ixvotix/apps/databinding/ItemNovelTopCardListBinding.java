/*
 * Wraps one inflated item_novel_top_card_list layout, a card whose root is a MaterialCardView, in
 * an object holding typed references to its image, text, list and constraint-helper children.
 * inflate builds the tree from the layout resource and passes the root to bind. bind walks the
 * required ids in declaration order and stops at the first one absent from the tree. On success
 * every field is non-null and final, so the binding can be kept alongside the view for as long as
 * that view lives; on failure a NullPointerException carries the resource name of the missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemNovelTopCardListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrierBadgeOrder;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView icView;

  @NonNull
  public final ImageView ivBadgeTopOrder;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivChapter;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivNovelThumb;

  @NonNull
  public final ImageView ivOptionMore;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final MaterialCardView layoutNovelTopCardView;

  @NonNull
  public final RecyclerView recycleViewHashtag;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCountChapterAndStatus;

  @NonNull
  public final TextView tvDateTimeUpdate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecommendType;

  @NonNull
  public final TextView tvTitleNovel;

  @NonNull
  public final TextView tvTopOrder;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWriterName;

  @NonNull
  public final View viewBackgroundBottom;

  @NonNull
  public final View viewBarrier;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * parameter order must match the call in bind, because many arguments share a type and a swap
   * would still compile.
   */
  private ItemNovelTopCardListBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierBadgeOrder, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop, @NonNull ImageView icView,
      @NonNull ImageView ivBadgeTopOrder, @NonNull ImageView ivCategory,
      @NonNull ImageView ivChapter, @NonNull ImageView ivComment, @NonNull ImageView ivNovelThumb,
      @NonNull ImageView ivOptionMore, @NonNull ImageView ivUser,
      @NonNull MaterialCardView layoutNovelTopCardView, @NonNull RecyclerView recycleViewHashtag,
      @NonNull TextView tvCategory, @NonNull TextView tvComment,
      @NonNull TextView tvCountChapterAndStatus, @NonNull TextView tvDateTimeUpdate,
      @NonNull TextView tvDescription, @NonNull TextView tvRecommendType,
      @NonNull TextView tvTitleNovel, @NonNull TextView tvTopOrder, @NonNull TextView tvView,
      @NonNull TextView tvWriterName, @NonNull View viewBackgroundBottom,
      @NonNull View viewBarrier) {
    this.rootView = rootView;
    this.barrierBadgeOrder = barrierBadgeOrder;
    this.guidelineBottom = guidelineBottom;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.icView = icView;
    this.ivBadgeTopOrder = ivBadgeTopOrder;
    this.ivCategory = ivCategory;
    this.ivChapter = ivChapter;
    this.ivComment = ivComment;
    this.ivNovelThumb = ivNovelThumb;
    this.ivOptionMore = ivOptionMore;
    this.ivUser = ivUser;
    this.layoutNovelTopCardView = layoutNovelTopCardView;
    this.recycleViewHashtag = recycleViewHashtag;
    this.tvCategory = tvCategory;
    this.tvComment = tvComment;
    this.tvCountChapterAndStatus = tvCountChapterAndStatus;
    this.tvDateTimeUpdate = tvDateTimeUpdate;
    this.tvDescription = tvDescription;
    this.tvRecommendType = tvRecommendType;
    this.tvTitleNovel = tvTitleNovel;
    this.tvTopOrder = tvTopOrder;
    this.tvView = tvView;
    this.tvWriterName = tvWriterName;
    this.viewBackgroundBottom = viewBackgroundBottom;
    this.viewBarrier = viewBarrier;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelTopCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root card gets no container-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelTopCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card root itself rather than
    // the parent. When attachToParent is set, the card is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_novel_top_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. The root must be a MaterialCardView, or
   * the cast of the root partway through the lookups throws ClassCastException.
   */
  @NonNull
  public static ItemNovelTopCardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrierBadgeOrder;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. The result is cast to the declared type, so a view of a different class
      // under this id fails with ClassCastException rather than the missing-view message.
      Barrier barrierBadgeOrder = ViewBindings.findChildViewById(rootView, id);
      if (barrierBadgeOrder == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.icView;
      ImageView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
        break missingId;
      }

      id = R.id.ivBadgeTopOrder;
      ImageView ivBadgeTopOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeTopOrder == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivChapter;
      ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivNovelThumb;
      ImageView ivNovelThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelThumb == null) {
        break missingId;
      }

      id = R.id.ivOptionMore;
      ImageView ivOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMore == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step never breaks out of the block.
      MaterialCardView layoutNovelTopCardView = (MaterialCardView) rootView;

      id = R.id.recycleViewHashtag;
      RecyclerView recycleViewHashtag = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewHashtag == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCountChapterAndStatus;
      TextView tvCountChapterAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChapterAndStatus == null) {
        break missingId;
      }

      id = R.id.tvDateTimeUpdate;
      TextView tvDateTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeUpdate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRecommendType;
      TextView tvRecommendType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendType == null) {
        break missingId;
      }

      id = R.id.tvTitleNovel;
      TextView tvTitleNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNovel == null) {
        break missingId;
      }

      id = R.id.tvTopOrder;
      TextView tvTopOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOrder == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      TextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      id = R.id.viewBackgroundBottom;
      View viewBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.viewBarrier;
      View viewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (viewBarrier == null) {
        break missingId;
      }

      // Reached only if every lookup found its view; the root is cast a second time for the
      // rootView parameter and is the same object as layoutNovelTopCardView.
      return new ItemNovelTopCardListBinding((MaterialCardView) rootView, barrierBadgeOrder,
          guidelineBottom, guidelineRight, guidelineTop, icView, ivBadgeTopOrder, ivCategory,
          ivChapter, ivComment, ivNovelThumb, ivOptionMore, ivUser, layoutNovelTopCardView,
          recycleViewHashtag, tvCategory, tvComment, tvCountChapterAndStatus, tvDateTimeUpdate,
          tvDescription, tvRecommendType, tvTitleNovel, tvTopOrder, tvView, tvWriterName,
          viewBackgroundBottom, viewBarrier);
    }
    // id still holds the last attempted lookup, which is the one that failed. For example, if
    // ivChapter and tvView are both missing, the search stops at ivChapter, and the message ends
    // with its name in package:type/entry form, such as com.ixvotix.apps:id/ivChapter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
