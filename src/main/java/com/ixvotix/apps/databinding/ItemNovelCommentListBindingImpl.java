/*
 * Binds one comment row of a novel's comment list. executeBindings copies a NovelCommentListItem
 * into the text views, the avatar and sticker images and up to three reply-author avatars. A click
 * on the row root asks the action handler to open the comment page for that item's primaryIndex.
 * The setters record which inputs changed as bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. The constructor locates the views once through mapBindings and
 * builds the click listener, which the first full pass attaches.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

public class ItemNovelCommentListBindingImpl extends ItemNovelCommentListBinding implements callback.CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but receive no data get fixed slots 13 to 19 of the bindings
        // array, after slots 0 to 12 used by the bound views; the constructor reads these same
        // indices back when casting each guideline, barrier and inner layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 13);
        sViewsWithIds.put(R.id.guidelineRight, 14);
        sViewsWithIds.put(R.id.guidelineTop, 15);
        sViewsWithIds.put(R.id.barrierImageUser, 16);
        sViewsWithIds.put(R.id.layoutDetailComment, 17);
        sViewsWithIds.put(R.id.layoutReplyComment, 18);
        sViewsWithIds.put(R.id.barrierImageUserReply, 19);
    }
    /**
     * The single click listener for the row root, built once in the constructor and reused on
     * every rebind rather than recreated.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated root and fills a 20-slot array, one slot for each index the
     * private constructor unpacks.
     */
    public ItemNovelCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemNovelCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false. Each slot is cast to the view type the layout
        // holds at that index, so these indices must match the ones recorded for the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags by which mapBindings located the bound views; the guidelines, barriers
        // and inner layouts found by id are left alone.
        this.ivStickerComment.setTag(null);
        this.ivUserComment.setTag(null);
        this.ivUserReplyFirst.setTag(null);
        this.ivUserReplySecond.setTag(null);
        this.ivUserReplyThird.setTag(null);
        this.layoutNovelCommentList.setTag(null);
        this.tvComment.setTag(null);
        this.tvCountReplyComment.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvFormChapter.setTag(null);
        this.tvIdComment.setTag(null);
        this.tvTitleUsername.setTag(null);
        this.tvUsernameWriterReplyComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new callback.CallbackClickListener(this, 1);
        // Must come after the listener is built, because the full pass scheduled here attaches
        // mCallback6 to the row root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone marks a full rebind, which
                // executeBindings handles like an item change (mask 0x9) plus the one-time
                // listener attachment; during construction this replaces the all-ones field
                // initializer.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 bit from setActionHandler, which no
            // view update reads.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; an unknown id changes nothing and returns false, so the
        // caller learns the variable does not belong to this layout.
        if (6 == variableId) {
            setItem((com.ixvotix.apps.model.recycler.NovelCommentListItem) variable);
        }
        else if (3 == variableId) {
            setEvent((com.ixvotix.apps.ui.novelcommon.EventActions) variable);
        }
        else if (2 == variableId) {
            setActionHandler((com.ixvotix.apps.ui.cover.NovelCoverContentActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvotix.apps.model.recycler.NovelCommentListItem Item) {
        // The field is written before the flag, so the pass that reads mItem sees the new item;
        // bit 0x1 makes executeBindings refresh every data view.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.ixvotix.apps.ui.novelcommon.EventActions Event) {
        this.mEvent = Event;
    }
    @Override
    public void setActionHandler(@Nullable com.ixvotix.apps.ui.cover.NovelCoverContentActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x4 is outside the 0x9 mask, so a handler change by itself updates no view; the
            // handler is read from mActionHandler again when the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUrlAvatar = null;
        java.lang.String itemMessageText = null;
        java.lang.String itemAlliasName = null;
        java.lang.String itemAlliasNameTrim = null;
        java.lang.String itemUrlSticker = null;
        java.lang.String itemCommentDateTime = null;
        int itemChapter = 0;
        int itemTotalSubComment = 0;
        java.util.List<java.lang.String> itemImageUserUrlSubCommentList = null;
        int itemPrimaryIndex = 0;
        java.lang.String itemWriterName = null;
        com.ixvotix.apps.model.recycler.NovelCommentListItem item = mItem;
        com.ixvotix.apps.ui.cover.NovelCoverContentActionsHandler actionHandler = mActionHandler;
        android.graphics.drawable.Drawable noPlaceholder = null;
        boolean itemUrlStickerNotNull = false;
        boolean itemWriterNameNotNull = false;
        java.lang.String itemImageUserUrlSubCommentListFirst = null;
        java.lang.String itemImageUserUrlSubCommentListSecond = null;
        java.lang.String itemImageUserUrlSubCommentListThird = null;
        boolean itemImageUserUrlSubCommentListFirstNotNull = false;
        boolean itemImageUserUrlSubCommentListSecondNotNull = false;
        boolean itemImageUserUrlSubCommentListThirdNotNull = false;

        // Example: after construction the flags are 0x8, and 0x8 & 0x9 is nonzero, so everything
        // is read. After setItem alone they are 0x1, also nonzero. After setActionHandler alone
        // they are 0x4, and 0x4 & 0x9 is 0, so this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null item every value keeps its default (null strings, zero ints, no
                // reply avatars), so the views are reset instead of keeping the previous row's
                // content.
                if (item != null) {
                    // read item.urlAvatar
                    itemUrlAvatar = item.getUrlAvatar();
                    // read item.messageText
                    itemMessageText = item.getMessageText();
                    // read item.alliasName
                    itemAlliasName = item.getAlliasName();
                    // read item.urlSticker
                    itemUrlSticker = item.getUrlSticker();
                    // read item.commentDateTime
                    itemCommentDateTime = item.getCommentDateTime();
                    // read item.chapter
                    itemChapter = item.getChapter();
                    // read item.totalSubComment
                    itemTotalSubComment = item.getTotalSubComment();
                    // read item.imageUserUrlSubCommentList
                    itemImageUserUrlSubCommentList = item.getImageUserUrlSubCommentList();
                    // read item.primaryIndex
                    itemPrimaryIndex = item.getPrimaryIndex();
                    // read item.writerName
                    itemWriterName = item.getWriterName();
                }

                // read item.urlSticker != null
                itemUrlStickerNotNull = (itemUrlSticker) != (null);
                // read item.writerName != null
                itemWriterNameNotNull = (itemWriterName) != (null);
                // read item.alliasName != null ? item.alliasName.trim() : null
                itemAlliasNameTrim = ((itemAlliasName) != (null)) ? (itemAlliasName.trim()) : (null);
                // getFromList returns null for an index past the end of the list. A list of two
                // URLs therefore gives a first and a second value and a null third, and the third
                // avatar then gets a false NotNull flag.
                if (itemImageUserUrlSubCommentList != null) {
                    // read getFromList(item.imageUserUrlSubCommentList, 2)
                    itemImageUserUrlSubCommentListThird = getFromList(itemImageUserUrlSubCommentList, 2);
                    // read getFromList(item.imageUserUrlSubCommentList, 1)
                    itemImageUserUrlSubCommentListSecond = getFromList(itemImageUserUrlSubCommentList, 1);
                    // read getFromList(item.imageUserUrlSubCommentList, 0)
                    itemImageUserUrlSubCommentListFirst = getFromList(itemImageUserUrlSubCommentList, 0);
                }

                // read getFromList(item.imageUserUrlSubCommentList, 0) != null
                itemImageUserUrlSubCommentListFirstNotNull = (itemImageUserUrlSubCommentListFirst) != (null);
                // read getFromList(item.imageUserUrlSubCommentList, 1) != null
                itemImageUserUrlSubCommentListSecondNotNull = (itemImageUserUrlSubCommentListSecond) != (null);
                // read getFromList(item.imageUserUrlSubCommentList, 2) != null
                itemImageUserUrlSubCommentListThirdNotNull = (itemImageUserUrlSubCommentListThird) != (null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // noPlaceholder is never assigned, so every image adapter below receives a null
            // placeholder; each image gets its goneUnless flag before its URL.
            com.ixvotix.apps.util.ViewBindingAdapterKt.goneUnless(this.ivStickerComment, itemUrlStickerNotNull);
            com.ixvotix.apps.util.ViewBindingAdapterKt.imageUrl(this.ivStickerComment, itemUrlSticker, noPlaceholder);
            com.ixvotix.apps.util.ViewBindingAdapterKt.setImageUser(this.ivUserComment, itemUrlAvatar, noPlaceholder);
            com.ixvotix.apps.util.ViewBindingAdapterKt.goneUnless(this.ivUserReplyFirst, itemImageUserUrlSubCommentListFirstNotNull);
            com.ixvotix.apps.util.ViewBindingAdapterKt.setImageUser(this.ivUserReplyFirst, itemImageUserUrlSubCommentListFirst, noPlaceholder);
            com.ixvotix.apps.util.ViewBindingAdapterKt.goneUnless(this.ivUserReplySecond, itemImageUserUrlSubCommentListSecondNotNull);
            com.ixvotix.apps.util.ViewBindingAdapterKt.setImageUser(this.ivUserReplySecond, itemImageUserUrlSubCommentListSecond, noPlaceholder);
            com.ixvotix.apps.util.ViewBindingAdapterKt.goneUnless(this.ivUserReplyThird, itemImageUserUrlSubCommentListThirdNotNull);
            com.ixvotix.apps.util.ViewBindingAdapterKt.setImageUser(this.ivUserReplyThird, itemImageUserUrlSubCommentListThird, noPlaceholder);
            com.ixvotix.apps.ui.comment.CommentBindingAdapterKt.textComment(this.tvComment, itemMessageText);
            // The reply-count text takes both the total and writerName; the writer-name label gets
            // a true goneUnless flag only when writerName is non-null.
            com.ixvotix.apps.ui.comment.CommentBindingAdapterKt.setTextReplyComment(this.tvCountReplyComment, itemTotalSubComment, itemWriterName);
            com.ixvotix.apps.util.ViewBindingAdapterKt.setDateTime(this.tvDateTime, itemCommentDateTime);
            com.ixvotix.apps.ui.comment.CommentBindingAdapterKt.commentFromChapter(this.tvFormChapter, itemChapter);
            com.ixvotix.apps.ui.comment.CommentBindingAdapterKt.idComment(this.tvIdComment, itemPrimaryIndex);
            // Uses the trimmed alias, so "  abc " is shown as "abc", and a null alias sets null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleUsername, itemAlliasNameTrim);
            com.ixvotix.apps.util.ViewBindingAdapterKt.goneUnless(this.tvUsernameWriterReplyComment, itemWriterNameNotNull);
            com.ixvotix.apps.ui.comment.CommentBindingAdapterKt.setSubCommentWriterName(this.tvUsernameWriterReplyComment, itemWriterName);
        }
        // Only the full-rebind bit attaches the listener, since mCallback6 never changes; passes
        // triggered by item changes alone skip this.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutNovelCommentList.setOnClickListener(mCallback6);
        }
    }

    /**
     * Copies mItem and mActionHandler into locals, so the same values are checked for null and
     * then used. If either is null the click does nothing; otherwise the comment page opens with
     * false and the item's primaryIndex.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixvotix.apps.model.recycler.NovelCommentListItem item = mItem;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // actionHandler
        com.ixvotix.apps.ui.cover.NovelCoverContentActionsHandler actionHandler = mActionHandler;



        itemJavaLangObjectNull = (item) != (null);
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {



                actionHandler.openCommentPage(false, item.getPrimaryIndex());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
