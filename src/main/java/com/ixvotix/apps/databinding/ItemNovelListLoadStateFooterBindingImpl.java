/*
 * Maps the load-state footer's views into fixed slots and hands them to its parent class, but
 * binds no data. With no variables and no observed fields, each rebind only clears the dirty bits.
 * Callers set the views' state directly through the public fields.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public class ItemNovelListLoadStateFooterBindingImpl extends ItemNovelListLoadStateFooterBinding   {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These five ids have no binding tag, so they are given slots 1 to 5. The root, which is
        // tagged, takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvErrorTitle, 1);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvErrorMessage, 2);
        sViewsWithIds.put(com.ixvotix.apps.R.id.progressLoading, 3);
        sViewsWithIds.put(com.ixvotix.apps.R.id.buttonRetry, 4);
        sViewsWithIds.put(com.ixvotix.apps.R.id.groupErrorState, 5);
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemNovelListLoadStateFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array gets 6 slots, matching the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemNovelListLoadStateFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (Group) bindings[5]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable exists to track separately.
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
    protected void executeBindings() {
        // Clearing the bits is all a pass does, so hasPendingBindings turns false after any
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Nothing is stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never marks the binding dirty.
        return false;
    }
}
