/*
 * Binds a FavoriteItem into the favorite badge: the favorite button gets the count and favorite
 * state, and the badge image and count text follow the published flag. setItem marks bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the flags under
 * lock and rewrites the views when either bit is set. The action handler is stored but takes no
 * part in binding.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsKt;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;

import app.common.BindingAdaptersKt;

import app.binding.model.FavoriteItem;

public class ItemNovelHeaderFavoriteBadgeBindingImpl extends ItemNovelHeaderFavoriteBadgeBinding {

    /**
     * Maps the guidelines and barrier to slots 4 to 6; slots 0 to 3 are the views whose tags the
     * constructor clears.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * Maps the views under viewRoot into 7 slots, indexes 0 to 6.
     */
    public ItemNovelHeaderFavoriteBadgeBindingImpl(@androidx.annotation.NonNull DataBindingComponent component, @androidx.annotation.NonNull View viewRoot) {
        this(component, viewRoot, ViewDataBinding.mapBindings(component, viewRoot, 7, null, sViewsWithIds));
    }
    private ItemNovelHeaderFavoriteBadgeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.ixvotix.apps.view.CustomFavoriteButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.favoriteButton.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(view);
        // Sets bit 0x4 so the first pass binds the views even before any item is set.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of ORing; 0x4 passes the 0x5 mask, so every view is rewritten on the
     * next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including right after construction, before the first pass.
     */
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
     * Id 6 matches the id that setVariable maps to item; a null item binds count 0, not favorite
     * and unpublished.
     */
    @Override
    public void setItem(@androidx.annotation.Nullable FavoriteItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind, so a new handler changes no view.
     */
    @Override
    public void setActionHandler(@androidx.annotation.Nullable CoverActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
    }

    /**
     * Flags are copied and cleared inside the lock, so a setItem during this pass schedules
     * another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemPublished = false;
        int itemFavoriteCount = 0;
        boolean itemIsFavorite = false;
        FavoriteItem item = mItem;

        // Mask 0x5 covers the item bit 0x1 and the invalidate bit 0x4; for example, flags 0x1 give
        // 0x1 & 0x5 = 0x1 and the item is read.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.published
                    itemPublished = item.getPublished();
                    // read item.favoriteCount
                    itemFavoriteCount = item.getFavoriteCount();
                    // read item.isFavorite
                    itemIsFavorite = item.isFavorite();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CoverActionsKt.setClickFavoriteButton(this.favoriteButton, itemFavoriteCount, itemIsFavorite);
            // badgeImage and countText take the same published value, so both change visibility
            // together.
            BindingAdaptersKt.goneUnless(this.badgeImage, itemPublished);
            BindingAdaptersKt.goneUnless(this.countText, itemPublished);
        }
    }

    /**
     * Any id other than 6 or 2 returns false; a variable of the wrong type throws
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((FavoriteItem) variable);
        }
        else if (2 == variableId) {
            setActionHandler((CoverActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
