/*
 * Abstract data-binding class for the item_inline_tag layout, exposing two bindable variables, an
 * action handler and a tag item, through abstract setters that a concrete subclass implements. The
 * bind and inflate overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads hand the work to ViewDataBinding and cast its
 * result to this type.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

import app.binding.model.PublishedTagItem;

public abstract class ItemInlineTagBinding extends ViewDataBinding {

    /**
     * Written only through setEventAction, and null is accepted.
     */
    @Bindable
    protected NovelActionHandler eventAction;

    /**
     * The model whose state drives the tag view. It is written only through setTagItem and may be
     * null.
     */
    @Bindable
    protected PublishedTagItem tagItem;

    protected ItemInlineTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public static ItemInlineTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ItemInlineTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInlineTagBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind is given the item_inline_tag layout id, so the cast holds only for
        // a view inflated from that layout.
        return (ItemInlineTagBinding) ViewDataBinding.bind(obj, view, R.layout.item_inline_tag);
    }

    @Deprecated
    public static ItemInlineTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent decides whether inflateInternal attaches the root to viewGroup.
        return (ItemInlineTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_inline_tag, viewGroup, attachToParent, obj);
    }

    @Nullable
    public static ItemInlineTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInlineTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root is never attached and gets no layout params from a
        // parent.
        return (ItemInlineTagBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_inline_tag, null, false, obj);
    }

    public abstract void setEventAction(@Nullable NovelActionHandler novelActionHandler);

    public abstract void setTagItem(@Nullable PublishedTagItem publishedTagItem);
}
