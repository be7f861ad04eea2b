/*
 * Concrete binding for item_empty_small, which declares no variables and no observable fields and
 * maps no child views, so binding only clears a dirty flag. The constructor maps the root, records
 * the binding on it and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings clears the flag, and hasPendingBindings reports whether that has happened.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemEmptySmallBindingImpl extends ItemEmptySmallBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.view.View rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings returns true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemEmptySmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to map, and bindings[0] holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private ItemEmptySmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.view.View) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under the lock on this, so invalidateAll, hasPendingBindings
        // and executeBindings agree on its value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
