/*
 * Concrete binding for the progress layout. It maps the single root LinearLayout and, since it has
 * no variables or expressions, its binding pass only clears the dirty flag. mDirtyFlags, guarded
 * by synchronized(this), records whether a pass is pending: invalidateAll sets it and schedules a
 * rebind, and executeBindings resets it.
 */
package com.ixvotix.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogProgressLoadBindingImpl extends DialogProgressLoadBinding {
  /**
   * Null because no view besides the root has to be found by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, so a pass counts as pending from construction; 0 means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public DialogProgressLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of size 1, whose slot 0 is the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private DialogProgressLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the constructor passes 0), so no change ever calls for a
        // rebind.
        return false;
    }
}
