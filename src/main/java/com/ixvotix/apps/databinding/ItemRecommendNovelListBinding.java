/*
 * Abstract holder for the recommended-novel list layout. It exposes the RecyclerView and two
 * bindable variables, an item and an action handler, which a subclass must accept through setItem
 * and setEvent. The static factories pass through to the data-binding library with this layout id,
 * so the concrete instance returned is whatever the library maps to that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import app.binding.model.NovelCollectionItem;

public abstract class ItemRecommendNovelListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Read by the subclass when it rebinds; only the binding hierarchy writes it, through setItem.
     */
    @Bindable
    protected NovelCollectionItem mItem;
    @Bindable
    protected NovelActionHandler mEvent;
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the implementation
     * passes 0.
     */
    protected ItemRecommendNovelListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setItem(@Nullable NovelCollectionItem Item);
    public abstract void setEvent(@Nullable NovelActionHandler Event);
    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
     * installed one.
     */
    public static ItemRecommendNovelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendNovelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendNovelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecommendNovelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot goes straight to the library, which adds the inflated layout to root only
        // when the flag is true.
        return ViewDataBinding.<ItemRecommendNovelListBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_recommend_novel_list, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemRecommendNovelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendNovelListBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.item_recommend_novel_list, null, false, component);
    }
    @Deprecated
    public static ItemRecommendNovelListBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding from a view that is already inflated; the cast assumes the view came
        // from this layout.
        return (ItemRecommendNovelListBinding)bind(component, view, com.ixvotix.apps.R.layout.item_recommend_novel_list);
    }
}
