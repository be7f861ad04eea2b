/*
 * Generated binding for the chapter paging bar. setItem and setActionHandler store a variable, set
 * a dirty bit and request a rebind. executeBindings shows or hides the previous and next controls
 * and fills the page label from the ChapterPagingItem. Three click listeners, each built with its
 * own source id, call _internalCallbackOnClick, which switches on that id and calls the matching
 * CoverActionsHandler method. Dirty bits are read and written under synchronized(this).
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPagingBarBindingImpl extends ItemPagingBarBinding implements callback.CallbackClickListener.ClickCallback {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 7–9; slots 0–6 are views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineLeft, 7);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineRight, 8);
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivSelectPaging, 9);
    }
    /**
     * The three listeners are created once in the constructor and attached only on a full
     * invalidation.
     */
    @NonNull
    private final android.view.View.OnClickListener nextPageListener;
    @NonNull
    private final android.view.View.OnClickListener selectPageListener;
    @NonNull
    private final android.view.View.OnClickListener previousPageListener;

    public ItemPagingBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemPagingBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter order: next is slot 2 and 5,
        // previous is slot 3 and 4, select is slot 6 for the touch view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the tag on each tag-located view once it is stored in a field.
        this.nextPageButton.setTag(null);
        this.previousPageButton.setTag(null);
        this.rootLayout.setTag(null);
        this.pageText.setTag(null);
        this.nextPageTouch.setTag(null);
        this.previousPageTouch.setTag(null);
        this.selectPageTouch.setTag(null);
        setRootTag(root);
        // Source ids 2, 3 and 1 are the cases 2 (next), 3 (select) and 1 (previous) in
        // _internalCallbackOnClick.
        nextPageListener = new callback.CallbackClickListener(this, 2);
        selectPageListener = new callback.CallbackClickListener(this, 3);
        previousPageListener = new callback.CallbackClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both masks in executeBindings, so a full invalidation rebinds the views
            // and attaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true when only 0x2 is set, although that bit triggers no view updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActionHandler(@Nullable com.ixvotix.apps.ui.cover.CoverActionsHandler ActionHandler) {
        // Bit 0x2 is tested by neither mask, because taps read mActionHandler when they happen.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable app.binding.model.ChapterPagingItem Item) {
        // Bit 0x1 passes only the 0x5 mask, so visibility and the label update while the listeners
        // stay as they are.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step leaves bits set during this pass to the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSelectPage = 0;
        int itemTotalPage = 0;
        int itemStartChapterInPage = 0;
        app.binding.model.ChapterPagingItem item = mItem;
        int itemEndChapterInPage = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves selectPage, totalPage, start and end at 0, and the adapters
                // get those zeros.
                if (item != null) {
                    // read item.selectPage
                    itemSelectPage = item.getSelectPage();
                    // read item.totalPage
                    itemTotalPage = item.getTotalPage();
                    // read item.startChapterInPage
                    itemStartChapterInPage = item.getStartChapterInPage();
                    // read item.endChapterInPage
                    itemEndChapterInPage = item.getEndChapterInPage();
                }
        }
        // Each button and its touch area get the same arguments, so the icon and its tap target
        // are always bound from the same values. selectPageTouch gets no visibility binding here.
        if ((dirtyFlags & 0x5L) != 0) {
            com.ixvotix.apps.ui.paging.PagingBindingAdapterKt.visibilityPagingButton(this.nextPageButton, itemSelectPage, itemTotalPage, com.ixvotix.apps.ui.novelcommon.ButtonType.BUTTON_PAGING_NEXT);
            com.ixvotix.apps.ui.paging.PagingBindingAdapterKt.visibilityPagingButton(this.previousPageButton, itemSelectPage, itemTotalPage, com.ixvotix.apps.ui.novelcommon.ButtonType.BUTTON_PAGING_PRE);
            // The label comes from the start and end chapters of the current page, not from the
            // page numbers.
            com.ixvotix.apps.ui.paging.PagingBindingAdapterKt.setTextSelectPageChapter(this.pageText, itemStartChapterInPage, itemEndChapterInPage);
            com.ixvotix.apps.ui.paging.PagingBindingAdapterKt.visibilityPagingButton(this.nextPageTouch, itemSelectPage, itemTotalPage, com.ixvotix.apps.ui.novelcommon.ButtonType.BUTTON_PAGING_NEXT);
            com.ixvotix.apps.ui.paging.PagingBindingAdapterKt.visibilityPagingButton(this.previousPageTouch, itemSelectPage, itemTotalPage, com.ixvotix.apps.ui.novelcommon.ButtonType.BUTTON_PAGING_PRE);
        }
        // Only a full invalidation attaches the listeners; setItem alone does not attach them
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextPageTouch.setOnClickListener(nextPageListener);
            this.previousPageTouch.setOnClickListener(previousPageListener);
            this.selectPageTouch.setOnClickListener(selectPageListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids not in the switch do nothing. Each case reads mActionHandler at tap time and skips
        // the call when it is null.
        switch(sourceId) {
            case 3: {
                // actionHandler
                com.ixvotix.apps.ui.cover.CoverActionsHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onItemSelectPagingListener();
                }
                break;
            }
            case 2: {
                // actionHandler
                com.ixvotix.apps.ui.cover.CoverActionsHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onItemNextPageListener();
                }
                break;
            }
            case 1: {
                // actionHandler
                com.ixvotix.apps.ui.cover.CoverActionsHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onItemPreviousPageListener();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 6 are the same values the setters pass to notifyPropertyChanged. A variable of
        // the wrong type fails at the cast.
        if (2 == variableId) {
            setActionHandler((com.ixvotix.apps.ui.cover.CoverActionsHandler) variable);
        }
        else if (6 == variableId) {
            setItem((app.binding.model.ChapterPagingItem) variable);
        }
        else {
            // Unknown ids change nothing and are reported through the false return.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable fields are registered (the local field count
        // is 0).
        return false;
    }
}
