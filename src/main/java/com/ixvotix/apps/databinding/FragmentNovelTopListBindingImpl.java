/*
 * Binds the top novel list layout through the data binding library: a static table maps eight view
 * IDs to slots 1 to 8, the root takes slot 0, and mapBindings fills a nine-element array that the
 * private constructor hands to the superclass. Slot 1 is an included layout, wrapped with
 * ComponentNotFoundViewBinding.bind when present and passed as null otherwise. The layout has no
 * variables or observed fields, so the rebind cycle only sets and clears mDirtyFlags under the
 * instance lock.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

public class FragmentNovelTopListBindingImpl extends FragmentNovelTopListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.componentNotFoundView, 1);
        sViewsWithIds.put(R.id.componentFilterBarView, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
        sViewsWithIds.put(R.id.componentErrorStateView, 5);
        sViewsWithIds.put(R.id.componentNovelListLoadingStateView, 6);
        sViewsWithIds.put(R.id.componentReturnToTopView, 7);
        sViewsWithIds.put(R.id.groupViewNotFound, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNovelTopListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: index 0 for the root plus the eight entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNovelTopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields, matching onFieldChange,
        // which returns false.
        super(bindingComponent, root, 0
            , (com.ixvotix.apps.ui.state.ComponentErrorStateView) bindings[5]
            , (com.ixvotix.apps.ui.novelcommon.filters.ComponentFilterBarView) bindings[2]
            , bindings[1] != null ? ComponentNotFoundViewBinding.bind((android.view.View) bindings[1]) : null
            , (com.ixvotix.apps.ui.ComponentNovelListLoadingStateView) bindings[6]
            , (com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view after mapBindings has used it; setRootTag then stores
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the requested rebind runs executeBindings.
        invalidateAll();
    }

    @Override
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, executing only clears the flags, so hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true before invalidateAll runs; the
     * constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
