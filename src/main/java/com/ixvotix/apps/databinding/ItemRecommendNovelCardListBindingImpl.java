/*
 * Binds one novel-collection record to a card view. The title, the first owner's username and the
 * category subtitle go to text views, and the thumbnail URL goes to the chapter image. A tap on
 * the card forwards the current item to the action handler. setItem and setEvent store their
 * value, set a dirty bit and request a rebind. executeBindings later snapshots and clears those
 * bits under the instance lock, then updates only the views the bits cover. Because the
 * constructor calls invalidateAll, the first pass wires the click and fills every view even before
 * an item is set.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.BindingAdaptersKt;

import com.ixvotix.apps.core.model.novel.CategoryItemDao;
import com.ixvotix.apps.core.model.novel.NovelCollectionDao;
import com.ixvotix.apps.core.model.novel.OwnerItemDao;
import com.ixvotix.apps.core.model.novel.ThumbnailItemDao;
import com.ixvotix.apps.ui.cover.CoverActionsKt;
import com.google.android.material.card.MaterialCardView;

import callback.CallbackClickListener;

import java.util.List;

public class ItemRecommendNovelCardListBindingImpl extends ItemRecommendNovelCardListBinding implements CallbackClickListener.ClickCallback {

    /**
     * Passed to mapBindings as its id table; being null, no views beyond the tagged ones are
     * collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor and attached to the card root on each full rebind; its
     * clicks come back through _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemRecommendNovelCardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots match the six views handed to the superclass, with the card root at index 0
        // and the thumb image at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemRecommendNovelCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange just returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The tags held the layout markers used to locate each view; they are cleared once the
        // views are stored in fields.
        this.ivNovelThumb.setTag(null);
        this.ivChapter.setTag(null);
        this.cardRoot.setTag(null);
        this.tvNovelTitle.setTag(null);
        this.tvWriterName.setTag(null);
        this.tvCategory.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Source id 1 comes back on each click, but _internalCallbackOnClick does not branch on it
        // because only the card uses this listener.
        mCallback2 = new CallbackClickListener(this, 1);
        // Sets bit 2, so the first executeBindings sets the click listener and fills every view
        // even if setItem is never called.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with just 0x4; that is enough because both masks in
     * executeBindings, 0x4 and 0x5, include it.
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
            setItem((NovelCollectionDao) variable);
        }
        else if (3 == variableId) {
            setEvent((NovelActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0 and notifies property id 6; the views only change on the next executeBindings,
     * not here.
     */
    public void setItem(@Nullable NovelCollectionDao Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 1 lies outside both executeBindings masks, so a new handler changes no view; it takes
     * effect because the click callback reads mEvent at tap time.
     */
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
        // Copying and zeroing the flags in one locked step means a setter running during the view
        // updates keeps its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelCollectionDao item = mItem;
        String itemTitle = null;
        String categorySubTitle = null;
        String thumbnailNormal = null;
        String ownerUsername = null;

        // Mask 0x5 is item or full rebind. Every derived value starts null, so a null item, owner
        // list, category, thumbnail or first owner leaves that input null instead of throwing.
        // Example: owners [A, B] gives A's username; a null or empty list gives null.
        if ((dirtyFlags & 0x5L) != 0) {
                List<OwnerItemDao> itemOwners = null;
                CategoryItemDao itemCategory = null;
                ThumbnailItemDao itemThumbnail = null;
                OwnerItemDao firstOwner = null;

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.owners
                    itemOwners = item.getOwners();
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }


                // An empty owners list is skipped, because get(0) throws on an empty list.
                if (itemOwners != null && !itemOwners.isEmpty()) {
                    // read item.owners[0]
                    firstOwner = itemOwners.get(0);
                }


                if (itemCategory != null) {
                    // read item.category.subTitle
                    categorySubTitle = itemCategory.getSubTitle();
                }
                if (itemThumbnail != null) {
                    // read item.thumbnail.normal
                    thumbnailNormal = itemThumbnail.getNormal();
                }


                if (firstOwner != null) {
                    // read item.owners[0].username
                    ownerUsername = firstOwner.getUsername();
                }
        }
        // Runs only on a full rebind: the visibility call with constant false and the click
        // listener depend on neither variable, so an item change alone does not redo them.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.goneUnless(this.ivNovelThumb, false);
            this.cardRoot.setOnClickListener(mCallback2);
        }
        // Same 0x5 mask as the block above, so these always use freshly computed values; with
        // flags 0x2 alone neither block runs and the views keep their text.
        if ((dirtyFlags & 0x5L) != 0) {
            CoverActionsKt.setCoverFullImageBackground(this.ivChapter, thumbnailNormal, null);
            TextViewBindingAdapter.setText(this.tvNovelTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvWriterName, ownerUsername);
            TextViewBindingAdapter.setText(this.tvCategory, categorySubTitle);
        }
    }

    /**
     * Invoked by mCallback2 when the card is tapped. Both fields are read at tap time, so the
     * latest item and handler are used. With no handler the tap does nothing, while a null item is
     * passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        NovelCollectionDao item = mItem;
        NovelActionHandler currentEvent = mEvent;

        if (currentEvent != null) {
            currentEvent.openNovelCoverContentPage(item);
        }
    }
    // bit 0: item, bit 1: event, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
