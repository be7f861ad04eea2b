/*
 * Concrete binding for custom_button_favorite. It finds the six views through
 * ViewDataBinding.mapBindings and passes them to the abstract parent. It declares no variables and
 * no observable fields, so its dirty-flag cycle only marks and clears. invalidateAll sets a flag
 * and asks for a rebind, executeBindings clears the flag, and hasPendingBindings reports whether
 * it is set. Every access to mDirtyFlags happens under the lock on this binding.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public class CustomButtonFavoriteBindingImpl extends CustomButtonFavoriteBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The numbers must match
     * the indexes read in the private constructor; for example, img_bell_favorite at slot 2
     * becomes bellIcon.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_favorite_area_orange, 1);
        sViewsWithIds.put(R.id.img_bell_favorite, 2);
        sViewsWithIds.put(R.id.tv_status_favorite, 3);
        sViewsWithIds.put(R.id.progressbar_circle_favorite, 4);
        sViewsWithIds.put(R.id.tv_count_favorite, 5);
    }

    public CustomButtonFavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots. Slot 0 is not listed in sViewsWithIds and is read as rootLayout;
        // slots 1 to 5 hold the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CustomButtonFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and requests the first rebind.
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
    protected void executeBindings() {
        // Nothing is bound, so executing only clears the flags; hasPendingBindings then returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
