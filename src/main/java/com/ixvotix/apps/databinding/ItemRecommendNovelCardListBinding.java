/*
 * Declares the views and variables of the data-bound recommended-novel list card. Binding a
 * NovelCollectionDao and a NovelActionHandler is left to a concrete subclass through setItem and
 * setEvent. Every static inflate and bind overload reaches ViewDataBinding with the
 * item_recommend_novel_card_list layout and casts the result to this type. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.events.NovelActionHandler;

import com.ixvotix.apps.core.model.novel.NovelCollectionDao;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemRecommendNovelCardListBinding extends ViewDataBinding {

    public final MaterialCardView cardRoot;

    public final ImageView ivChapter;

    public final ImageView ivNovelThumb;

    public final TextView tvCategory;

    public final TextView tvNovelTitle;

    public final TextView tvWriterName;

    /**
     * Held for the concrete subclass, which reads it when binding.
     */
    protected NovelActionHandler mEvent;

    protected NovelCollectionDao mItem;

    protected ItemRecommendNovelCardListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivNovelThumb, ImageView ivChapter,
        MaterialCardView cardRoot, TextView tvNovelTitle, TextView tvWriterName,
        TextView tvCategory) {
        // Passes the count of observable local fields on to ViewDataBinding, which sizes its field
        // tracking with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.ivChapter = ivChapter;
        this.ivNovelThumb = ivNovelThumb;
        this.tvCategory = tvCategory;
        this.tvNovelTitle = tvNovelTitle;
        this.tvWriterName = tvWriterName;
    }

    public abstract void setEvent(NovelActionHandler Event);

    public abstract void setItem(NovelCollectionDao Item);

    public static ItemRecommendNovelCardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendNovelCardListBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates with no parent and never attaches. The cast assumes the layout maps to a
        // subclass of this type.
        return (ItemRecommendNovelCardListBinding) ViewDataBinding.inflateInternal(inflater, com.ixvotix.apps.R.layout.item_recommend_novel_card_list, null, false, bindingComponent);
    }

    public static ItemRecommendNovelCardListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendNovelCardListBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passes root and attachToRoot straight through, so attaching happens during inflation.
        return (ItemRecommendNovelCardListBinding) ViewDataBinding.inflateInternal(inflater, com.ixvotix.apps.R.layout.item_recommend_novel_card_list, root, attachToRoot, bindingComponent);
    }

    public static ItemRecommendNovelCardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendNovelCardListBinding bind(View view,
        Object bindingComponent) {
        // Binds a view that already exists; the cast holds only if the view was inflated from
        // item_recommend_novel_card_list.
        return (ItemRecommendNovelCardListBinding) ViewDataBinding.bind(bindingComponent, view, com.ixvotix.apps.R.layout.item_recommend_novel_card_list);
    }
}
