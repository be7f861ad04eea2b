/*
 * Concrete binding for the device-list header layout, which declares no variables or bound
 * expressions. The constructor maps the root LinearLayout, records itself on the root and marks
 * everything dirty. executeBindings then only clears the dirty flag, and hasPendingBindings
 * reports false until invalidateAll is called again.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHeaderDeviceListBindingImpl extends ItemHeaderDeviceListBinding {

  /**
   * No id-bearing children are mapped, so the lookup table is null.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  public ItemHeaderDeviceListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests a one-element array from mapBindings; index 0 is the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }
  private ItemHeaderDeviceListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: this binding observes nothing, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use; any nonzero value means a rebind is pending.
        mDirtyFlags = 0x1L;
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
    // Any variable id is accepted and ignored, since the layout has none.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Reading and writing mDirtyFlags under the monitor of this keeps invalidateAll and
        // executeBindings from racing on it.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
