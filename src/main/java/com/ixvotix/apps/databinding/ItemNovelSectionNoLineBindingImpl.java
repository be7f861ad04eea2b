/*
 * Binds a section row made of a LinearLayout root and a title TextView to an item and an event
 * handler. Each setter stores its variable, sets one dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes only the values they
 * cover. The title follows the item, while the root's click binding is redone when either variable
 * changes.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.ButtonType;
import app.binding.events.NovelActionHandler;
import app.binding.events.ClickEventBinderKt;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.model.ButtonTitleItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemNovelSectionNoLineBindingImpl extends ItemNovelSectionNoLineBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemNovelSectionNoLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a two-slot view array: slot 0 is the root layout and slot 1 the title, in the
        // order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNovelSectionNoLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops the all-ones start value; the 0x4 bit
                // alone is enough for a full pass, because both masks tested in executeBindings,
                // 0x7 and 0x5, include it.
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

    /**
     * Id 6 goes to setItem and id 3 to setEvent; any other id changes nothing and returns false,
     * so the caller knows the variable was not taken.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((ButtonTitleItem) variable);
        }
        else if (3 == variableId) {
            setEvent((NovelActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ButtonTitleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEvent(NovelActionHandler Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Copying and zeroing inside the lock means a setter that runs during this pass keeps
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTextTitle = null;
        ButtonTitleItem item = mItem;
        NovelActionHandler event = mEvent;
        ButtonType itemButtonType = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // The title is read only for the item or full-rebind bits, but the button type
                    // is read on any bit, because the click binding below needs it even when only
                    // the event changed.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read item.textTitle
                        itemTextTitle = item.getTextTitle();
                    }
                    // read item.buttonType
                    itemButtonType = item.getButtonType();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setEvent alone the flags are 0x2; 0x2 & 0x7 is non-zero, so this
            // runs, while 0x2 & 0x5 is zero, so the title is left alone. With a null item the
            // button type passed here is null.
            ClickEventBinderKt.eventClickSection(this.rootLayout, event, itemButtonType);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTextTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
