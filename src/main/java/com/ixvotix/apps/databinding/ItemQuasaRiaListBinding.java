/*
 * Holds direct references to the views of a card-style novel list item whose root is a
 * MaterialCardView, inflated from R.layout.item_novel_last_update_list. bind looks up twenty-two
 * required children by id in a fixed order. It either constructs the binding with all of them or
 * throws naming the first one missing. inflate only inflates the layout and hands the root to
 * bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemQuasaRiaListBinding implements ViewBinding {
  /**
   * Backs getRoot; the same card is also exposed as layoutQuasaRiaCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The guidelines are required like every other child: if any is missing from the layout, bind
   * throws even though no data is set on them.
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
  public final ImageView icView;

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
  public final MaterialCardView layoutQuasaRiaCardView;

  /**
   * A nested list; the binding only holds it, so any adapter or layout manager is set elsewhere.
   */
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
  public final TextView tvView;

  @NonNull
  public final TextView tvWriterName;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBackgroundBottom;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type
   * (Guideline, ImageView, TextView), so a swap would still compile and silently bind the wrong
   * view.
   */
  private ItemQuasaRiaListBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop, @NonNull ImageView icView,
      @NonNull ImageView ivCategory, @NonNull ImageView ivChapter, @NonNull ImageView ivComment,
      @NonNull ImageView ivNovelThumb, @NonNull ImageView ivOptionMore, @NonNull ImageView ivUser,
      @NonNull MaterialCardView layoutQuasaRiaCardView,
      @NonNull RecyclerView recycleViewHashtag, @NonNull TextView tvCategory,
      @NonNull TextView tvComment, @NonNull TextView tvCountChapterAndStatus,
      @NonNull TextView tvDateTimeUpdate, @NonNull TextView tvDescription,
      @NonNull TextView tvRecommendType, @NonNull TextView tvTitleNovel, @NonNull TextView tvView,
      @NonNull TextView tvWriterName, @NonNull View viewBackgroundBottom) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.icView = icView;
    this.ivCategory = ivCategory;
    this.ivChapter = ivChapter;
    this.ivComment = ivComment;
    this.ivNovelThumb = ivNovelThumb;
    this.ivOptionMore = ivOptionMore;
    this.ivUser = ivUser;
    this.layoutQuasaRiaCardView = layoutQuasaRiaCardView;
    this.recycleViewHashtag = recycleViewHashtag;
    this.tvCategory = tvCategory;
    this.tvComment = tvComment;
    this.tvCountChapterAndStatus = tvCountChapterAndStatus;
    this.tvDateTimeUpdate = tvDateTimeUpdate;
    this.tvDescription = tvDescription;
    this.tvRecommendType = tvRecommendType;
    this.tvTitleNovel = tvTitleNovel;
    this.tvView = tvView;
    this.tvWriterName = tvWriterName;
    this.viewBackgroundBottom = viewBackgroundBottom;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuasaRiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuasaRiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here must have a MaterialCardView root and contain all twenty-two ids
    // looked up below, or bind throws; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_novel_last_update_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuasaRiaListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. Example: if both ivUser and tvView are missing, ivUser is
    // checked first, so the exception names ivUser.
    missingId: {
      id = R.id.guidelineBottom;
      // The result type is taken from the variable, so a view of a different class carrying this
      // id fails with ClassCastException instead of the missing-id error.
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

      id = R.id.icView;
      ImageView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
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

      // The root needs no lookup, but this cast throws ClassCastException if rootView is not a
      // MaterialCardView; it runs after the first eleven lookups and before the rest.
      MaterialCardView layoutQuasaRiaCardView = (MaterialCardView) rootView;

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

      // This is the last lookup; only once it passes is the constructor reached.
      id = R.id.viewBackgroundBottom;
      View viewBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundBottom == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as layoutQuasaRiaCardView. Both
      // refer to the same card.
      return new ItemQuasaRiaListBinding((MaterialCardView) rootView, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, icView, ivCategory, ivChapter, ivComment,
          ivNovelThumb, ivOptionMore, ivUser, layoutQuasaRiaCardView, recycleViewHashtag,
          tvCategory, tvComment, tvCountChapterAndStatus, tvDateTimeUpdate, tvDescription,
          tvRecommendType, tvTitleNovel, tvView, tvWriterName, viewBackgroundBottom);
    }
    // Resolves the numeric id to its resource name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
