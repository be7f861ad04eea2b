/*
 * Binds a novel header's views to a CampaignItem and a CoverActionsHandler, and forwards two kinds
 * of click to the handler. Setters store a variable, set a dirty bit and request a rebind.
 * executeBindings takes the bits and pushes item fields into text and visibility only when the
 * item changed or everything was invalidated. The handler is never pushed into views: the two
 * click listeners share _internalCallbackOnClick, which reads mActionHandler and mItem at click
 * time. So a handler set after binding still takes effect without a rebind.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.CallbackClickListener;
import com.ixvotix.apps.ui.common.ComponentNovelCampaignBox;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.common.BindingAdaptersKt;
import app.binding.model.CampaignItem;

public class ItemNovelHeaderTitleCoverBindingImpl extends ItemNovelHeaderTitleCoverBinding implements CallbackClickListener.ClickCallback {

    /**
     * Views that carry an id but no binding tag are listed here with their slots 7 to 10, so
     * mapBindings can place them in the same array as the tagged views in slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvByWriterNovel, 7);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineLeft, 8);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineRight, 9);
        sViewsWithIds.put(com.ixvotix.apps.R.id.barrier, 10);
    }
    /**
     * Bits are 0x1 for item changed, 0x2 for handler changed and 0x4 for full rebind. Starting at
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 is attached to subtitleText and mCallback2 to actionButton. Each passes its
     * number (1 or 2) as sourceId to _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    public ItemNovelHeaderTitleCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array gets 11 slots, one for each index cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemNovelHeaderTitleCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[10]
            , (MaterialButton) bindings[6]
            , (ComponentNovelCampaignBox) bindings[3]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[1]
            );
        // The layout tags are cleared here, after mapBindings has already used them to fill the
        // bindings array.
        this.actionButton.setTag(null);
        this.campaignBox.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback1 = new CallbackClickListener(this, 1);
        // This runs last, after both listeners exist, so the first executeBindings pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, because 0x4 alone triggers both the item block
                // (mask 0x5) and listener attachment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true while any setter or invalidateAll has set bits that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CampaignItem Item) {
        // Id 6 is the one setVariable routes to setItem. requestRebind schedules the
        // executeBindings pass that reads the 0x1 bit.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable CoverActionsHandler ActionHandler) {
        // Bit 0x2 is tested by no branch in executeBindings, so changing the handler rebinds no
        // view. Clicks read the field directly.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running during binding
            // sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampaignItem item = mItem;
        boolean itemIsCampaign = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsPublisherAccount = false;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        java.lang.String itemWriterName = null;

        // The mask 0x5 means item changed or full rebind. For example, setActionHandler alone
        // leaves 0x2, and 0x2 & 0x5 = 0, so the item is not read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, both booleans stay false and all strings stay null. The labels
                // then get null text and both visibility calls get false.
                if (item != null) {
                    // read item.isPublisherAccount()
                    androidxDatabindingViewDataBindingSafeUnboxItemIsPublisherAccount = item.isPublisherAccount();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.writerName
                    itemWriterName = item.getWriterName();
                    // read item.isCampaign()
                    itemIsCampaign = item.isCampaign();
                }
        }
        // Listeners are attached only on a full rebind, which is the first pass or any pass after
        // invalidateAll. setItem alone (0x1) skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.subtitleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // campaignBox follows isCampaign and coverImage follows isPublisherAccount, both
            // through goneUnless.
            BindingAdaptersKt.goneUnless(this.campaignBox, itemIsCampaign);
            BindingAdaptersKt.goneUnless(this.coverImage, androidxDatabindingViewDataBindingSafeUnboxItemIsPublisherAccount);
            // subtitleText shows the writer name, firstLabel the description and secondLabel the
            // title.
            TextViewBindingAdapter.setText(this.subtitleText, itemWriterName);
            TextViewBindingAdapter.setText(this.firstLabel, itemDescription);
            TextViewBindingAdapter.setText(this.secondLabel, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        CampaignItem item;
        // actionHandler
        CoverActionsHandler actionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;



        // The source ids match the constructor: 2 is actionButton and 1 is subtitleText.
        switch(sourceId) {
            case 2: {
                // actionHandler
                actionHandler = mActionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                // A click with no handler set does nothing.
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.openSaveToCollection();
                }
                break;
            }
            // This needs both a handler and an item, and a click is ignored if either is null. The
            // item is read now, so the current writer id is used even before a pending rebind
            // runs.
            case 1: {
                // item
                item = mItem;
                // actionHandler
                actionHandler = mActionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    // item != null
                    boolean itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {





                        // read actionHandler.openWriterPage(item.getWriterId())
                        actionHandler.openWriterPage(item.getWriterId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 goes to item and id 2 to the action handler. Any other id returns false and changes
        // nothing. A value of the wrong type fails at the cast.
        if (6 == variableId) {
            setItem((CampaignItem) variable);
        }
        else if (2 == variableId) {
            setActionHandler((CoverActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
