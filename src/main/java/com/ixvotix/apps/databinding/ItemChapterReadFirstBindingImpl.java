/*
 * Binds one paid early-read chapter row. It pushes a ChapterCommerceItem's fields and the reader's
 * night-mode setting into the row's text views and visibility, and forwards taps on discountLayout
 * to a PurchaseEventListener. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * redraws only the views the set bits cover. The tap path reads the current item and listener when
 * the tap arrives, so it needs no rebind of its own.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CallbackClickListener;
import app.common.BindingAdaptersKt;
import app.binding.events.NovelActionHandler;
import app.binding.events.NovelDescriptionKt;
import app.binding.model.ChapterCommerceItem;
import purchase.PurchaseEventListener;
import app.reader.ReaderSettings;

public class ItemChapterReadFirstBindingImpl extends ItemChapterReadFirstBinding implements CallbackClickListener.ClickCallback {

    /**
     * Gives the ids of the views that take no bound value their slots, 8 to 19, in the 20-slot
     * bindings array that the constructors hand to the parent binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewLineChapter, 8);
        sViewsWithIds.put(R.id.guidelineTopPrice, 9);
        sViewsWithIds.put(R.id.guidelineBottomPrice, 10);
        sViewsWithIds.put(R.id.viewBackgroundReadFirst, 11);
        sViewsWithIds.put(R.id.ivCoinPrice, 12);
        sViewsWithIds.put(R.id.viewSelectChapter, 13);
        sViewsWithIds.put(R.id.guidelineLeft, 14);
        sViewsWithIds.put(R.id.guidelineRight, 15);
        sViewsWithIds.put(R.id.guidelineTop, 16);
        sViewsWithIds.put(R.id.barrierIdChapter, 17);
        sViewsWithIds.put(R.id.guidelineBottom, 18);
        sViewsWithIds.put(R.id.ivClock, 19);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty bits: 0x1 purchase action, 0x2 item, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemChapterReadFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 20 views of the inflated root into one array, using sViewsWithIds for slots
        // 8 to 19, and passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ItemChapterReadFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes the slots to the parent binding in that constructor's parameter order, which is
        // not slot order; slot 0 is the row's root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            );
        // Resets the tags of the eight views that receive bound values or the click listener once
        // the array has been built.
        this.rootLayout.setTag(null);
        this.discountLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.chapterIdText.setTag(null);
        this.lastUpdateText.setTag(null);
        this.percentText.setTag(null);
        this.readView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit instead of adding to them. 0x8 is
                // inside the 0xa mask, so the next pass both attaches the listener and rebinds
                // every item-driven view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the purchase-action bit 0x1, which
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPurchaseAction(@Nullable PurchaseEventListener Action) {
        // The listener is read only when a tap arrives, so this bit changes no view: 0x1 & 0xa and
        // 0x1 & 0x8 are both 0.
        this.mPurchaseAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ChapterCommerceItem Item) {
        // Bit 0x2 falls inside the 0xa mask (0x2 & 0xa = 0x2). The next pass therefore rewrites
        // every item-driven view but leaves the click listener as it is.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable NovelActionHandler Event) {
        // Stored without a dirty bit or a rebind request. Neither executeBindings nor the tap
        // callback here reads it.
        this.mEvent = Event;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A setter that runs during this pass then
        // marks bits for the following pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (zeros, nulls and false) still reach the views when the item is null.
        int itemTotalCharacter = 0;
        java.lang.String itemTitle = null;
        int itemPrice = 0;
        int itemRemainingDay = 0;
        java.lang.String itemLastUpdate = null;
        boolean itemIsBanned = false;
        boolean nightMode = false;
        boolean itemIsHidden = false;
        boolean itemIsVisited = false;
        int itemOrder = 0;
        int itemChapterId = 0;
        ChapterCommerceItem item = mItem;

        // read Item
        boolean ItemNonNull = (item) != (null);
        // 0xa is the item bit 0x2 plus the full bit 0x8, so either one refreshes the item values
        // and night mode.
        if ((dirtyFlags & 0xaL) != 0) {

                // read ReaderSettings.getInstance().getNightMode()
                nightMode = ReaderSettings.getInstance().getNightMode();
            if (ItemNonNull) {

                // read Item.getTotalCharacter()
                itemTotalCharacter = item.getTotalCharacter();
                // read Item.getTitle()
                itemTitle = item.getTitle();
                // read Item.getRemainingDay()
                itemRemainingDay = item.getRemainingDay();
                // read Item.getOrder()
                itemOrder = item.getOrder();
                // read Item.getLastUpdate()
                itemLastUpdate = item.getLastUpdate();
                // read Item.isHidden()
                itemIsHidden = item.isHidden();
                // read Item.isBanned()
                itemIsBanned = item.isBanned();
                // read Item.isVisited()
                itemIsVisited = item.isVisited();
                // read Item.getChapterId()
                itemChapterId = item.getChapterId();
                // read Item.getPrice()
                itemPrice = item.getPrice();
            }


            // read Item?.title?.trim()
            itemTitle = (itemTitle) != null ? (itemTitle).trim() : null;
        }
        // Only the full-rebind bit attaches the listener. It is set after construction or
        // invalidateAll, not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

                this.discountLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Remaining days go to titleText. The order and state flags set priceText's color.
                // Chapter id, last update and character count go to chapterIdText. The formatted
                // price goes to lastUpdateText, the trimmed title and its color to percentText,
                // and the visited flag drives readView's visibility.
                NovelDescriptionKt.setDayFreeReadFirst(this.titleText, itemRemainingDay);
                CoverActionsKt.setTextChapterIdColor(this.priceText, itemOrder, nightMode, itemIsBanned, itemIsHidden, itemIsVisited);
                CoverActionsKt.setCoverChapterLastUpdateWithTotalCharacter(this.chapterIdText, itemChapterId, itemLastUpdate, itemTotalCharacter, itemIsVisited, nightMode, itemIsBanned, itemIsHidden);
                BindingAdaptersKt.setNumberFormat(this.lastUpdateText, itemPrice);
                TextViewBindingAdapter.setText(this.percentText, itemTitle);
                NovelDescriptionKt.setTextColorChapterTitle(this.percentText, itemIsVisited, nightMode, itemIsBanned, itemIsHidden);
                BindingAdaptersKt.goneUnless(this.readView, itemIsVisited);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Item
        ChapterCommerceItem item = mItem;
        // Action
        PurchaseEventListener Action = mPurchaseAction;

        boolean PurchaseActionNonNull = (Action) != (null);
        boolean ItemNonNull = (item) != (null);
        // A tap with no item or no listener does nothing.
        if (PurchaseActionNonNull && ItemNonNull) {
                // Passes product id, product type, price, chapter id and the commerce item
                // straight from the current item.
                Action.eventPurchaseChapter(item.getProductId(), item.getProductType(), item.getPrice(), item.getChapterId(), item.getCommerceItem());
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setPurchaseAction((PurchaseEventListener) variable);
        }
        else if (6 == variableId) {
            setItem((ChapterCommerceItem) variable);
        }
        else if (3 == variableId) {
            setEvent((NovelActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
