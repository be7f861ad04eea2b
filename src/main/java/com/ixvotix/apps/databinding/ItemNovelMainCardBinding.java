/*
 * Wraps the views of the item_novel_main_card layout so callers reach each child through a typed
 * final field instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind checks that every required child exists below the root, casts each one to its
 * declared type and passes them all to the private constructor. The root must be a
 * MaterialCardView, and it is stored twice: as rootCard, which getRoot returns, and as the public
 * rootCardView. Once built, the object holds only final references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemNovelMainCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills this field and rootCardView with
   * the same object, so a change made through either field affects one card.
   */
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * The three barriers and three guidelines below only position other views inside a
   * ConstraintLayout and draw nothing, yet bind requires them like every other child, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierIconOverView;

  @NonNull
  public final Barrier barrierTitleContent;

  @NonNull
  public final Barrier barrierTitleTop;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivChapter;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final ShapeableImageView ivNovelThumb;

  @NonNull
  public final MaterialCardView ivNovelThumbCard;

  @NonNull
  public final AppCompatImageView ivOptionMore;

  @NonNull
  public final AppCompatImageView ivTopOrder;

  @NonNull
  public final AppCompatImageView ivViewer;

  /**
   * Same object as rootCard; bind takes it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final ConstraintLayout novelConstraintLayout;

  /**
   * A nested list view; this binding only stores the reference and sets nothing on it, so any
   * adapter or layout manager comes from the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recycleViewHashtag;

  @NonNull
  public final ConstraintLayout topOrderLayout;

  @NonNull
  public final MaterialTextView tvCategory;

  @NonNull
  public final MaterialTextView tvComment;

  @NonNull
  public final MaterialTextView tvDateTimeUpdate;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNovelOrder;

  @NonNull
  public final MaterialTextView tvOrder;

  @NonNull
  public final MaterialTextView tvRecommendType;

  @NonNull
  public final MaterialTextView tvTitleNovel;

  @NonNull
  public final MaterialTextView tvTopOrder;

  @NonNull
  public final MaterialTextView tvTotalChapter;

  @NonNull
  public final MaterialTextView tvViewer;

  @NonNull
  public final MaterialTextView tvWriterName;

  @NonNull
  public final View viewOptionMore;

  /**
   * Only bind calls this constructor, and only after every lookup has passed its null check, so
   * each field really is non-null as its annotation states.
   */
  private ItemNovelMainCardBinding(@NonNull MaterialCardView rootCard,
      @NonNull Barrier barrierIconOverView, @NonNull Barrier barrierTitleContent,
      @NonNull Barrier barrierTitleTop, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivChapter, @NonNull AppCompatImageView ivComment,
      @NonNull ShapeableImageView ivNovelThumb, @NonNull MaterialCardView ivNovelThumbCard,
      @NonNull AppCompatImageView ivOptionMore, @NonNull AppCompatImageView ivTopOrder,
      @NonNull AppCompatImageView ivViewer, @NonNull MaterialCardView rootCardView,
      @NonNull ConstraintLayout novelConstraintLayout, @NonNull RecyclerView recycleViewHashtag,
      @NonNull ConstraintLayout topOrderLayout, @NonNull MaterialTextView tvCategory,
      @NonNull MaterialTextView tvComment, @NonNull MaterialTextView tvDateTimeUpdate,
      @NonNull MaterialTextView tvDescription, @NonNull AppCompatTextView tvNovelOrder,
      @NonNull MaterialTextView tvOrder, @NonNull MaterialTextView tvRecommendType,
      @NonNull MaterialTextView tvTitleNovel, @NonNull MaterialTextView tvTopOrder,
      @NonNull MaterialTextView tvTotalChapter, @NonNull MaterialTextView tvViewer,
      @NonNull MaterialTextView tvWriterName, @NonNull View viewOptionMore) {
    this.rootCard = rootCard;
    this.barrierIconOverView = barrierIconOverView;
    this.barrierTitleContent = barrierTitleContent;
    this.barrierTitleTop = barrierTitleTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivChapter = ivChapter;
    this.ivComment = ivComment;
    this.ivNovelThumb = ivNovelThumb;
    this.ivNovelThumbCard = ivNovelThumbCard;
    this.ivOptionMore = ivOptionMore;
    this.ivTopOrder = ivTopOrder;
    this.ivViewer = ivViewer;
    this.rootCardView = rootCardView;
    this.novelConstraintLayout = novelConstraintLayout;
    this.recycleViewHashtag = recycleViewHashtag;
    this.topOrderLayout = topOrderLayout;
    this.tvCategory = tvCategory;
    this.tvComment = tvComment;
    this.tvDateTimeUpdate = tvDateTimeUpdate;
    this.tvDescription = tvDescription;
    this.tvNovelOrder = tvNovelOrder;
    this.tvOrder = tvOrder;
    this.tvRecommendType = tvRecommendType;
    this.tvTitleNovel = tvTitleNovel;
    this.tvTopOrder = tvTopOrder;
    this.tvTotalChapter = tvTotalChapter;
    this.tvViewer = tvViewer;
    this.tvWriterName = tvWriterName;
    this.viewOptionMore = viewOptionMore;
  }

  /**
   * Returns the root card, the same object held in rootCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Inflates with no parent, so layout params that depend on a parent are not created for the root
   * card.
   */
  @NonNull
  public static ItemNovelMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the root gets layout params built from the
    // parent's type while this method decides on attaching by itself.
    View root = inflater.inflate(R.layout.item_novel_main_card, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks any required child fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Builds the binding for a view tree that already exists; rootView must be a MaterialCardView
   * that holds every child listed below.
   */
  @NonNull
  public static ItemNovelMainCardBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and lands on the error path with id still
    // holding the id that failed; e.g. if tvComment is absent, the first 17 lookups succeed and id
    // is R.id.tvComment when the break runs.
    missingId: {
      id = R.id.barrierIconOverView;
      // findChildViewById yields either the view or null; if a view with this id exists but has
      // another class, the assignment throws ClassCastException instead of taking the missing-id
      // path.
      Barrier barrierIconOverView = ViewBindings.findChildViewById(rootView, id);
      if (barrierIconOverView == null) {
        break missingId;
      }

      id = R.id.barrierTitleContent;
      Barrier barrierTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleContent == null) {
        break missingId;
      }

      id = R.id.barrierTitleTop;
      Barrier barrierTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleTop == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivChapter;
      AppCompatImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
        break missingId;
      }

      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivNovelThumb;
      ShapeableImageView ivNovelThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelThumb == null) {
        break missingId;
      }

      id = R.id.ivNovelThumbCard;
      MaterialCardView ivNovelThumbCard = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelThumbCard == null) {
        break missingId;
      }

      id = R.id.ivOptionMore;
      AppCompatImageView ivOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMore == null) {
        break missingId;
      }

      id = R.id.ivTopOrder;
      AppCompatImageView ivTopOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivTopOrder == null) {
        break missingId;
      }

      id = R.id.ivViewer;
      AppCompatImageView ivViewer = ViewBindings.findChildViewById(rootView, id);
      if (ivViewer == null) {
        break missingId;
      }

      // The root is never looked up by id but cast directly, so a rootView that is not a
      // MaterialCardView throws ClassCastException here, after the first 13 lookups have already
      // passed.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.novelConstraintLayout;
      ConstraintLayout novelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (novelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recycleViewHashtag;
      RecyclerView recycleViewHashtag = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewHashtag == null) {
        break missingId;
      }

      id = R.id.topOrderLayout;
      ConstraintLayout topOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (topOrderLayout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      MaterialTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvComment;
      MaterialTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDateTimeUpdate;
      MaterialTextView tvDateTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeUpdate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNovelOrder;
      AppCompatTextView tvNovelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelOrder == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      MaterialTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvRecommendType;
      MaterialTextView tvRecommendType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendType == null) {
        break missingId;
      }

      id = R.id.tvTitleNovel;
      MaterialTextView tvTitleNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNovel == null) {
        break missingId;
      }

      id = R.id.tvTopOrder;
      MaterialTextView tvTopOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOrder == null) {
        break missingId;
      }

      id = R.id.tvTotalChapter;
      MaterialTextView tvTotalChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChapter == null) {
        break missingId;
      }

      id = R.id.tvViewer;
      MaterialTextView tvViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewer == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      MaterialTextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      id = R.id.viewOptionMore;
      View viewOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionMore == null) {
        break missingId;
      }

      // rootView is cast again for the rootCard slot, so rootCard and rootCardView end up as one
      // object.
      return new ItemNovelMainCardBinding((MaterialCardView) rootView, barrierIconOverView,
          barrierTitleContent, barrierTitleTop, guidelineEnd, guidelineStart, guidelineTop,
          ivChapter, ivComment, ivNovelThumb, ivNovelThumbCard, ivOptionMore, ivTopOrder, ivViewer,
          rootCardView, novelConstraintLayout, recycleViewHashtag, topOrderLayout, tvCategory,
          tvComment, tvDateTimeUpdate, tvDescription, tvNovelOrder, tvOrder, tvRecommendType,
          tvTitleNovel, tvTopOrder, tvTotalChapter, tvViewer, tvWriterName, viewOptionMore);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
