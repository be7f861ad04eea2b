/*
 * Feeds a novel collection's list and an action handler into a RecyclerView through a single
 * binder call. setItem and setEvent record bit 0 or bit 1 and request a rebind. executeBindings
 * takes and clears the flags under the lock. Its mask 0x7 covers item, event and full rebind, so
 * any change hands both the list and the handler to NovelRecommendBinderKt.setRecommendNovel
 * together.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.core.model.novel.NovelCollectionDao;

import java.util.List;

import app.novel4.NovelRecommendBinderKt;

import app.binding.model.NovelCollectionItem;

public class ItemRecommendNovelListBindingImpl extends ItemRecommendNovelListBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemRecommendNovelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the RecyclerView is itself the layout root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private ItemRecommendNovelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass calls the binder even while item and event
        // are still null.
        invalidateAll();
    }

    /**
     * Resets pending work to bit 2 alone; the 0x7 mask in executeBindings covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    // variable ids: 6 = item, 3 = event
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((NovelCollectionItem) variable);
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
    public void setItem(@Nullable NovelCollectionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable NovelActionHandler Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared together under the lock, so a bit set by a concurrent setter
        // survives to the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the binder gets a consistent pair for this
        // pass.
        NovelCollectionItem item = mItem;
        NovelActionHandler event = mEvent;
        List<NovelCollectionDao> item_getList = null;

        // 0x7 is item, event or full rebind, so a change to either variable re-sends the list and
        // the handler together.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null item leaves the list null, and that null is still passed to the binder
                // rather than skipped.
                if (item != null) {
                    // read item.list
                    item_getList = item.getList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            NovelRecommendBinderKt.setRecommendNovel(this.recyclerView, item_getList, event);
        }
    }
    // bit 0: item, bit 1: event, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
