/*
 * Holds typed references to the child views of the item_novel_epoxy_main_card layout, so callers
 * can reach each view without looking ids up again. Both inflate paths build the view tree and
 * pass it to bind. bind finds each child by id and throws an exception naming the first id it
 * cannot find; otherwise it passes the root and every child to the private constructor. The
 * binding keeps no state beyond these references, and getRoot returns the same root view for the
 * binding's whole life.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

/**
 * Plain view binding with no data variables or rebinding. Setting text, images or visibility on
 * the public fields is up to the caller. The binding never updates the views on its own.
 */
public final class ItemNovelEpoxyMainCardBinding implements ViewBinding {
    /**
     * Private, and read only through getRoot. It holds the view passed to bind, cast to
     * ConstraintLayout there. A layout whose root is another type therefore fails in bind, not
     * here.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Barrier is a ConstraintLayout helper that sits at the outer edge of the views it references.
     * It is held here so its referenced ids or direction can be changed from code, and the card's
     * constraints then move with it.
     */
    public final Barrier barrierIconOverView;
    public final Barrier barrierTitleContent;
    public final Barrier barrierTitleTop;
    /**
     * Guideline is an invisible ConstraintLayout anchor. Moving it from code, for example changing
     * its begin or end offset, shifts every view constrained to it. Nothing in this class moves
     * it.
     */
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    /**
     * Most icons are AppCompatImageView. ivNovelThumb is a ShapeableImageView, so shape and corner
     * settings are only available on that field. Each field's type must match the view type in the
     * layout, or the cast in bind fails.
     */
    public final AppCompatImageView ivChapter;
    public final AppCompatImageView ivComment;
    public final ShapeableImageView ivNovelThumb;
    /**
     * Although it shares the iv prefix, this field is a MaterialCardView, not an image view. The
     * thumbnail image itself is ivNovelThumb.
     */
    public final MaterialCardView ivNovelThumbCard;
    public final AppCompatImageView ivOptionMore;
    public final AppCompatImageView ivTopOrder;
    public final AppCompatImageView ivViewer;
    public final MaterialCardView layoutNovelCardView;
    public final ConstraintLayout novelConstraintLayout;
    /**
     * Only the reference is kept. No adapter or layout manager is set in this class, so the list
     * shows nothing until the caller supplies them.
     */
    public final RecyclerView recycleViewHashtag;
    public final ConstraintLayout topOrderLayout;
    public final MaterialTextView tvCategory;
    public final MaterialTextView tvComment;
    public final MaterialTextView tvDateTimeUpdate;
    public final MaterialTextView tvDescription;
    /**
     * This is the one AppCompatTextView among the text fields; all the others are
     * MaterialTextView. The declared type here and the cast in bind must both follow the layout if
     * the view is changed.
     */
    public final AppCompatTextView tvNovelOrder;
    public final MaterialTextView tvOrder;
    public final MaterialTextView tvRecommendType;
    public final MaterialTextView tvTitleNovel;
    public final MaterialTextView tvTopOrder;
    public final MaterialTextView tvTotalChapter;
    public final MaterialTextView tvViewer;
    public final MaterialTextView tvWriterName;
    /**
     * Declared as a plain View, so bind assigns it without a cast and any view type with this id
     * is accepted.
     */
    public final View viewOptionMore;

