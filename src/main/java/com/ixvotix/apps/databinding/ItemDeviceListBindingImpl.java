/*
 * Fills the device list row. The constructor maps the views of item_device_list into an eight-slot
 * array, assigns them to the parent's fields and marks everything dirty. executeBindings then
 * writes fixed values, because no variables or observable fields are tracked. It hides location,
 * sets OS and platform text to null, and passes null to the device text helpers for IP, last login
 * and versions. dirtyFlags is read and written under the instance lock.
 */
package com.ixvotix.apps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.BindingAdaptersKt;

import com.ixvotix.apps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDeviceListBindingImpl extends ItemDeviceListBinding {

    /**
     * Views found by id instead of by tag. viewLineChapter goes to slot 7, the only slot passed on
     * as a plain View.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.viewLineChapter, 7);
    }

    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemDeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: slot 0 holds the root LinearLayout, slots 1 to 6 hold the text
        // views and slot 7 holds the line view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ItemDeviceListBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Slots are reordered to match the parent constructor: 5 is location, 3 is OS type, 1 is
        // platform, 4 is IP, 6 is last login and 2 is OS version.
        super(bindingComponent, root, 0,
            (TextView) bindings[5],
            (TextView) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[6],
            (TextView) bindings[2],
            (View) bindings[7]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each view located by tag. The line view was found by id and keeps its
        // own tag.
        this.rootLayout.setTag(null);
        this.locationText.setTag(null);
        this.osTypeText.setTag(null);
        this.platformText.setTag(null);
        this.ipText.setTag(null);
        this.lastLoginText.setTag(null);
        this.osVersionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit set and it lies inside the 0x3 mask, so the next executeBindings
            // runs every setter.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidate that arrives during binding
            // sets the flags again for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Inside the following block this is always true, so lastLoginText is made visible while
        // locationText is hidden.
        boolean hasChanges = (dirtyFlags & 0x3L) != 0;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.goneUnless(this.locationText, false);
            TextViewBindingAdapter.setText(this.osTypeText, null);
            TextViewBindingAdapter.setText(this.platformText, null);
            com.ixvotix.apps.ui.device.DeviceTextBindingsKt.setIpAddress(this.ipText, null);
            BindingAdaptersKt.goneUnless(this.lastLoginText, hasChanges);
            com.ixvotix.apps.ui.device.DeviceTextBindingsKt.setLastDateTime(this.lastLoginText, null);
            com.ixvotix.apps.ui.device.DeviceTextBindingsKt.setOsAndAppVersion(this.osVersionText, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id and reports it as set. Nothing is stored, so values passed here
        // never reach executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so a field change never
        // triggers a rebind.
        return false;
    }
}
