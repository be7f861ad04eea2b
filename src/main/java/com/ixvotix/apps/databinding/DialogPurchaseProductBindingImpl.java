/*
 * Binds a purchase dialog layout to a PurchaseProductDialogItem and a
 * PurchaseProductDialogHandler. Each setter stores its value, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under a lock, pushes the item's fields
 * into the title and description text views, and attaches the two click listeners only on a full
 * rebind. Clicks come back through CallbackClickListener as _internalCallbackOnClick with source
 * id 1 or 2, which reads the current handler and item at click time.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.CallbackClickListener;

import com.ixvotix.apps.R;

import purchase.PurchaseProductDialogHandler;
import purchase.PurchaseProductDialogItem;
import purchase.PurchaseProductTextUtilsKt;

public class DialogPurchaseProductBindingImpl extends DialogPurchaseProductBinding implements CallbackClickListener.ClickCallback {

    /**
     * Maps the layout IDs of views with no binding expression to bindings-array slots 4 to 8,
     * after the root at 0 and the three text views at 1 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.divider2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener positiveClickListener;
    private final android.view.View.OnClickListener negativeClickListener;

    // bit 0x1: item changed, bit 0x2: action changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public DialogPurchaseProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, one slot for each view index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogPurchaseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views in the layout.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        positiveClickListener = new CallbackClickListener(this, 2);
        negativeClickListener = new CallbackClickListener(this, 1);
        // Sets only bit 0x4, which executeBindings tests with both masks 0x5 and 0x4, so the first
        // pass fills the text and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable PurchaseProductDialogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 mask, so the item is re-read, but it fails the 0x4 mask, so
            // the listeners are left alone.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable PurchaseProductDialogHandler Action) {
        this.mAction = Action;
        synchronized(this) {
            // No view binding tests bit 0x2. The click callbacks read this.mAction at click time,
            // so a new handler works without a redraw.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // action
                PurchaseProductDialogHandler action = this.mAction;
                // action != null
                boolean actionJavaLangObjectNull = false;



                actionJavaLangObjectNull = (action) != (null);
                // With no handler set, the click does nothing.
                if (actionJavaLangObjectNull) {




                    action.clickNegativePurchaseProductDialog();
                }
                break;
            }
            case 2: {
                // item
                PurchaseProductDialogItem item = this.mItem;
                // action != null
                boolean actionJavaLangObjectNull = false;
                // action
                PurchaseProductDialogHandler action = this.mAction;
                // item != null
                boolean itemJavaLangObjectNull = false;



                actionJavaLangObjectNull = (action) != (null);
                itemJavaLangObjectNull = (item) != (null);
                // Both must be set; with no item there is no coin price to pass, so the click is
                // ignored.
                if ((actionJavaLangObjectNull) && (itemJavaLangObjectNull)) {




                    action.clickPositivePurchaseProductDialog(item.getPriceCoin());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during binding sets its bit
            // again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextPositive = null;
        int itemChapterId = 0;
        int itemPriceCoin = 0;
        int itemEbookId = 0;
        int itemPackageId = 0;
        // With a null item the locals keep their defaults, so the title helper gets four zeros and
        // the description gets null text.
        PurchaseProductDialogItem item = this.mItem;

        // Example: after only setItem the flags are 0x1, and 0x1 & 0x5 is nonzero, so this block
        // runs; after only setAction they are 0x2, and nothing here runs.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.textPositive
                    itemTextPositive = item.getTextPositive();
                    // read item.chapterId
                    itemChapterId = item.getChapterId();
                    // read item.priceCoin
                    itemPriceCoin = item.getPriceCoin();
                    // read item.ebookId
                    itemEbookId = item.getEbookId();
                    // read item.packageId
                    itemPackageId = item.getPackageId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            PurchaseProductTextUtilsKt.setPurchaseProductReadFirstDialog(this.titleText, itemChapterId, itemEbookId, itemPriceCoin, itemPackageId);
            TextViewBindingAdapter.setText(this.descriptionText, itemTextPositive);
        }
        // Only a full rebind reattaches the listeners. priceText routes to source id 1 and
        // descriptionText to source id 2.
        if ((dirtyFlags & 0x4L) != 0) {

            this.priceText.setOnClickListener(this.negativeClickListener);
            this.descriptionText.setOnClickListener(this.positiveClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // A value of the wrong type throws ClassCastException; an unknown id changes nothing and
        // returns false.
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((PurchaseProductDialogItem) variable);
        }
        else if (1 == variableId) {
            setAction((PurchaseProductDialogHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
