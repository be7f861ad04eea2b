/*
 * Connects the search button of the item_novel_not_found layout to the current
 * CoverActionsHandler. The constructor maps the layout's views into a six-slot array, hands them
 * to the parent class, creates one CallbackClickListener and marks everything dirty.
 * executeBindings then attaches that listener to the button. The bit mask in dirtyFlags, guarded
 * by synchronizing on this binding, records what needs rebinding, and each executeBindings run
 * takes the mask and clears it. Clicks read mActionHandler when they happen, so swapping the
 * handler needs no new listener.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import callback.CallbackClickListener;

public class ItemNovelNotFoundBindingImpl extends ItemNovelNotFoundBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1, which the constructor casts
        // to the root layout and the search button, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNovelState, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.guideline5, 5);
    }

    @NonNull
    private final android.view.View.OnClickListener clickListener;
    // holding rebind flags: 0x1L actionHandler changed, 0x2L rebind everything
    private long dirtyFlags = -1L;

    public ItemNovelNotFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the highest index used, 5, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemNovelNotFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.searchButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new CallbackClickListener(this, 1);
        // Replaces the initial -1L with 0x2L, so the first executeBindings run sets the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x2L alone already triggers everything this
                // binding does.
                dirtyFlags = 0x2L;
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
    public void setActionHandler(@Nullable com.ixvotix.apps.ui.cover.CoverActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit does any work; e.g. flags of 0x3 after setActionHandler attach
        // the listener, while a later 0x1 on its own changes nothing here, because the click reads
        // mActionHandler itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.searchButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once so the null check and the call use the same handler; with no
        // handler set, a click does nothing.
        com.ixvotix.apps.ui.cover.CoverActionsHandler actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;



        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {



            actionHandler.openSearch();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id this binding uses for actionHandler; any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setActionHandler((com.ixvotix.apps.ui.cover.CoverActionsHandler) variable);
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
