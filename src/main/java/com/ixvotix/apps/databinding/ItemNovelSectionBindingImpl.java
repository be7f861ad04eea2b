/*
 * Implements the novel section binding by recording changed variables in a dirty bit mask and
 * applying only the affected updates when executeBindings runs. Setters and invalidateAll set bits
 * under a lock and request a rebind. executeBindings copies and clears the mask in one locked
 * step, reads the item and handler, then updates the two section texts and the click binding of
 * the section view. The constructor maps the layout's views into a seven-slot array, keeps
 * references to them and forces a full first pass.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNovelSectionBindingImpl extends ItemNovelSectionBinding  {

    /**
     * Gives views without a binding expression fixed slots 4 to 6 in the array built by
     * mapBindings; the four views with expressions are found by their tags and fill slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(com.ixvotix.apps.R.id.btnSeeMore, 4);
        sViewIdMap.put(com.ixvotix.apps.R.id.ivSeeMore, 5);
        sViewIdMap.put(com.ixvotix.apps.R.id.viewLineBottomSection, 6);
    }

    // Dirty flags: 0x1 item, 0x2 event, 0x4 rebind everything.
    private long mDirtyFlags = -1L;

    public ItemNovelSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the three expression views in 1 to 3 and the mapped views in
        // 4 to 6; the casts in the private constructor depend on this arrangement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIdMap));
    }
    private ItemNovelSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, so only the setters
        // mark data as changed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Removes the marker tags mapBindings used to locate these four views once their
        // references are stored.
        this.rootItemNovelSection.setTag(null);
        this.tvSectionTitle.setTag(null);
        this.tvSubSectionTitle.setTag(null);
        this.viewSectionClick.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass sets the texts and the click binding
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough because 0x4 already covers every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left by invalidateAll alone, counts as pending.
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
        // Id 6 routes to setItem and 3 to setEvent, the same ids each setter passes to
        // notifyPropertyChanged; any other id returns false and the value is ignored, and a value
        // of the wrong type makes the cast throw ClassCastException.
        if (6 == variableId) {
            setItem((app.binding.model.SeeMoreItem) variable);
        }
        else if (3 == variableId) {
            setEvent((app.binding.events.NovelActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.binding.model.SeeMoreItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable app.binding.events.NovelActionHandler Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable objects are registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter running meanwhile sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.binding.model.SeeMoreItem item = mItem;
        app.binding.events.NovelActionHandler event = mEvent;

        java.lang.String itemTextTitle = null;
        java.lang.String itemTextSubTitle = null;
        app.binding.events.ButtonType itemButtonType = null;

        // Worked case: after only setEvent the mask is 0x2, so this branch runs and reads the
        // button type, but 0x2 & 0x5 is 0, so the texts are neither read nor reset.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    if ((dirtyFlags & 0x5L) != 0) {
                        itemTextTitle = item.getTextTitle();
                        itemTextSubTitle = item.getTextSubTitle();
                    }
                    itemButtonType = item.getButtonType();
                }
        }
        // Texts change only when the item changed or a full rebind is pending; a null item writes
        // null to both views.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSectionTitle, itemTextSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubSectionTitle, itemTextTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rebound on any change with the current handler and button type; either may be null
            // when its variable is unset or the item is null.
            app.binding.events.ClickEventBinderKt.eventClickSection(this.viewSectionClick, event, itemButtonType);
        }
    }
}
