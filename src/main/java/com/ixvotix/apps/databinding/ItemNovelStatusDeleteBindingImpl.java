/*
 * Binds the delete status row: it locates eight views and makes the email link call the action
 * handler's openEmail. The link's CallbackClickListener, built with source id 1, calls
 * _internalCallbackOnClick, which reads the handler at click time. setActionHandler only marks a
 * dirty bit. executeBindings attaches the listener on a full rebind only, since no view shows
 * variable data.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixvotix.apps.ui.cover.CoverActionsHandler;

import callback.CallbackClickListener;

public class ItemNovelStatusDeleteBindingImpl extends ItemNovelStatusDeleteBinding implements CallbackClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Plain view ids fill slots 2 to 7. Slots 0 and 1, the root and the email link, are found
        // through binding tags, which makes the eight slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.ivNovelState, 2);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvTitle, 3);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvDescription, 4);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewLine, 5);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvContract, 6);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guideline5, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback23;

    public ItemNovelStatusDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNovelStatusDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags on the two tagged views after mapping.
        this.rootLayout.setTag(null);
        this.emailLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one variable the full-rebind bit is 0x2 rather than 0x4, and
                // executeBindings tests only this bit.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable taken; any other id returns false.
        if (2 == variableId) {
            setActionHandler((CoverActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(CoverActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // executeBindings never tests this bit. A new handler takes effect because the click
            // callback reads mActionHandler at click time.
            mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached on each full rebind; the listener object itself stays the same for the
            // binding's life.
            this.emailLink.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        CoverActionsHandler actionHandler = mActionHandler;



        // The source id is not checked because only one listener exists. A null handler, for
        // example before setActionHandler runs, makes the click do nothing.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {




            actionHandler.openEmail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
