/*
 * Implements the button-row binding with a bitmask of dirty flags. setItem and setActionHandler
 * store their value, set a bit under the object lock and request a rebind. executeBindings then
 * snapshots and clears the mask, sets buttonText from the item's text, and wires a click on
 * rootLayout from the item's button type and the handler.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.ButtonType;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsKt;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;

import app.binding.model.ButtonTextItem;

public class ItemNovelButtonBindingImpl extends ItemNovelButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Lists the views without expressions with their slots in the four-slot bindings array. Slots
    // 0 and 1, the root and buttonText, are found by their tags instead.
    sViewsWithIds.put(R.id.viewLineTop, 2);
    sViewsWithIds.put(R.id.imageView2, 3);
  }

  public ItemNovelButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNovelButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    // Clears the tags that mapBindings read to locate these views.
    this.rootLayout.setTag(null);
    this.buttonText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, replacing the all-ones initial value. Bit 0x4 alone still
        // matches both masks in executeBindings, so every binding runs.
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
    // Any other id returns false. A value of the wrong type throws ClassCastException at the cast.
    if (6 == variableId) {
      setItem((ButtonTextItem) variable);
    }
    else if (2 == variableId) {
      setActionHandler((CoverActionsHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ButtonTextItem Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setActionHandler(@Nullable CoverActionsHandler ActionHandler) {
    this.actionHandler = ActionHandler;
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The mask is cleared inside the lock, so a setter called later in this pass sets fresh bits
      // and triggers another rebind.
      mDirtyFlags = 0;
    }
    ButtonTextItem item = this.item;
    CoverActionsHandler actionHandler = this.actionHandler;
    String itemText = null;
    ButtonType itemButtonType = null;

    // Mask 0x7 covers item, handler and full invalidation, while mask 0x5 leaves out the handler
    // bit. Example: after only setActionHandler the mask is 0x2, so the click is rebound and the
    // text is left alone.
    if ((dirtyFlags & 0x7L) != 0) {



            if (item != null) {
                // read item.getButtonType()
                itemButtonType = item.getButtonType();
            }


        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getText()
                    itemText = item.getText();
                }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With a null item the button type passed is null, and the handler is passed as is.
        CoverActionsKt.setButtonClick(this.rootLayout, itemButtonType, actionHandler);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.buttonText, itemText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): actionHandler
      flag 2 (0x4L): null
    flag mapping end*/
}
