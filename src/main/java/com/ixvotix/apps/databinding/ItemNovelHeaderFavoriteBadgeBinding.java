/*
 * Declares the favorite badge layout's views and its two variables, a FavoriteItem and a
 * CoverActionsHandler, which a subclass binds through the abstract setters. The static factories
 * inflate or bind R.layout.item_novel_header_favorite_badge and cast the result to this type. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;
import com.ixvotix.apps.view.CustomFavoriteButton;

import app.binding.model.FavoriteItem;

public abstract class ItemNovelHeaderFavoriteBadgeBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final Barrier barrier;
    @androidx.annotation.NonNull
    public final CustomFavoriteButton favoriteButton;
    @androidx.annotation.NonNull
    public final Guideline guidelineLeft;
    @androidx.annotation.NonNull
    public final Guideline guidelineRight;
    @androidx.annotation.NonNull
    public final ImageView badgeImage;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView countText;
    /**
     * Written through setItem in a subclass and read when its bindings run; null is allowed.
     */
    protected FavoriteItem mItem;
    /**
     * Held for subclasses; callers set it through setActionHandler.
     */
    protected CoverActionsHandler mActionHandler;

    /**
     * View references are assigned once and never change; a subclass must pass them in this
     * parameter order, since the two guidelines share a type and a swap would still compile.
     */
    protected ItemNovelHeaderFavoriteBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, CustomFavoriteButton favoriteButton, Guideline guidelineLeft, Guideline guidelineRight
        , ImageView badgeImage, ConstraintLayout rootLayout, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.favoriteButton = favoriteButton;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.countText = countText;
    }

    /**
     * ItemNovelHeaderFavoriteBadgeBindingImpl stores the item, marks it dirty and requests a
     * rebind.
     */
    public abstract void setItem(@androidx.annotation.Nullable FavoriteItem item);
    /**
     * ItemNovelHeaderFavoriteBadgeBindingImpl only stores the handler here and schedules no
     * rebind.
     */
    public abstract void setActionHandler(@androidx.annotation.Nullable CoverActionsHandler actionHandler);

    /**
     * With attachToRoot true the new layout is added to root; the default component is used.
     */
    public static ItemNovelHeaderFavoriteBadgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemNovelHeaderFavoriteBadgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding made for this layout does not extend
        // this class.
        return (ItemNovelHeaderFavoriteBadgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_header_favorite_badge, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ItemNovelHeaderFavoriteBadgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemNovelHeaderFavoriteBadgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root view.
        return (ItemNovelHeaderFavoriteBadgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_header_favorite_badge, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemNovelHeaderFavoriteBadgeBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a Component object along with the view.
     *
     * @deprecated Use {@link #bind(View)} instead without the Component object. The Component
     * object will be automatically obtained from the DataBindingUtil.
     */
    @Deprecated
    public static ItemNovelHeaderFavoriteBadgeBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ItemNovelHeaderFavoriteBadgeBinding)ViewDataBinding.bind(component, view, R.layout.item_novel_header_favorite_badge);
    }

}
