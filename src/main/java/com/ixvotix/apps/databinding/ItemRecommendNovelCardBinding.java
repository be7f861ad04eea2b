/*
 * Caches the views of the recommended-novel card layout, whose root is a MaterialCardView. inflate
 * hands the inflated root to bind. bind finds each required child by id in order, stops at the
 * first absent one and throws with its resource name; otherwise it passes them all to the private
 * constructor. The constructor takes cardView after ivViewer rather than in field order, so bind's
 * argument list must follow that order.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendNovelCardBinding implements ViewBinding {
    /**
     * Same instance as cardView; both are set from the root passed to bind.
     */
    private final MaterialCardView rootView;

    public final Barrier barrierIconOverView;

    public final Barrier barrierTitleContent;

    public final MaterialCardView cardView;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final AppCompatImageView ivChapter;

    public final AppCompatImageView ivComment;

    public final ShapeableImageView ivNovelThumb;

    public final AppCompatImageView ivOptionMore;

    public final AppCompatImageView ivViewer;

    /**
     * Found as a child by id, so it is a separate view inside the root card.
     */
    public final ConstraintLayout novelConstraintLayout;

    /**
     * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager on
     * it.
     */
    public final RecyclerView recycleViewHashtag;

    public final MaterialTextView tvCategory;

    public final MaterialTextView tvComment;

    public final MaterialTextView tvDateTimeUpdate;

    public final MaterialTextView tvDescription;

    public final MaterialTextView tvNovelTitle;

    public final MaterialTextView tvTotalChapter;

    public final MaterialTextView tvViewer;

    public final MaterialTextView tvWriterName;

    public final View viewOptionMore;

    /**
     * Parameter order differs from field order: cardView comes between ivViewer and
     * novelConstraintLayout, matching the call in bind. Swapping two same-typed parameters would
     * compile yet wire the wrong views.
     */
    private ItemRecommendNovelCardBinding(MaterialCardView rootView,
            Barrier barrierIconOverView, Barrier barrierTitleContent,
            Guideline guidelineEnd, Guideline guidelineStart,
            Guideline guidelineTop, AppCompatImageView ivChapter,
            AppCompatImageView ivComment, ShapeableImageView ivNovelThumb,
            AppCompatImageView ivOptionMore, AppCompatImageView ivViewer,
            MaterialCardView cardView, ConstraintLayout novelConstraintLayout,
            RecyclerView recycleViewHashtag, MaterialTextView tvCategory,
            MaterialTextView tvComment, MaterialTextView tvDateTimeUpdate,
            MaterialTextView tvDescription, MaterialTextView tvNovelTitle,
            MaterialTextView tvTotalChapter, MaterialTextView tvViewer,
            MaterialTextView tvWriterName, View viewOptionMore) {
        this.rootView = rootView;
        this.barrierIconOverView = barrierIconOverView;
        this.barrierTitleContent = barrierTitleContent;
        this.cardView = cardView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.ivChapter = ivChapter;
        this.ivComment = ivComment;
        this.ivNovelThumb = ivNovelThumb;
        this.ivOptionMore = ivOptionMore;
        this.ivViewer = ivViewer;
        this.novelConstraintLayout = novelConstraintLayout;
        this.recycleViewHashtag = recycleViewHashtag;
        this.tvCategory = tvCategory;
        this.tvComment = tvComment;
        this.tvDateTimeUpdate = tvDateTimeUpdate;
        this.tvDescription = tvDescription;
        this.tvNovelTitle = tvNovelTitle;
        this.tvTotalChapter = tvTotalChapter;
        this.tvViewer = tvViewer;
        this.tvWriterName = tvWriterName;
        this.viewOptionMore = viewOptionMore;
    }

    /**
     * Returns the card root; callers add this view to a container, not the binding itself.
     */
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the card's XML layout parameters are not resolved against any
     * container.
     */
    public static ItemRecommendNovelCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecommendNovelCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root itself when asked, so bind gets the
        // card rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recommend_novel_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup must succeed: 21 children are checked by id, and the root is cast without a
     * check.
     */
    public static ItemRecommendNovelCardBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the error path with id still
        // holding that view's id. For example, if ivComment is absent, the message names ivComment
        // and the ids after it are never tried.
        missingId: {
            id = R.id.barrierIconOverView;
            Barrier barrierIconOverView = ViewBindings.findChildViewById(rootView, id);
            if (barrierIconOverView == null) {
                break missingId;
            }

            id = R.id.barrierTitleContent;
            Barrier barrierTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (barrierTitleContent == null) {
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

            id = R.id.ivOptionMore;
            AppCompatImageView ivOptionMore = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionMore == null) {
                break missingId;
            }

            id = R.id.ivViewer;
            AppCompatImageView ivViewer = ViewBindings.findChildViewById(rootView, id);
            if (ivViewer == null) {
                break missingId;
            }

            // Cast rather than looked up; a root that is not a MaterialCardView throws
            // ClassCastException here.
            MaterialCardView cardView = (MaterialCardView) rootView;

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

            id = R.id.tvNovelTitle;
            MaterialTextView tvNovelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNovelTitle == null) {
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

            // The cast root and cardView are the same object, passed in the two positions the
            // constructor expects.
            return new ItemRecommendNovelCardBinding((MaterialCardView) rootView,
                    barrierIconOverView, barrierTitleContent, guidelineEnd, guidelineStart,
                    guidelineTop, ivChapter, ivComment, ivNovelThumb, ivOptionMore, ivViewer,
                    cardView, novelConstraintLayout, recycleViewHashtag, tvCategory, tvComment,
                    tvDateTimeUpdate, tvDescription, tvNovelTitle, tvTotalChapter, tvViewer,
                    tvWriterName, viewOptionMore);
        }
        // Converts the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a null-reference failure naming the
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
