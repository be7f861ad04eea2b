/*
 * Binds the chapter-list loading row layout. It looks up its views once, hands nine of them to the
 * superclass and keeps the root ConstraintLayout itself as mboundView0. The binding holds no
 * variables, so its rebind cycle only moves one dirty-flag word between pending and clear:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChapterListLoadingBindingImpl extends ItemChapterListLoadingBinding {

    /**
     * Maps layout view ids to slots 1 through 9 of the bindings array; slot 0 is read separately
     * as mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineLeft, 1);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineRight, 2);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineTop, 3);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineTitleLoading, 4);
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineSubTitleLoading, 5);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewIdChapterLoading, 6);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewTitleChapterLoading, 7);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewSubtitleChapterLoading, 8);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewLineTop, 9);
    }
    /**
     * Starts nonzero so the binding counts as pending from construction; invalidateAll in the
     * constructor then replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChapterListLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 10 must exceed the highest slot, 9, used in sViewsWithIds and in the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemChapterListLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so
        // reordering either side hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so the row counts as pending until its first
        // executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