    /**
     * Private, and called only from bind after every lookup has returned non-null. Every child
     * field of an instance is therefore non-null. Adding a view means adding a field, a parameter
     * here, a lookup in bind and an argument in the same position.
     */
    private ItemNovelEpoxyMainCardBinding(ConstraintLayout rootView, Barrier barrierIconOverView, Barrier barrierTitleContent, Barrier barrierTitleTop, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView ivChapter, AppCompatImageView ivComment, ShapeableImageView ivNovelThumb, MaterialCardView ivNovelThumbCard, AppCompatImageView ivOptionMore, AppCompatImageView ivTopOrder, AppCompatImageView ivViewer, MaterialCardView layoutNovelCardView, ConstraintLayout novelConstraintLayout, RecyclerView recycleViewHashtag, ConstraintLayout topOrderLayout, MaterialTextView tvCategory, MaterialTextView tvComment, MaterialTextView tvDateTimeUpdate, MaterialTextView tvDescription, AppCompatTextView tvNovelOrder, MaterialTextView tvOrder, MaterialTextView tvRecommendType, MaterialTextView tvTitleNovel, MaterialTextView tvTopOrder, MaterialTextView tvTotalChapter, MaterialTextView tvViewer, MaterialTextView tvWriterName, View viewOptionMore) {
        this.rootLayout = rootView;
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
        this.layoutNovelCardView = layoutNovelCardView;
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

    // Looks up every required child; the id of the first missing one is reported.
    public static ItemNovelEpoxyMainCardBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed. The exception message at the end relies on this.
        int id = R.id.barrierIconOverView;
        // The lookup searches the views under rootView. The cast runs before the null check, so a
        // view with the right id but a different type throws ClassCastException rather than the
        // missing-view exception.
        Barrier barrierIconOverView = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrierIconOverView != null) {
            id = R.id.barrierTitleContent;
            Barrier barrierTitleContent = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierTitleContent != null) {
                id = R.id.barrierTitleTop;
                Barrier barrierTitleTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (barrierTitleTop != null) {
                    id = R.id.guidelineEnd;
                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guidelineEnd != null) {
                        id = R.id.guidelineStart;
                        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guidelineStart != null) {
                            id = R.id.guidelineTop;
                            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guidelineTop != null) {
                                // Lookups run in a fixed order and stop at the first null. If both
                                // ivChapter and tvViewer were missing, the message would name only
                                // ivChapter, because it is checked first. The second problem shows
                                // up only after the first is fixed.
                                id = R.id.ivChapter;
                                AppCompatImageView ivChapter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivChapter != null) {
                                    id = R.id.ivComment;
                                    AppCompatImageView ivComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivComment != null) {
                                        id = R.id.ivNovelThumb;
                                        ShapeableImageView ivNovelThumb = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivNovelThumb != null) {
                                            id = R.id.ivNovelThumbCard;
                                            MaterialCardView ivNovelThumbCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivNovelThumbCard != null) {
                                                id = R.id.ivOptionMore;
                                                AppCompatImageView ivOptionMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivOptionMore != null) {
                                                    id = R.id.ivTopOrder;
                                                    AppCompatImageView ivTopOrder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivTopOrder != null) {
                                                        id = R.id.ivViewer;
                                                        AppCompatImageView ivViewer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivViewer != null) {
                                                            id = R.id.layoutNovelCardView;
                                                            MaterialCardView layoutNovelCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                            // These three containers are looked up like any leaf
                                                            // view. The search reaches views nested inside them,
                                                            // so the children of these containers are found from
                                                            // rootView directly.
                                                            if (layoutNovelCardView != null) {
                                                                id = R.id.novelConstraintLayout;
                                                                ConstraintLayout novelConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (novelConstraintLayout != null) {
                                                                    id = R.id.recycleViewHashtag;
                                                                    RecyclerView recycleViewHashtag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (recycleViewHashtag != null) {
                                                                        id = R.id.topOrderLayout;
                                                                        ConstraintLayout topOrderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (topOrderLayout != null) {
                                                                            id = R.id.tvCategory;
                                                                            MaterialTextView tvCategory = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvCategory != null) {
                                                                                id = R.id.tvComment;
                                                                                MaterialTextView tvComment = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvComment != null) {
                                                                                    id = R.id.tvDateTimeUpdate;
                                                                                    MaterialTextView tvDateTimeUpdate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvDateTimeUpdate != null) {
                                                                                        id = R.id.tvDescription;
                                                                                        MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvDescription != null) {
                                                                                            id = R.id.tvNovelOrder;
                                                                                            AppCompatTextView tvNovelOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvNovelOrder != null) {
                                                                                                id = R.id.tvOrder;
                                                                                                MaterialTextView tvOrder = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvOrder != null) {
                                                                                                    id = R.id.tvRecommendType;
                                                                                                    MaterialTextView tvRecommendType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvRecommendType != null) {
                                                                                                        id = R.id.tvTitleNovel;
                                                                                                        MaterialTextView tvTitleNovel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvTitleNovel != null) {
                                                                                                            id = R.id.tvTopOrder;
                                                                                                            MaterialTextView tvTopOrder = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvTopOrder != null) {
                                                                                                                id = R.id.tvTotalChapter;
                                                                                                                MaterialTextView tvTotalChapter = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvTotalChapter != null) {
                                                                                                                    id = R.id.tvViewer;
                                                                                                                    MaterialTextView tvViewer = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvViewer != null) {
                                                                                                                        id = R.id.tvWriterName;
                                                                                                                        MaterialTextView tvWriterName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvWriterName != null) {
                                                                                                                            id = R.id.viewOptionMore;
                                                                                                                            // No cast is needed because the field is a plain
                                                                                                                            // View. Only a missing id can fail here.
                                                                                                                            View viewOptionMore = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (viewOptionMore != null) {
                                                                                                                                // Reached only when all thirty lookups succeeded.
                                                                                                                                // The root is cast last, so a root that is not a
                                                                                                                                // ConstraintLayout throws ClassCastException only
                                                                                                                                // after every child was found.
                                                                                                                                return new ItemNovelEpoxyMainCardBinding(
                                                                                                                                  (ConstraintLayout) rootView,
                                                                                                                                  barrierIconOverView,
                                                                                                                                  barrierTitleContent,
                                                                                                                                  barrierTitleTop,
                                                                                                                                  guidelineEnd,
                                                                                                                                  guidelineStart,
                                                                                                                                  guidelineTop,
                                                                                                                                  ivChapter,
                                                                                                                                  ivComment,
                                                                                                                                  ivNovelThumb,
                                                                                                                                  ivNovelThumbCard,
                                                                                                                                  ivOptionMore,
                                                                                                                                  ivTopOrder,
                                                                                                                                  ivViewer,
                                                                                                                                  layoutNovelCardView,
                                                                                                                                  novelConstraintLayout,
                                                                                                                                  recycleViewHashtag,
                                                                                                                                  topOrderLayout,
                                                                                                                                  tvCategory,
                                                                                                                                  tvComment,
                                                                                                                                  tvDateTimeUpdate,
                                                                                                                                  tvDescription,
                                                                                                                                  tvNovelOrder,
                                                                                                                                  tvOrder,
                                                                                                                                  tvRecommendType,
                                                                                                                                  tvTitleNovel,
                                                                                                                                  tvTopOrder,
                                                                                                                                  tvTotalChapter,
                                                                                                                                  tvViewer,
                                                                                                                                  tvWriterName,
                                                                                                                                  viewOptionMore);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because success returns from inside the
        // nesting. getResourceName turns the stored id into a full resource name, giving a message
        // such as "Missing required view with ID: com.ixvotix.apps:id/tvViewer".
        throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

    /**
     * With a null parent, the inflater has no parent to build layout params for the root from its
     * layout_ attributes. The caller must supply params when adding the view somewhere later.
     */
    public static ItemNovelEpoxyMainCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails with a NullPointerException at
     * addView.
     */
    public static ItemNovelEpoxyMainCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and passes the parent only so layout params are
        // built for it. Attaching inside inflate would return the parent instead of the card root,
        // and bind would then search the wrong view.
        View view = inflater.inflate(R.layout.item_novel_epoxy_main_card, parent, false);
        // Attaching happens before bind, so if bind throws, the incomplete card has already been
        // added to the parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // Whichever way the view was inflated, the same bind checks run on it. A missing child
        // therefore fails at inflation time rather than at first use.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the card root itself, never the parent it was added to.
        return this.rootLayout;
    }
}
