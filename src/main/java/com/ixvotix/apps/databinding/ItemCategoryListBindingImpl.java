/*
 * Implements the category row binding: it keeps the item and action handler in fields and tracks
 * which of them changed in a dirty-bit mask. On rebind it shows the item's trimmed category text
 * and installs one click listener on the row container. Setters set a bit and request a rebind;
 * executeBindings takes and clears the mask under the object lock, then updates only the views
 * whose inputs changed. A click reads the current handler and item at that moment and forwards the
 * item's id, main category, sub category and text to the handler.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

@SuppressWarnings("unchecked")
public class ItemCategoryListBindingImpl extends ItemCategoryListBinding implements callback.CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views without binding expressions to slots 2 and 3 of the array that
     * mapBindings fills; slots 0 and 1 hold the container and the text view, which carry
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewSelectorItem, 2);
        sViewsWithIds.put(R.id.viewBottomLine, 3);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a four-slot array of views, which the private
        // constructor casts and hands to the base class in that class's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The tags on these two views are needed only to find them while mapping, so they are
        // cleared afterwards; setRootTag then records this binding on the root.
        this.layoutCategoryLoadingItem.setTag(null);
        this.tvCategoryItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new callback.CallbackClickListener(this, 1);
        // Sets the full-invalidate bit so the first executeBindings both fills the text and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x4 bit alone is enough, because each branch of
                // executeBindings also tests it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 2 are the ones setItem and setActionHandler report through
        // notifyPropertyChanged; any other id leaves state untouched and returns false, so the
        // caller knows it was not consumed.
        if (6 == variableId) {
            setItem((com.ixvotix.apps.model.recycler.CategoryListItem) variable);
        }
        else if (2 == variableId) {
            setActionHandler((com.ixvotix.apps.ui.category.CategoryActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvotix.apps.model.recycler.CategoryListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setActionHandler(@Nullable com.ixvotix.apps.ui.category.CategoryActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // No branch of executeBindings tests this bit, so a handler change alone updates no
            // view; the handler is read fresh on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter that runs during binding sets
        // its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvotix.apps.model.recycler.CategoryListItem item = mItem;
        com.ixvotix.apps.ui.category.CategoryActionHandler actionHandler = mActionHandler;
        java.lang.String itemTextCategoryTrim = null;
        java.lang.String itemTextCategory = null;

        // 0x5 is the item bit 0x1 plus the invalidate bit 0x4. After setItem alone the mask is
        // 0x1: 0x1 & 0x5 = 0x1, so the text is recomputed, while 0x1 & 0x4 = 0 skips re-setting
        // the listener.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.textCategory
                itemTextCategory = item.getTextCategory();
            }


            // A null item leaves itemTextCategory null, so trim is skipped and null is passed as
            // the text.
            if (itemTextCategory != null) {
                // read item.textCategory.trim()
                itemTextCategoryTrim = itemTextCategory.trim();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutCategoryLoadingItem.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryItem, itemTextCategoryTrim);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // actionHandler
        com.ixvotix.apps.ui.category.CategoryActionHandler actionHandler = mActionHandler;
        // item
        com.ixvotix.apps.model.recycler.CategoryListItem item = mItem;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;



        // Does nothing unless both the handler and the item are non-null at click time; sourceId
        // is not consulted.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {




            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // The handler gets the untrimmed text while the row shows the trimmed one: a
                // category text of " Fantasy " is displayed as "Fantasy" but passed as " Fantasy
                // ".
                actionHandler.onItemSelectCategoryListener(item.getId(), item.getMainCategory(), item.getSubCategory(), item.getTextCategory());
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
