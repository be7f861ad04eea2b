/*
 * Implements the write-comment row binding by mapping the layout's views into an eight-slot array.
 * It keeps the avatar and the click listener in step with the item and handler set on it, and
 * records what changed in mDirtyFlags. Each setter sets a bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views they affect. Button clicks go through CallbackClickListener back to
 * _internalCallbackOnClick, which reads the handler at click time.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import callback.CallbackClickListener;

public class ItemUserWriteCommentBindingImpl extends ItemUserWriteCommentBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and stored at these array slots. Slots
        // 0 to 2 hold the root, the avatar and the button, which mapBindings fills through view
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
        sViewsWithIds.put(R.id.viewLineTop, 5);
        sViewsWithIds.put(R.id.viewLineBottom, 6);
        sViewsWithIds.put(R.id.tvWriteComment, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemUserWriteCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, matching the indexes read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemUserWriteCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then ties this
        // binding to the root.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.writeCommentButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        // Schedules a first pass, so the avatar and the click listener are set even if no variable
        // is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the full-refresh bit, which executeBindings tests for
                // both the avatar (mask 0x5) and the listener (mask 0x4); this also overwrites the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActionHandler(@Nullable com.ixvotix.apps.ui.cover.CoverActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 requests a rebind, but no branch in executeBindings tests it; the click
            // callback reads mActionHandler itself when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        // 2 is the variable id that setVariable maps to the action handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable app.binding.model.ThumbUserItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the variable id that setVariable maps to the item.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.binding.model.ThumbUserItem item = mItem;
        java.lang.String itemGetThumbUserUrl = null;
        android.graphics.drawable.Drawable avatarJavaLangObjectRInt0 = null;

        // 0x5 covers an item change or a full refresh. After setItem alone, 0x1 & 0x5 = 1, so the
        // avatar reloads. After setActionHandler alone, 0x2 & 0x5 = 0, so it is skipped. A null
        // item passes a null URL together with the fallback drawable.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.thumbUserUrl
                    itemGetThumbUserUrl = item.getThumbUserUrl();
                }


                // read the fallback profile drawable
                avatarJavaLangObjectRInt0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_profile_snowman);

            java.lang.String itemUrl = itemGetThumbUserUrl;
                app.common.BindingAdaptersKt.setImageUser(this.avatar, itemUrl, avatarJavaLangObjectRInt0);
        }
        // Only a full refresh sets the listener; it is a single object made in the constructor, so
        // later item changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.writeCommentButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        com.ixvotix.apps.ui.cover.CoverActionsHandler actionHandler = mActionHandler;



        // A null handler makes the click do nothing.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {



            actionHandler.openCommentPage(true, -1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any id other than 2 and 6, so callers can tell the variable does not
        // belong to this layout; a value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setActionHandler((com.ixvotix.apps.ui.cover.CoverActionsHandler) variable);
        }
        else if (6 == variableId) {
            setItem((app.binding.model.ThumbUserItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (0 local fields), so there is never a
        // field change to handle.
        return false;
    }
}
