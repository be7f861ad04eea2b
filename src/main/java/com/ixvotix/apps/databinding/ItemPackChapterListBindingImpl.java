/*
 * Generated binding for one pack-of-chapters list row, showing a DonationProduct and forwarding a
 * tap to a CoverActionsHandler. The setters store a variable, set a dirty bit and request a
 * rebind. executeBindings later takes those bits and updates only the views that depend on what
 * changed. A click listener created in the constructor calls back into _internalCallbackOnClick,
 * which reads the current item and handler at tap time. All pending work is guarded by mDirtyFlags
 * under synchronized(this), so setters can run while a binding pass is in progress.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPackChapterListBindingImpl extends ItemPackChapterListBinding implements callback.CallbackClickListener.ClickCallback {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 15–33 of the bindings array; slots 0–14 are the views the layout
        // marks for binding, which mapBindings places without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineLeft, 15);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineRight, 16);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineBottom, 17);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineTop, 18);
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivPackage, 19);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvPackage, 20);
        sViewsWithIds.put(com.ixvotix.apps.R.id.barrierIdPackChapter, 21);
        sViewsWithIds.put(com.ixvotix.apps.R.id.layoutPackPrice, 22);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineTopPrice, 23);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineBottomPrice, 24);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewBackgroudPackPrice, 25);
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivCoinPackPrice, 26);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvPurchasePackage, 27);
        sViewsWithIds.put(com.ixvotix.apps.R.id.layoutDescriptionPackChapter, 28);
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivListPackChapter, 29);
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivPagePackChapter, 30);
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivPurchased, 31);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvChapterPurchased, 32);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewLinePack, 33);
    }
    /**
     * Slot 0 of the bindings array, kept privately because the base class exposes no field for the
     * root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener instance serves the whole row; executeBindings attaches it to viewFour only on
     * a full invalidation.
     */
    @NonNull
    private final android.view.View.OnClickListener itemClickListener;

    public ItemPackChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count, one more than the highest slot (33) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private ItemPackChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order; a mismatched slot
        // would raise a ClassCastException or put the wrong view in a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[14]
            );
        // Clears the tag on each view found through its layout tag once that view is stored in a
        // field.
        this.group.setTag(null);
        this.imageTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelSix.setTag(null);
        this.textSeven.setTag(null);
        this.viewTwo.setTag(null);
        this.viewFour.setTag(null);
        // Records this binding on the root view so later bind calls on the same view can find it.
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick would receive for this listener; that
        // method has only one action, so it does not check the id.
        itemClickListener = new callback.CallbackClickListener(this, 1);
        // Called last so that the first binding pass sees every field set. It also replaces the
        // all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4, yet a full pass still runs: 0x4 & 0x5 = 0x4 rebinds the item
            // views, and 0x4 & 0x4 attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setActionHandler, although executeBindings
            // does no view work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActionHandler(@Nullable com.ixvotix.apps.ui.cover.CoverActionsHandler ActionHandler) {
        // Bit 0x2 matches neither mask in executeBindings, so changing the handler redraws
        // nothing. The new handler is read when the next tap arrives.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The id passed here is the same one setVariable maps to setActionHandler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable app.binding.model.DonationProduct Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 mask, so the item views are rebound. It fails the 0x4 mask,
            // so the listener is not attached again.
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the same one setVariable maps to setItem.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit, which the following pass then handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTotalCoinPrice = 0;
        int itemPackCoinPrice = 0;
        java.lang.String itemDescription = null;
        int itemDiscountRate = 0;
        boolean itemIsChapterAccessible = false;
        java.lang.String itemUnitPaper = null;
        int itemTotalPaper = 0;
        int itemTotalChapterInPack = 0;
        java.lang.String itemTitle = null;
        int itemEndChapterInPack = 0;
        boolean booleanChapterList = false;
        int itemStartChapterInPack = 0;
        boolean booleanChapterListBoolean = false;
        boolean booleanChapterListBoolean_false = false;
        // The item is read into a local once, so every view in this pass sees the same object even
        // if setItem runs at the same time.
        app.binding.model.DonationProduct item = mItem;

        // Mask 0x5 covers a new item (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item every local keeps its default (0, null, false). The start and
                // end chapters are then 0 == 0, so the range flag is false. The derived flag is
                // true only when the end chapter differs from the start chapter: for start 5 and
                // end 5 it is false, for start 5 and end 12 it is true. The title is trimmed only
                // when it is not null.
                if (item != null) {
                    // read item.totalCoinPrice
                    itemTotalCoinPrice = item.getTotalCoinPrice();
                    // read item.packCoinPrice
                    itemPackCoinPrice = item.getPackCoinPrice();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.discountRate
                    itemDiscountRate = item.getDiscountRate();
                    // read item.isChapterAccessible
                    itemIsChapterAccessible = item.isChapterAccessible();
                    // read item.unitPaper
                    itemUnitPaper = item.getUnitPaper();
                    // read item.totalPaper
                    itemTotalPaper = item.getTotalPaper();
                    // read item.totalChapterInPack
                    itemTotalChapterInPack = item.getTotalChapterInPack();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.endChapterInPack
                    itemEndChapterInPack = item.getEndChapterInPack();
                    // read item.isDiscount
                    booleanChapterList = item.isDiscount();
                    // read item.startChapterInPack
                    itemStartChapterInPack = item.getStartChapterInPack();
                }


                // read item.endChapterInPack == item.startChapterInPack
                booleanChapterListBoolean = ((itemEndChapterInPack) == (itemStartChapterInPack));
                // read item.title.trim()
                itemTitle = (itemTitle) != null ? itemTitle.trim() : null;
                // read item.endChapterInPack == item.startChapterInPack ? false : true
                booleanChapterListBoolean_false = !booleanChapterListBoolean;
        }

        // Repeats the 0x5 test so all reads finish before any view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            // goneUnless runs on group with isChapterAccessible, on textThree, labelTwo,
            // labelThree and viewTwo with isDiscount, and on imageTwo and textFour with the
            // multi-chapter flag.
            app.common.BindingAdaptersKt.goneUnless(this.group, itemIsChapterAccessible);
            app.common.BindingAdaptersKt.goneUnless(this.imageTwo, booleanChapterListBoolean_false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, itemDescription);
            // textThree gets its discount-rate text first and its isDiscount visibility second,
            // both in the same pass.
            app.common.BindingAdaptersKt.setDiscountRate(this.textThree, itemDiscountRate);
            app.common.BindingAdaptersKt.goneUnless(this.textThree, booleanChapterList);
            app.common.BindingAdaptersKt.goneUnless(this.textFour, booleanChapterListBoolean_false);
            // textFour shows the end chapter and textFive the start chapter, each through
            // setNumberFormat.
            app.common.BindingAdaptersKt.setNumberFormat(this.textFour, itemEndChapterInPack);
            app.common.BindingAdaptersKt.setNumberFormat(this.textFive, itemStartChapterInPack);
            // The last argument is null here.
            app.binding.events.NovelDescriptionKt.setChapterTotalDescription(this.labelOne, itemTotalChapterInPack, null);
            app.common.BindingAdaptersKt.goneUnless(this.labelTwo, booleanChapterList);
            app.common.BindingAdaptersKt.goneUnless(this.labelThree, booleanChapterList);
            app.common.BindingAdaptersKt.setNumberFormat(this.labelThree, itemPackCoinPrice);
            // Total pages and the unit string are passed together, so PageTextBinder builds the
            // label from both values.
            com.ixvotix.apps.ui.pack.PageTextBinder.setTotalPage(this.labelFour, itemTotalPaper, itemUnitPaper);
            app.common.BindingAdaptersKt.setNumberFormat(this.labelSix, itemTotalCoinPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSeven, itemTitle);
            app.common.BindingAdaptersKt.goneUnless(this.viewTwo, booleanChapterList);
        }
        // Only a full invalidation (0x4) reaches this branch. The listener therefore goes on once
        // after construction or invalidateAll, not after each setter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.viewFour.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Handles taps from the listener built in the constructor and ignores sourceId, since only one
     * listener exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        app.binding.model.DonationProduct item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // actionHandler
        com.ixvotix.apps.ui.cover.CoverActionsHandler actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;



        // Both fields are read at tap time, so a tap uses the latest item and handler even if no
        // rebind has run since they changed.
        itemJavaLangObjectNull = (item) != (null);
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        // A tap does nothing unless both the handler and the item are set; only the product id of
        // the item is passed on.
        if (actionHandlerJavaLangObjectNull) {




            if (itemJavaLangObjectNull) {

                actionHandler.openPackInfoPage(item.getProductId());

            }

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 6 are the same values the setters pass to notifyPropertyChanged. A variable of
        // the wrong type for its id fails at the cast with a ClassCastException.
        if (2 == variableId) {
            setActionHandler((com.ixvotix.apps.ui.cover.CoverActionsHandler) variable);
        }
        else if (6 == variableId) {
            setItem((app.binding.model.DonationProduct) variable);
        }
        else {
            // Any other id is left untouched and reported as not set through the false return.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since the binding observes no fields: the local field count given
        // to the base class is 0.
        return false;
    }
}
