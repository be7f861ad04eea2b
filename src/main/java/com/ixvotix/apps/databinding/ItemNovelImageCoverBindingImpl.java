/*
 * Loads a NovelImageItem's small and full image URLs into two image views of a cover item. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the
 * bits, then passes both URLs to CoverActionsKt's loaders whenever the item changed or everything
 * was invalidated (bit 0x2).
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixvotix.apps.ui.cover.CoverActionsKt;

import app.binding.model.NovelImageItem;

public class ItemNovelImageCoverBindingImpl extends ItemNovelImageCoverBinding   {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view here is reached through binding tags, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means item changed and 0x2 means full rebind. -1 marks everything dirty until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemNovelImageCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the root layout, 1 the small image and 2 the full image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemNovelImageCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.smallImage.setTag(null);
        this.fullImage.setTag(null);
        // The root layout is kept only in this class. Its tag is cleared like the image views'
        // tags.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask in executeBindings, so a full invalidate reloads
                // both images.
                mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable NovelImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 6 is the same id that setVariable maps to setItem.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setItem call during binding
            // leaves 0x1 set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelImageItem item = mItem;
        java.lang.String itemUrlFullNovelImage = null;
        java.lang.String itemUrlSmallNovelImage = null;

        // The mask 0x3 covers both bits, so both images reload on an item change or a full rebind.
        // Any later setItem, even with the same item, reloads both.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both URLs null, and the null values are still passed to the
                // loaders below.
                if (item != null) {
                    // read item.urlFullNovelImage
                    itemUrlFullNovelImage = item.getUrlFullNovelImage();
                    // read item.urlSmallNovelImage
                    itemUrlSmallNovelImage = item.getUrlSmallNovelImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both loaders receive null as their third argument on every call.
            CoverActionsKt.setCoverSmallImageBackground(this.smallImage, itemUrlSmallNovelImage, null);
            CoverActionsKt.setCoverFullImageBackground(this.fullImage, itemUrlFullNovelImage, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted. Any other id returns false and nothing is stored.
        if (6 == variableId) {
            setItem((NovelImageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
