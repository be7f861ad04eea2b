/*
 * Declares the typed data-binding holder for item_device_list with seven view fields and leaves
 * the binding logic to a concrete subclass. bind and inflate go through ViewDataBinding's
 * layout-id based helpers and cast the result. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public abstract class ItemDeviceListBinding extends ViewDataBinding {

    public final TextView ipText;
    public final TextView lastLoginText;
    public final TextView locationText;
    public final TextView osTypeText;
    public final TextView osVersionText;
    public final TextView platformText;
    public final View lineView;

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views arrive in parameter order, which differs from the field declaration order.
     */
    protected ItemDeviceListBinding(
        Object component,
        View view,
        int localFieldCount,
        TextView locationText,
        TextView osTypeText,
        TextView platformText,
        TextView ipText,
        TextView lastLoginText,
        TextView osVersionText,
        View lineView
    ) {
        super(component, view, localFieldCount);
        this.locationText=locationText;
        this.osTypeText = osTypeText;
        this.platformText = platformText;
        this.ipText=ipText;
        this.lastLoginText = lastLoginText;
        this.osVersionText = osVersionText;
        this.lineView=lineView;
    }

    @NonNull
    @Deprecated
    public static ItemDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from item_device_list, since the layout id
        // selects which binding class is built.
        return (ItemDeviceListBinding)bind(component, view, R.layout.item_device_list);
    }

    @NonNull
    public static ItemDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceListBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds the root.
        return (ItemDeviceListBinding)inflateInternal(inflater, R.layout.item_device_list, null, false, component);
    }

    @NonNull
    public static ItemDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
