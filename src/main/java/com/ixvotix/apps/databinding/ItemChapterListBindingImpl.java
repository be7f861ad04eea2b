/*
 * Renders one chapter row. The item's flags decide which icons and marker views are shown, and
 * helper functions style the number, time, title and free-period texts. setItem stores the item,
 * sets a dirty bit and requests a rebind. executeBindings later reads every item field in one
 * pass, along with the reader's night mode, and pushes the values to the views. The bindings array
 * from mapBindings supplies the views: slots 0 to 11 are the root and tagged views, and slots 12
 * to 19 are found through the IDs in sViewsWithIds.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;
import app.binding.events.NovelDescriptionKt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvotix.apps.ui.cover.CoverActionsKt;

import app.common.BindingAdaptersKt;

import app.reader.ReaderSettings;

import app.binding.model.ChapterListItem;

public class ItemChapterListBindingImpl extends ItemChapterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views that receive no bound values are listed here; each ID maps to a fixed slot
        // above the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewLineChapter, 12);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewSelectChapter, 13);
        sViewsWithIds.put(com.ixvotix.apps.R.id.linearLayout, 14);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineLeft, 15);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineRight, 16);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineTop, 17);
        sViewsWithIds.put(com.ixvotix.apps.R.id.barrierIdChapter, 18);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineBottom, 19);
    }

    public ItemChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: 0 through 11 for the root and tagged views, 12 through 19 for the ID lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor; for example, slot 10 becomes
        // imageViewChapterLock and slot 1 becomes viewVisitedChapter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            );
        // Clears the tags left on the bound views now that mapping is done.
        this.imageViewChapterLock.setTag(null);
        this.imageViewHidden.setTag(null);
        this.imageViewIsAccessibility.setTag(null);
        this.imageViewIsFree.setTag(null);
        this.layoutChapter.setTag(null);
        this.textIsFree.setTag(null);
        this.textNumber.setTag(null);
        this.textTime.setTag(null);
        this.textTitle.setTag(null);
        this.viewBanChapterSign.setTag(null);
        this.viewHiddenChapterSign.setTag(null);
        this.viewVisitedChapter.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the views even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers a full pass, because executeBindings tests the mask 0x5.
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

    @Override
    public void setEvent(@Nullable NovelActionHandler Event) {
        this.mEvent = Event;
    }
    @Override
    public void setItem(@Nullable ChapterListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses, so the change is not lost
            // while a bind pass is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the variable ID that setVariable routes to setItem.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass uses one item even if setItem runs
        // meanwhile.
        ChapterListItem item = mItem;
        boolean downloadedIcon = false;
        boolean isScheduled = false;
        java.lang.String itemTitleBan = null;
        java.lang.String freeDuration = null;
        boolean hiddenChapter = false;
        boolean isAccessibility = false;
        boolean isScheduled1 = false;
        int countCharInt = 0;
        java.lang.String timeUpdate = null;
        int chapterId = 0;
        boolean lockIconInt = false;
        boolean visited = false;
        int chapterNumber = 0;
        int remainDay = 0;
        boolean nightModeOn = false;
        java.lang.String itemTitle = null;

        // 0x5 covers both an item change (0x1) and a full invalidation (0x4); for example, flags
        // of 0x1 give 0x1 & 0x5 = 1, so the block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ReaderSettings.getInstance().getNightMode()
                nightModeOn = ReaderSettings.getInstance().getNightMode();


            // With a null item every local keeps its default of false, 0 or null, and those
            // defaults are what the views receive below.
            if (item != null) {
                // read item.isAccessibility()
                downloadedIcon = item.isAccessibility();
                // read item.getTotalCharacter()
                countCharInt = item.getTotalCharacter();
                // read item.getTitle()
                itemTitle = item.getTitle();
                // read item.getRemainingDay()
                remainDay = item.getRemainingDay();
                // read item.getOrder()
                chapterNumber = item.getOrder();
                // read item.getScheduled()
                isScheduled1 = item.getScheduled();
                // read item.getLastUpdate()
                timeUpdate = item.getLastUpdate();
                // read item.isHidden()
                hiddenChapter = item.isHidden();
                // read item.isBanned()
                lockIconInt = item.isBanned();
                // read item.isAccessibility()
                isAccessibility = item.isAccessibility();
                // read item.isVisited()
                visited = item.isVisited();
                // read item.getChapterId()
                chapterId = item.getChapterId();
                // read item.getFreeDuration()
                freeDuration = item.getFreeDuration();
            }
            // The title is trimmed only when present; a null title leaves the text passed to
            // textTitle null.
            if (itemTitle != null) {
                // read item.getTitle().trim()
                itemTitleBan = itemTitle.trim();
            }


            // read item.getScheduled()
            isScheduled = isScheduled1;
        }
        // Uses the same mask as above, so values are computed and applied together or not at all.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.goneUnless(this.imageViewChapterLock, lockIconInt);
            BindingAdaptersKt.goneUnless(this.imageViewHidden, hiddenChapter);
            BindingAdaptersKt.goneUnless(this.imageViewIsAccessibility, isAccessibility);
            BindingAdaptersKt.goneUnless(this.imageViewIsFree, isScheduled);
            BindingAdaptersKt.goneUnless(this.textIsFree, isScheduled);
            // isScheduled1 and isScheduled carry the same value, read from item.getScheduled().
            CoverActionsKt.setChapterRemainDay(this.textIsFree, freeDuration, isScheduled1, remainDay, downloadedIcon, nightModeOn, lockIconInt, hiddenChapter, visited);
            CoverActionsKt.setTextChapterIdColor(this.textNumber, chapterNumber, nightModeOn, lockIconInt, hiddenChapter, visited);
            CoverActionsKt.setCoverChapterLastUpdateWithTotalCharacter(this.textTime, chapterId, timeUpdate, countCharInt, visited, nightModeOn, lockIconInt, hiddenChapter);
            // Applies the trimmed title, so leading and trailing whitespace from the item is not
            // shown.
            TextViewBindingAdapter.setText(this.textTitle, itemTitleBan);
            NovelDescriptionKt.setTextColorChapterTitle(this.textTitle, visited, nightModeOn, lockIconInt, hiddenChapter);
            BindingAdaptersKt.goneUnless(this.viewBanChapterSign, lockIconInt);
            BindingAdaptersKt.goneUnless(this.viewHiddenChapterSign, hiddenChapter);
            BindingAdaptersKt.goneUnless(this.viewVisitedChapter, visited);
        }
    }
    // dirty flag: 0x1 item changed, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 3 and 6 select the event and item variables; any other ID returns false to show the
        // variable was not handled.
        if (3 == variableId) {
            setEvent((NovelActionHandler) variable);
        }
        else if (6 == variableId) {
            setItem((ChapterListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, in line with the 0 passed as the
        // local field count.
        return false;
    }
}
