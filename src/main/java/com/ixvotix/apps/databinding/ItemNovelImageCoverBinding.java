/*
 * Declares the binding for the item_novel_image_cover layout: two image views plus a
 * NovelImageItem variable that the subclass applies through setItem. Each inflate and bind
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. That overload lets ViewDataBinding inflate or bind the
 * layout and casts the result to this type.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

import app.binding.model.NovelImageItem;

public abstract class ItemNovelImageCoverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView smallImage;
    @NonNull
    public final ImageView fullImage;
    /**
     * This holds the last item passed to setItem. Nothing in this class reads it.
     */
    protected NovelImageItem mItem;

    protected ItemNovelImageCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView smallImage
        , ImageView fullImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smallImage = smallImage;
        this.fullImage = fullImage;
    }

    /**
     * Implementations store the item and request a rebind that loads both images.
     */
    public abstract void setItem(@Nullable NovelImageItem Item);

    public static ItemNovelImageCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNovelImageCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The cast holds only if the layout is registered to produce this binding type.
        return (ItemNovelImageCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_image_cover, null, false, bindingComponent);
    }
    public static ItemNovelImageCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root, so root should be non-null in that
        // case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNovelImageCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemNovelImageCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_image_cover, root, attachToRoot, bindingComponent);
    }
    public static ItemNovelImageCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNovelImageCoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_novel_image_cover layout for the cast to hold.
        return (ItemNovelImageCoverBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_novel_image_cover);
    }
}
