/*
 * Concrete binding for item_inline_tag that tracks pending changes as dirty-flag bits: setting the
 * handler marks bit 1, setting the tag item marks bit 2, and invalidateAll marks bit 4. Each
 * setter also notifies property observers and requests a rebind. When executeBindings later runs,
 * it takes and clears the flags under the instance lock. If any of the three bits was set, it
 * reads the item's published and discount-campaign state and passes them, together with the item
 * and the handler, to NovelTagBindingsKt.setChipTag for the chip. setVariable lets generic code
 * reach the two setters by variable id.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;
import app.binding.events.NovelTagBindingsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.binding.model.PublishedTagItem;

public class ItemInlineTagBindingImpl extends ItemInlineTagBinding {
    /**
     * Null, so mapBindings gets no included-view indices to resolve.
     */
    private static final SparseIntArray includedViews = null;
    /**
     * Bit set of pending changes. Every read and write of it in this class happens inside
     * synchronized(this).
     */
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final Chip mboundView1;

    public ItemInlineTagBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array. As the private constructor reads them, index
        // 0 is the root ConstraintLayout and index 1 is the chip.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, includedViews));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        boolean discountCampaign;
        boolean published;
        // Taking and clearing the flags in one locked step means a setter that runs afterwards
        // sets its bit again and triggers another pass, so its change is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NovelActionHandler novelActionHandler = this.eventAction;
        PublishedTagItem publishedTagItem = this.tagItem;
        // Masks the three known bits. For example, after setTagItem alone flags is 2, and 2 & 7 =
        // 2, so the chip is updated; with flags 0 nothing is touched.
        long changedFlags = flags & 7;
        if (changedFlags != 0) {
            if (publishedTagItem != null) {
                boolean isDiscountCampaign = publishedTagItem.isDiscountCampaign();
                published = publishedTagItem.isPublished();
                discountCampaign = isDiscountCampaign;
            } else {
                // With no item, both states fall back to false, yet setChipTag is still called and
                // receives the null item.
                published = false;
                discountCampaign = false;
            }
        } else {
            discountCampaign = false;
            published = false;
        }
        if (changedFlags != 0) {
            NovelTagBindingsKt.setChipTag(this.mboundView1, published, discountCampaign, publishedTagItem, novelActionHandler);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the mask of 7, so assigning it is enough to force the next
            // executeBindings to refresh the chip.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // com.ixvotix.apps.databinding.ItemInlineTagBinding
    public void setEventAction(@Nullable NovelActionHandler eventAction) {
        this.eventAction = eventAction;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 4 is the same id that setVariable routes to setEventAction; likewise 9 below maps to
        // setTagItem.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // com.ixvotix.apps.databinding.ItemInlineTagBinding
    public void setTagItem(@Nullable PublishedTagItem tagItem) {
        this.tagItem = tagItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private ItemInlineTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 4 pending.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        Chip chip = (Chip) bindings[1];
        this.mboundView1 = chip;
        chip.setTag(null);
        // Stores this binding on the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves both variables unchanged. A value of the wrong
        // type for id 4 or 9 fails at the cast.
        if (4 == variableId) {
            setEventAction((NovelActionHandler) variable);
        }
        else if (9 == variableId) {
            setTagItem((PublishedTagItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no observed field change ever marks this
        // binding dirty.
        return false;
    }
}
