/*
 * Declares the binding for the item_novel_list_load_state_footer layout, which exposes a retry
 * button, an error group, a loading progress bar and two error text views, and has no data
 * variables. Each overload without a component argument passes DataBindingUtil's default component
 * to the deprecated overload that takes one. ViewDataBinding then inflates or binds the layout and
 * the result is cast to this type.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public abstract class ItemNovelListLoadStateFooterBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final TextView errorTitle;

    /**
     * The subclass passes the views in this parameter order, taken from fixed slots of its
     * bindings array.
     */
    protected ItemNovelListLoadStateFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton retryButton
        , Group errorGroup
        , ProgressBar loadingProgress
        , TextView errorMessage
        , TextView errorTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.errorGroup = errorGroup;
        this.loadingProgress = loadingProgress;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
    }

    @NonNull
    public static ItemNovelListLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNovelListLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast holds only if this layout produces this binding type.
        return (ItemNovelListLoadStateFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_list_load_state_footer, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNovelListLoadStateFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNovelListLoadStateFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must be the root of an item_novel_list_load_state_footer layout.
        return (ItemNovelListLoadStateFooterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_novel_list_load_state_footer);
    }
}
