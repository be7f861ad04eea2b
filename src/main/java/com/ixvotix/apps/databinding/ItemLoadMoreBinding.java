/*
 * Data-binding class for the item_load_more layout whose only exposed view is a progress bar, with
 * no bindable variables. The non-deprecated bind and inflate overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones. Those delegate to ViewDataBinding and cast
 * the result to this type.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public abstract class ItemLoadMoreBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and declared non-null, so callers use it without a null
     * check.
     */
    @NonNull
    public final ProgressBar progressBar;

    protected ItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static ItemLoadMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLoadMoreBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id given here ties the binding to item_load_more, so the cast holds only for
        // a view inflated from that layout.
        return (ItemLoadMoreBinding) ViewDataBinding.bind(obj, view, R.layout.item_load_more);
    }

    @Deprecated
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent decides whether inflateInternal attaches the root to viewGroup.
        return (ItemLoadMoreBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_load_more, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root is never attached and gets no layout params from a
        // parent.
        return (ItemLoadMoreBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_load_more, null, false, obj);
    }
}
