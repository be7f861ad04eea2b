/*
 * Gives the concrete binding for the novel card, which copies fields of the bound
 * SearchResultNovelItem into the card's views. It uses a long bit mask of dirty flags: setItem and
 * invalidateAll set bits and request a rebind. executeBindings later takes those bits under a
 * lock, clears them, and when the item bit or the invalidate bit is set, reads the item once and
 * passes its values to text setters and to binding adapters for cover, date, chapter count, tags
 * and views. The event variable is stored but is never read during binding.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public class ItemNovelCardBindingImpl extends ItemNovelCardBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the views that are reached by id rather
     * than by the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 20 go to views found by id, and slots 0 to 9 are left for the tagged views,
        // which is why mapBindings below is given 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.novelCardView, 10);
        sViewsWithIds.put(R.id.guidelineLeft, 11);
        sViewsWithIds.put(R.id.guidelineRight, 12);
        sViewsWithIds.put(R.id.guidelineTop, 13);
        sViewsWithIds.put(R.id.viewDescriptionNovelCard, 14);
        sViewsWithIds.put(R.id.barrierHeaderCard, 15);
        sViewsWithIds.put(R.id.barrierDescription, 16);
        sViewsWithIds.put(R.id.tvTitleWriterName, 17);
        sViewsWithIds.put(R.id.tvTitleCategory, 18);
        sViewsWithIds.put(R.id.tvCountView, 19);
        sViewsWithIds.put(R.id.tvTitleLastUpdate, 20);
    }

    public ItemNovelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-slot array; the private constructor
        // then takes each child from its fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemNovelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root, which becomes cardNovel. The zero means no observable local
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views; the ten views
        // cleared here are the ones that own slots 0 to 9.
        this.cardNovel.setTag(null);
        this.imageView4.setTag(null);
        this.textLastUpdate.setTag(null);
        this.tvCountChapter.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNovelName.setTag(null);
        this.tvSubCategoryNovel.setTag(null);
        this.tvTag.setTag(null);
        this.tvView.setTag(null);
        this.tvWriterName.setTag(null);
        // Marks the root so the runtime can later find this binding from the view, for example
        // when bind is called on the same view again.
        setRootTag(root);
        // Forces a first full binding, so the card is filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with only the invalidate bit 0x4, which
                // is enough to pass the 0x5 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setItem or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "item" variable, 3 the id of "event"
        if (6 == variableId) {
            setItem((com.ixvotix.apps.model.recycler.SearchResultNovelItem) variable);
        }
        else if (3 == variableId) {
            setEvent((com.ixvotix.apps.ui.novelcommon.EventActions) variable);
        }
        else {
            // Ids other than item and event are rejected, which lets the caller tell that this
            // layout does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvotix.apps.model.recycler.SearchResultNovelItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; for example, after a full bind the flags are 0,
            // so this sets them to 0x1, and 0x1 & 0x5 is non-zero, so the next executeBindings
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of running it here, so several changes made before the
        // next frame are applied in one pass.
        super.requestRebind();
    }
    public void setEvent(@Nullable com.ixvotix.apps.ui.novelcommon.EventActions Event) {
        // Stored only: no dirty bit and no rebind request, and executeBindings never reads mEvent.
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the local field count is 0), so no field change
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared inside one lock, so a setItem that arrives during
        // binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemWriterName = null;
        java.lang.String itemUpdateAt = null;
        boolean itemEnd = false;
        java.lang.String itemThumb = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        int itemViewOverallJavaLangIntegerZero = 0;
        int itemViewMonthJavaLangIntegerZero = 0;
        java.lang.String itemCatergory = null;
        java.util.List<java.lang.String> itemTags = null;
        java.lang.Integer itemViewOverall = null;
        java.lang.Integer itemViewMonth = null;
        // Read into a local once so that every value in this pass comes from the same item
        // reference.
        com.ixvotix.apps.model.recycler.SearchResultNovelItem item = mItem;
        int itemTotalChapterJavaLangIntegerZero = 0;
        java.lang.Integer itemTotalChapter = null;

        // 0x5 combines the item bit 0x1 with the invalidate bit 0x4, so either a new item or a
        // full invalidation reads the item again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, every string and list stays null, every boxed count stays null
                // and the end flag stays false, so the views below are cleared rather than left
                // stale.
                if (item != null) {
                    // read item.viewOverall
                    itemViewOverall = item.getViewOverall();
                    // read item.tags
                    itemTags = item.getTags();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.viewMonth
                    itemViewMonth = item.getViewMonth();
                    // read item.catergory
                    itemCatergory = item.getCatergory();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.updateAt
                    itemUpdateAt = item.getUpdateAt();
                    // read item.totalChapter
                    itemTotalChapter = item.getTotalChapter();
                    // read item.end
                    itemEnd = item.isEnd();
                    // read item.writerName
                    itemWriterName = item.getWriterName();
                    // read item.thumb
                    itemThumb = item.getThumb();
                }


                // read safeUnbox(item.viewOverall)
                itemViewOverallJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(itemViewOverall);
                // read safeUnbox(item.viewMonth)
                itemViewMonthJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(itemViewMonth);
                // read safeUnbox(item.totalChapter)
                itemTotalChapterJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(itemTotalChapter);
        }
        // Same test as above, so the views are written in exactly the passes where the item values
        // were read.
        if ((dirtyFlags & 0x5L) != 0) {

            // The fallback drawable is always passed as null, so the adapter receives the thumb
            // URL or string, which may be null, with no placeholder from this binding.
            com.ixvotix.apps.ui.cover.CoverActionsKt.setCoverFullImageBackground(this.imageView4, itemThumb, (android.graphics.drawable.Drawable) null);
            com.ixvotix.apps.ui.novelcommon.NovelDescriptionBindingAdapterKt.setDateTimeUpdateDescription(this.textLastUpdate, itemUpdateAt);
            // Gets the unboxed total, where a null total becomes 0, together with the end flag;
            // with a null item that is (0, false).
            com.ixvotix.apps.ui.novelcommon.NovelDescriptionBindingAdapterKt.setChapterTotalDescription(this.tvCountChapter, itemTotalChapterJavaLangIntegerZero, itemEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNovelName, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubCategoryNovel, itemCatergory);
            com.ixvotix.apps.ui.novelcommon.NovelDescriptionBindingAdapterKt.setTagText(this.tvTag, itemTags);
            // Both counts are unboxed first: for an item with viewOverall null and viewMonth 12,
            // the adapter receives (0, 12).
            com.ixvotix.apps.ui.novelcommon.NovelDescriptionBindingAdapterKt.setTotalViewDescription(this.tvView, itemViewOverallJavaLangIntegerZero, itemViewMonthJavaLangIntegerZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWriterName, itemWriterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
