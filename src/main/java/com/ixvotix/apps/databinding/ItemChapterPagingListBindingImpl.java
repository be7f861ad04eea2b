/*
 * Binds the chapter paging list row, which holds no variables. It looks up six views once and
 * passes them to the superclass. Its only state is mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, all under the instance lock, so a rebind
 * does no view work.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Chapter Paging List
 */
public class ItemChapterPagingListBindingImpl extends ItemChapterPagingListBinding {

    /**
     * Slots 1 through 5 are found by view id; slot 0 becomes rootLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvotix.apps.R.id.guidelineCenter, 1);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvChapterTitle, 2);
        sViewsWithIds.put(com.ixvotix.apps.R.id.tvChapterSubtitle, 3);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewBottomLine, 4);
        sViewsWithIds.put(com.ixvotix.apps.R.id.viewSelectorItem, 5);
    }
    /**
     * Nonzero from the start so the binding reports pending work; invalidateAll in the constructor
     * then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemChapterPagingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover index 0 through the highest mapped slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemChapterPagingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Only the root has its tag cleared, because slot 0 has no id entry in sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Only clears the flags, because there is no variable to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
