/*
 * Concrete binding for item_novel_ebook_list that maps the layout's views into the parent's fields
 * and tracks a single dirty flag. The class declares no variables or expressions, so a rebind only
 * clears the flag. The constructor marks the flag dirty and requests a rebind, executeBindings
 * resets it to zero, and hasPendingBindings reports true until then. Every read and write of the
 * flag is synchronized on the instance.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

public class ItemNovelEbookListBindingImpl extends ItemNovelEbookListBinding  {

    /**
     * Maps each view ID to its slot in the array from mapBindings; slot 0 is the root, so the two
     * children take 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.componentEbookOrders, 1);
        sViewsWithIds.put(R.id.eBookListRecycleView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNovelEbookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemNovelEbookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvotix.apps.ui.ebook.ComponentEbookOrders) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll, run by the constructor, replaces the field's all-ones start value
                // with just bit 0x1, the only flag this binding uses.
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
        synchronized(this) {
            // Clearing to zero is the whole bind step, since no views depend on variables;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
