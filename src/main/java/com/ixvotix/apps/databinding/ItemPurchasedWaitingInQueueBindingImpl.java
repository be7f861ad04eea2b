/*
 * Binds a NovelChapterItem onto a purchased-chapter row waiting in a queue. It pushes the title,
 * order, remaining days, last-update data and purchase flag into the tagged views. setItem marks
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x4. executeBindings later takes
 * and clears those flags under the instance lock and, when either bit is set, reads the item and
 * the reader night-mode setting and hands them to static binding adapters. The setters,
 * hasPendingBindings and the binding pass touch the shared flag field only inside
 * synchronized(this).
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.events.NovelActionHandler;
import app.binding.events.NovelDescriptionKt;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsKt;
import app.common.BindingAdaptersKt;
import app.binding.model.NovelChapterItem;
import app.reader.ReaderSettings;

public class ItemPurchasedWaitingInQueueBindingImpl extends ItemPurchasedWaitingInQueueBinding {

    /**
     * Maps the ids of views that carry no bindings to slots 6 to 17 of the bindings array. Slots 0
     * to 5 hold the root and the views whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.subInfoSection, 6);
        sViewIds.put(R.id.circularProgressIndicator, 7);
        sViewIds.put(R.id.tvPurchaseInQueue, 8);
        sViewIds.put(R.id.viewLineChapter, 9);
        sViewIds.put(R.id.linearLayout, 10);
        sViewIds.put(R.id.ivStatusPurchasedChapter, 11);
        sViewIds.put(R.id.viewSelectChapter, 12);
        sViewIds.put(R.id.guidelineLeft, 13);
        sViewIds.put(R.id.guidelineRight, 14);
        sViewIds.put(R.id.guidelineTop, 15);
        sViewIds.put(R.id.barrierIdChapter, 16);
        sViewIds.put(R.id.guidelineBottom, 17);
    }

    public ItemPurchasedWaitingInQueueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 18 views (indices 0 through 17) from the root into one array, finding the
        // unbound ones through sViewIds, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewIds));
    }
    private ItemPurchasedWaitingInQueueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable local fields and casts each slot to its declared
        // widget type. A layout whose view at a slot has another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that were read while mapping the bound views. setRootTag then ties this
        // binding to the root view.
        this.arrowIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Forces the first binding pass: bit 0x4 passes the 0x5 mask in executeBindings even when
        // no item has been set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing them in, so the next pass rebinds everything
     * whatever bits were pending.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Stores the handler only; it sets no dirty bit, requests no rebind, and executeBindings does
     * not read it.
     */
    @Override
    public void setEvent(NovelActionHandler Event) {
        this.mEvent = Event;
    }
    /**
     * Stores the item before setting bit 0x1, so a pass triggered by requestRebind sees the new
     * value. notifyPropertyChanged(6) uses the same id 6 that setVariable routes here.
     */
    @Override
    public void setItem(NovelChapterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // item
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelChapterItem item = mItem;
        String title = null;
        String trimmedTitle = null;
        String lastUpdate = null;
        boolean nightMode = false;
        boolean boughtEAChapterForever = false;
        boolean hidden = false;
        boolean banned = false;
        boolean visited = false;
        int totalCharacter = 0;
        int remainingDay = 0;
        int order = 0;
        int chapterId = 0;
        // Mask 0x5 covers item (0x1) and invalidateAll (0x4). For example, flags 0x1 give 0x1 &
        // 0x5 = 1, so the row is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

                // Night mode is read from the ReaderSettings singleton on every pass; no dirty bit
                // tracks it.
                nightMode = ReaderSettings.getInstance().getNightMode();

                // With a null item every value keeps its default, so the adapters receive null
                // strings, false flags and zero numbers.
                if (item != null) {
                    // read item.totalCharacter
                    totalCharacter = item.getTotalCharacter();
                    // read item.title
                    title = item.getTitle();
                    // read item.remainingDay
                    remainingDay = item.getRemainingDay();
                    // read item.order
                    order = item.getOrder();
                    // read item.lastUpdate
                    lastUpdate = item.getLastUpdate();
                    // read item.isHidden
                    hidden = item.isHidden();
                    // read item.isBanned
                    banned = item.isBanned();
                    // read item.isVisited
                    visited = item.isVisited();
                    // read item.chapterId
                    chapterId = item.getChapterId();
                    // read item.isBoughtEAChapterForever
                    boughtEAChapterForever = item.isBoughtEAChapterForever();
                }

                // Only a non-null title is trimmed; a null title reaches setText as null.
                if (title != null) {
                    trimmedTitle = title.trim();
                }
        }
        // The purchase flag drives arrowIcon and titleText through goneUnless. detailText gets the
        // trimmed title plus a color chosen from the visited, night-mode, banned and hidden flags.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.goneUnless(this.arrowIcon, boughtEAChapterForever);
            BindingAdaptersKt.goneUnless(this.titleText, boughtEAChapterForever);
            BindingAdaptersKt.setRemainingDay(this.titleText, remainingDay);
            BindingAdaptersKt.setTextChapterId(this.subtitleText, order);
            CoverActionsKt.setCoverChapterLastUpdateWithTotalCharacter(this.valueText, chapterId, lastUpdate, totalCharacter, visited, nightMode, banned, hidden);
            TextViewBindingAdapter.setText(this.detailText, trimmedTitle);
            NovelDescriptionKt.setTextColorChapterTitle(this.detailText, visited, nightMode, banned, hidden);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x4L: all (invalidateAll)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable id 3 to setEvent and id 6 to setItem; any other id returns false. An
        // object of the wrong type for a known id throws ClassCastException at the cast.
        if (3 == variableId) {
            setEvent((NovelActionHandler) variable);
        }
        else if (6 == variableId) {
            setItem((NovelChapterItem) variable);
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
