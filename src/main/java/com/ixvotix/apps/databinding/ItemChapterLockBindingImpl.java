/*
 * Fills the locked-chapter row from a CommerceNovelItem and turns a tap on the chapter area into a
 * purchase request. Each setter stores its variable and ORs a bit into mDirtyFlags: 0x2 for the
 * item and 0x1 for the purchase listener, while invalidateAll sets 0x8. executeBindings later
 * snapshots and clears that word and rewrites only the views its bits cover. Item-driven views
 * refresh when bit 0x2 or 0x8 is set, but the click listener is attached only on a 0x8 full pass.
 * The click path reads mItem and mPurchaseAction when the tap happens.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.ui.cover.CoverActionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.events.NovelActionHandler;
import app.binding.events.NovelDescriptionKt;
import app.binding.events.NovelTagBindingsKt;
import callback.CallbackClickListener;
import app.common.BindingAdaptersKt;
import app.binding.model.CommerceNovelItem;
import purchase.PurchaseEventListener;
import app.reader.ReaderSettings;

/**
 * Chapter Lock
 */
public class ItemChapterLockBindingImpl extends ItemChapterLockBinding implements CallbackClickListener.ClickCallback {

    /**
     * Maps view ids to slots 10 through 22 of the bindings array; slots 0 through 9 hold the ten
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewLineChapter, 10);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineTopPrice, 11);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineBottomPrice, 12);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewBackgroundChapterLock, 13);
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivCoinPrice, 14);
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivDiscountBadge, 15);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvPercent, 16);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewSelectChapter, 17);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineLeft, 18);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineRight, 19);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineTop, 20);
        sViewsWithIds.put(com.ixvotix.apps.R.id.barrierIdChapter, 21);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineBottom, 22);
    }
    /**
     * Bit 0x1 is the purchase listener, 0x2 the item and 0x8 a full rebind; the starting value -1
     * keeps the binding pending until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemChapterLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indexes 0 through 22, the highest index used by sViewsWithIds and by the
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ItemChapterLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example, slot 21
        // goes to barrierIdChapter, slot 0 to rootLayout and slot 1 to readView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[1]
            );
        // Clears the tags of the views in slots 0 through 9, the ones without an entry in
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        this.discountLayout.setTag(null);
        this.chapterLayout.setTag(null);
        this.discountRateText.setTag(null);
        this.chapterIdText.setTag(null);
        this.lastUpdateText.setTag(null);
        this.originalPriceText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.readView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs after the snapshot
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommerceNovelItem item = mItem;
        // These defaults are what the views receive when item is null: a null title, zero prices,
        // rate, order and ids, and every flag false.
        String title = null;
        String trimmedTitle = null;
        String lastUpdate = null;
        boolean nightMode = false;
        int discountRate = 0;
        int totalCharacter = 0;
        int priceOriginal = 0;
        int order = 0;
        boolean discountCampaign = false;
        boolean hidden = false;
        boolean banned = false;
        boolean visited = false;
        int chapterId = 0;
        int price = 0;

        // item changed (0x2) or full rebind (0x8)
        if ((dirtyFlags & 0xaL) != 0) {
            // Night mode is read from the ReaderSettings singleton at bind time and is not
            // observed, so a change reaches the row only after the next setItem or invalidateAll.
            nightMode = ReaderSettings.getInstance().getNightMode();
            if (item != null) {
                discountRate = item.getDiscountRate();
                totalCharacter = item.getTotalCharacter();
                priceOriginal = item.getPriceOriginal();
                title = item.getTitle();
                order = item.getOrder();
                discountCampaign = item.isDiscountCampaign();
                lastUpdate = item.getLastUpdate();
                hidden = item.isHidden();
                banned = item.isBanned();
                visited = item.isVisited();
                chapterId = item.getChapterId();
                price = item.getPrice();
            }
            // For example, a title of " Chapter 5 " is shown as "Chapter 5"; a null title stays
            // null and is passed to setText as null.
            if (title != null) {
                trimmedTitle = title.trim();
            }
        }
        // For example, after only setPurchaseAction, dirtyFlags is 0x1 and 0x1 & 0xa is 0, so no
        // view is touched; after setItem it is 0x2, and 0x2 & 0xa is nonzero.
        if ((dirtyFlags & 0xaL) != 0) {
            // discountCampaign drives both discountLayout and originalPriceText, so the two views
            // share one visibility condition.
            BindingAdaptersKt.goneUnless(this.discountLayout, discountCampaign);
            BindingAdaptersKt.setNumberFormat(this.discountRateText, discountRate);
            CoverActionsKt.setTextChapterIdColor(this.chapterIdText, order, nightMode, banned, hidden, visited);
            CoverActionsKt.setCoverChapterLastUpdateWithTotalCharacter(this.lastUpdateText, chapterId, lastUpdate, totalCharacter, visited, nightMode, banned, hidden);
            BindingAdaptersKt.goneUnless(this.originalPriceText, discountCampaign);
            NovelTagBindingsKt.setPriceOriginal(this.originalPriceText, priceOriginal);
            BindingAdaptersKt.setNumberFormat(this.priceText, price);
            TextViewBindingAdapter.setText(this.titleText, trimmedTitle);
            NovelDescriptionKt.setTextColorChapterTitle(this.titleText, visited, nightMode, banned, hidden);
            BindingAdaptersKt.goneUnless(this.readView, visited);
        }
        // The listener never changes, so it is attached only on a full pass; after setItem alone,
        // 0x2 & 0x8 is 0 and this step is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.chapterLayout.setOnClickListener(mCallback1);
        }
    }
    // setters
    @Override
    public void setEvent(@Nullable NovelActionHandler Event) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.mEvent = Event;
    }
    @Override
    public void setItem(@Nullable CommerceNovelItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass refresh every view that depends on the
            // item.
            mDirtyFlags |= 0x2L;
        }
        // Notifies with 6, the same id that setVariable routes to setItem.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPurchaseAction(@Nullable PurchaseEventListener PurchaseAction) {
        this.mPurchaseAction = PurchaseAction;
        synchronized(this) {
            // Bit 0x1 alone falls outside both masks in executeBindings, so the requested rebind
            // rewrites no views; the new listener still takes effect because the click path reads
            // the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    //callbacks
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// sourceId is not checked, since this binding creates only one callback.
		CommerceNovelItem pojoGetItem = mItem;
		PurchaseEventListener pojoPurchaseAction = mPurchaseAction;

		// A tap that comes before both the item and the listener are set is ignored.
		if (pojoPurchaseAction != null && pojoGetItem != null) {
			// Sends getPrice, the value shown in priceText, together with the item's product and
			// chapter identifiers.
			pojoPurchaseAction.eventPurchaseChapter(pojoGetItem.getProductId(), pojoGetItem.getProductType(), pojoGetItem.getPrice(), pojoGetItem.getChapterId(), pojoGetItem.getCommerceItem());
		}
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Ids 3, 6 and 7 select the three setters; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setEvent((NovelActionHandler) variable);
        }
        else if (6 == variableId) {
            setItem((CommerceNovelItem) variable);
        }
        else if (7 == variableId) {
            setPurchaseAction((PurchaseEventListener) variable);
        }
        else {
            // Returning false tells the caller that this binding holds no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
