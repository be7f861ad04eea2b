/*
 * Binds the ban status row: it locates nine views, then makes the detail button and the email link
 * call the action handler. Clicks go through two CallbackClickListener objects with source ids 1
 * and 2, which call back into _internalCallbackOnClick. That method reads the current item and
 * handler at click time. The setters only mark dirty bits, and executeBindings attaches the
 * listeners only on a full rebind, since no view shows variable data.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixvotix.apps.ui.cover.CoverActionsHandler;

import callback.CallbackClickListener;

import app.binding.model.RulesLinkItem;

public class ItemNovelStatusBanBindingImpl extends ItemNovelStatusBanBinding implements CallbackClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with plain ids fill slots 3 to 8. Slots 0 to 2, the root, the detail button and
        // the email link, are found through their binding tags, which makes the nine slots passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivNovelState, 3);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvTitle, 4);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvDescription, 5);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewLine, 6);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvContract, 7);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guideline5, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback27;

    public ItemNovelStatusBanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNovelStatusBanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags on the three tagged views now that mapping is done.
        this.detailButton.setTag(null);
        this.rootLayout.setTag(null);
        this.emailLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new CallbackClickListener(this, 1);
        mCallback27 = new CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 goes to setItem and id 2 to setActionHandler; any other id returns false and
        // changes nothing.
        if (6 == variableId) {
            setItem((RulesLinkItem) variable);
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
    public void setItem(RulesLinkItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // executeBindings never tests the 0x1 bit set here. The new item takes effect because the
        // click callback reads mItem when the button is pressed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(CoverActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listeners, so a new item or handler does not
        // rewire them; the same listener objects stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.detailButton.setOnClickListener(mCallback26);
            this.emailLink.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // item
                RulesLinkItem item = mItem;
                // actionHandler
                CoverActionsHandler actionHandler = mActionHandler;

                // The detail button needs both a handler and an item. If either is still null, for
                // instance before setItem, the click does nothing; otherwise the item's URL goes
                // to the handler's in-app browser.
                if ((actionHandler) != (null) && (item) != (null)) {
                    actionHandler.openInternalAppBrowser(item.getUrl());
                }
                break;
            }
            case 2: {
                // actionHandler
                CoverActionsHandler actionHandler = mActionHandler;

                // The email link needs only the handler, so it works even before any item is set.
                if ((actionHandler) != (null)) {
                    actionHandler.openEmail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
