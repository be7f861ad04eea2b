/*
 * Copies the fields of a NovelInfoItem into the header's text views and into the visibility of
 * metaGroup, and passes taps on tocText to the CoverActionsHandler. The setters store a variable,
 * set a bit in pendingBindingFlags and request a rebind. executeBindings later takes and clears
 * those bits under the same lock and writes only the views the bits call for. The constructor maps
 * the layout into 25 slots, creates one CallbackClickListener with source id 1 and calls
 * invalidateAll, so the first pass binds every view and attaches the listener.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.CallbackClickListener;

import app.common.BindingAdaptersKt;

import app.binding.events.NovelDescriptionKt;

import app.binding.model.NovelInfoItem;

/**
 * Binds a NovelInfoItem into the novel header description views and sends taps on tvNcRule to the
 * action handler. It implements CallbackClickListener.ClickCallback so that a single listener can route
 * clicks back here by source id.
 */
public class ItemNovelHeaderDescriptionCoverBindingImpl extends ItemNovelHeaderDescriptionCoverBinding implements CallbackClickListener.ClickCallback {

    /**
     * Holds only slots 12 to 24, the views located by id; slots 0 to 11 are the views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBadgeNc, 12);
        sViewsWithIds.put(R.id.viewLineComponent, 13);
        sViewsWithIds.put(R.id.tvTitleCategory, 14);
        sViewsWithIds.put(R.id.tvTitleView, 15);
        sViewsWithIds.put(R.id.tvTitleComment, 16);
        sViewsWithIds.put(R.id.tvTitleFavorite, 17);
        sViewsWithIds.put(R.id.tvTitleChapterCount, 18);
        sViewsWithIds.put(R.id.tvTitleLastUpdate, 19);
        sViewsWithIds.put(R.id.tvTitleLatestChapter, 20);
        sViewsWithIds.put(R.id.guidelineLeft, 21);
        sViewsWithIds.put(R.id.guidelineRight, 22);
        sViewsWithIds.put(R.id.tvTitleCreateDate, 23);
        sViewsWithIds.put(R.id.barrier, 24);
    }
    /**
     * Created once in the constructor and attached to tocText only when flag 0x4 is set, so
     * binding a new item never replaces it.
     */
    private final android.view.View.OnClickListener clickListener;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): null
    flag mapping end*/
    private long pendingBindingFlags = -1L;

    /**
     * Maps every view under viewRoot into an array of 25 slots, indexes 0 to 24, which the private
     * constructor then casts.
     */
    public ItemNovelHeaderDescriptionCoverBindingImpl(@androidx.annotation.NonNull DataBindingComponent component, @androidx.annotation.NonNull View viewRoot) {
        this(component, viewRoot, ViewDataBinding.mapBindings(component, viewRoot, 25, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching superclass parameter, so the argument order
     * must follow the superclass constructor exactly; a slot holding the wrong view type throws
     * ClassCastException here.
     */
    private ItemNovelHeaderDescriptionCoverBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free.
        this.metaGroup.setTag(null);
        this.cover.setTag(null);
        this.categoryText.setTag(null);
        this.chapterText.setTag(null);
        this.badgeText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.likeText.setTag(null);
        this.writerText.setTag(null);
        this.footerText.setTag(null);
        this.tocText.setTag(null);
        this.shareText.setTag(null);
        // Records this binding on the root view so a lookup from that view returns this instance.
        setRootTag(view);
        // Source id 1 is what _internalCallbackOnClick receives; the listener must exist before
        // invalidateAll so the first binding pass has something to attach.
        clickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so bits 0x1 and 0x2 are dropped; nothing is lost because 0x4 also
     * passes the 0x5 mask. Example: flags 0x3 become 0x4, and 0x4 & 0x5 = 0x4 rebinds all item
     * views as well as the click listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                pendingBindingFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Reports true for any set bit, including 0x2 alone, although executeBindings writes no view
     * for that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingBindingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null item is allowed; executeBindings then passes null text and zero counts to the views.
     * Id 6 matches the id that setVariable maps to item.
     */
    @Override
    public void setItem(@androidx.annotation.Nullable NovelInfoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            pendingBindingFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which neither mask in executeBindings tests, so no view is rewritten; the new
     * handler still takes effect because clicks read mActionHandler at tap time.
     */
    @Override
    public void setActionHandler(@androidx.annotation.Nullable CoverActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            pendingBindingFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags inside the lock, so a setter called during this pass sets fresh
     * bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingBindingFlags;
            pendingBindingFlags = 0;
        }
        // These defaults stand when item is null: boxed values stay null and the unboxed ones stay
        // 0 or false.
        java.lang.Boolean itemEnd = null;
        java.lang.String itemCreateAt = null;
        java.lang.Boolean itemNovelNcType = null;
        java.lang.String itemDescriptionNc = null;
        java.lang.Integer itemTotalComment = null;
        java.lang.Integer itemTotalChapter = null;
        java.lang.String itemUpdateAt = null;
        java.lang.Integer itemTotalFavorite = null;
        java.lang.String itemChapterUpdateTitle = null;
        NovelInfoItem item = mItem;
        java.lang.String itemCatergory = null;
        java.lang.Integer itemViewOverall = null;
        java.lang.Integer itemViewMonth = null;
        int itemTotalCommentGetValue = 0;
        int itemTotalChapterGetValue = 0;
        int itemTotalFavoriteGetValue = 0;
        boolean itemNovelNcTypeGetValue = false;
        int itemViewOverallGetValue = 0;
        int itemViewMonthGetValue = 0;

        // Mask 0x5 joins the item bit 0x1 and the invalidate bit 0x4. After setItem alone, 0x1 &
        // 0x5 = 0x1 and the fields are read; after setActionHandler alone, 0x2 & 0x5 = 0 and this
        // block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.end
                    itemEnd = item.isEnd();
                    // read item.totalComment
                    itemTotalComment = item.getTotalComment();
                    // read item.createAt
                    itemCreateAt = item.getCreateAt();
                    // read item.novelNcType
                    itemNovelNcType = item.isNovelNcType();
                    // read item.descriptionNc
                    itemDescriptionNc = item.getDescriptionNc();
                    // read item.totalChapter
                    itemTotalChapter = item.getTotalChapter();
                    // read item.updateAt
                    itemUpdateAt = item.getUpdateAt();
                    // read item.totalFavorite
                    itemTotalFavorite = item.getTotalFavorite();
                    // read item.chapterUpdateTitle
                    itemChapterUpdateTitle = item.getChapterUpdateTitle();
                    // read item.catergory
                    itemCatergory = item.getCatergory();
                    // read item.viewOverall
                    itemViewOverall = item.getViewOverall();
                    // read item.viewMonth
                    itemViewMonth = item.getViewMonth();
                }

                // read ViewDataBinding.safeUnbox(item.totalComment)
                itemTotalCommentGetValue = ViewDataBinding.safeUnbox(itemTotalComment);
                // read ViewDataBinding.safeUnbox(item.totalChapter)
                itemTotalChapterGetValue = ViewDataBinding.safeUnbox(itemTotalChapter);
                // read ViewDataBinding.safeUnbox(item.totalFavorite)
                itemTotalFavoriteGetValue = ViewDataBinding.safeUnbox(itemTotalFavorite);
                // read ViewDataBinding.safeUnbox(item.novelNcType)
                itemNovelNcTypeGetValue = ViewDataBinding.safeUnbox(itemNovelNcType);
                // read ViewDataBinding.safeUnbox(item.viewOverall)
                itemViewOverallGetValue = ViewDataBinding.safeUnbox(itemViewOverall);
                // read ViewDataBinding.safeUnbox(item.viewMonth)
                itemViewMonthGetValue = ViewDataBinding.safeUnbox(itemViewMonth);
        }
        // Uses the same mask as the read block, so views are written only when fresh values were
        // just read.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null novelNcType has already been unboxed to false by safeUnbox, so metaGroup
            // receives false.
            BindingAdaptersKt.goneUnless(this.metaGroup, itemNovelNcTypeGetValue);
            NovelDescriptionKt.setCategoryDescription(this.categoryText, itemCatergory);
            // itemEnd is passed boxed and may be null, while a missing chapter total has been
            // unboxed to 0.
            NovelDescriptionKt.setChapterTotalDescription(this.chapterText, itemTotalChapterGetValue, itemEnd);
            NovelDescriptionKt.setCommentTotalDescription(this.badgeText, itemTotalCommentGetValue);
            NovelDescriptionKt.setCreateDateDescription(this.dateText, itemCreateAt);
            TextViewBindingAdapter.setText(this.descriptionText, itemDescriptionNc);
            NovelDescriptionKt.setFavoriteTotalDescription(this.likeText, itemTotalFavoriteGetValue);
            NovelDescriptionKt.setUpdateDescription(this.writerText, itemChapterUpdateTitle);
            NovelDescriptionKt.setDateTimeUpdateDescription(this.footerText, itemUpdateAt);
            // Month and overall view counts go in together, each 0 when the item or its value is
            // null.
            NovelDescriptionKt.setTotalViewDescription(this.shareText, itemViewMonthGetValue, itemViewOverallGetValue);
        }
        // Bit 0x4 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each invalidateAll, not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tocText.setOnClickListener(clickListener);
        }
    }

    /**
     * sourceId is not checked because clickListener, with id 1, is the only listener created here.
     * The handler is read at tap time, and a tap with no handler set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        CoverActionsHandler actionHandler = mActionHandler;
        boolean actionHandlerJavaLangObjectNull = false;

        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {

            actionHandler.onOpenNovelNcRuleWebView();
        }
    }

    /**
     * Ids 6 and 2 are the ones the setters pass to notifyPropertyChanged; any other id returns
     * false and changes nothing. A variable of the wrong type throws ClassCastException in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((NovelInfoItem) variable);
        }
        else if (2 == variableId) {
            setActionHandler((CoverActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are watched, since the local field count passed to super is 0, so no
     * field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
