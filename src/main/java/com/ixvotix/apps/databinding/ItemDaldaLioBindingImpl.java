/*
 * Binds one clickable row layout to a purchase event listener through Android data binding. The
 * constructor maps the views from the root into an array, clears their binding tags, creates one
 * click listener and marks everything dirty. executeBindings then attaches that listener to the
 * divider view. The listener is never rebuilt when the event changes, because each click reads the
 * current mPurchaseEvent field. So setPurchaseEvent only has to store the value and flag it.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.CallbackClickListener;

public class ItemDaldaLioBindingImpl extends ItemDaldaLioBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view IDs to slots in the bindings array. Slots 0 and 1, the root and the
     * divider, are not listed here and are reached through their layout tags instead, so the array
     * needs five slots.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.ixvotix.apps.R.id.ivCoinPrice, 2);
        viewIdMap.put(com.ixvotix.apps.R.id.tvBuyAllNovel, 3);
        viewIdMap.put(com.ixvotix.apps.R.id.ivNext, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    // flag 0 (0x1L): purchaseEvent
    private long dirtyFlags = -1;
    public ItemDaldaLioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap)
        );
    }
    /**
     * The constructor passes this to the click listener and calls invalidateAll before
     * construction ends, hence the this-escape suppression. bindings[1] is cast only to View and
     * handed to the parent as the divider.
     */
    @SuppressWarnings({"unchecked", "this-escape"})
    private ItemDaldaLioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the divider removes the markers that mapBindings used
        // to locate them.
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(
            root);
        // listeners
        clickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. The 0x4 bit is the one executeBindings checks before
            // attaching the click listener, and any pending 0x1 bit is dropped because nothing
            // reads it during binding.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id changes nothing and returns false. An
        // object of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setPurchaseEvent((purchase.PurchaseEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseEvent(@Nullable purchase.PurchaseEventListener PurchaseEvent) {
        this.mPurchaseEvent = PurchaseEvent;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent gets a field count of 0), so this always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during binding sets a fresh
        // bit for the next pass. Example: after construction the flags are 0x4 and the listener is
        // attached. A later setPurchaseEvent leaves 0x1, and 0x1 & 0x4 is 0, so that pass changes
        // no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.divider.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        purchase.PurchaseEventListener purchaseEvent = this.mPurchaseEvent;
        boolean purchaseEventJavaLangObjectNull = false;



        // With no listener set, a click does nothing. sourceId is not consulted because this
        // binding registers a single callback, with id 1.
        purchaseEventJavaLangObjectNull = (purchaseEvent) != (null);
        if (purchaseEventJavaLangObjectNull) {



            purchaseEvent.eventOpenDaldaLio();
        }
    }
}
