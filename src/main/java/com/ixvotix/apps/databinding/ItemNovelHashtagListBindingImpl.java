/*
 * Concrete binding for the hashtag list item. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under a lock
 * and, if any bit was set, passes the current item and handler to setNovelTag on the RecyclerView.
 * setVariable routes variable id 5 to the handler setter and id 6 to the item setter.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;
import app.binding.events.NovelTagBindingsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.model.TagListItem;

public class ItemNovelHashtagListBindingImpl extends ItemNovelHashtagListBinding {
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 1: event handler, bit 2: item, bit 4: full rebind
    private long mDirtyFlags;

    public ItemNovelHashtagListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for one slot and no extra view ids. Its only entry becomes the
        // RecyclerView in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock. A setter that runs after this sets a
        // fresh bit and asks for another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NovelActionHandler eventActionTag = this.mEventActionTag;
        TagListItem tagListItem = this.mItem;
        // The mask 7 covers bits 1, 2 and 4, so any pending change rebinds the list. For example,
        // setItem alone leaves flags at 2, and 2 & 7 is non-zero, so setNovelTag runs with the new
        // item and the handler already stored.
        if ((dirtyFlags & 7) != 0) {
            NovelTagBindingsKt.setNovelTag(this.recyclerView, tagListItem, eventActionTag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The earlier bits are dropped, but bit 4 alone already
            // passes the mask 7 in executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setEventActionTag(NovelActionHandler eventActionTag) {
        this.mEventActionTag = eventActionTag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setItem(TagListItem tagListItem) {
        this.mItem = tagListItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    private ItemNovelHashtagListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[0]);
        // The flags start at all ones, and invalidateAll then replaces them with 4 before the
        // first rebind is requested.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings left on the view, then tags the root with this binding.
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setEventActionTag((NovelActionHandler) variable);
        }
        else if (6 == variableId) {
            setItem((TagListItem) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id. Nothing
            // is stored in that case.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (localFieldCount is 0), so there is never a field change
        // to react to.
        return false;
    }
}
