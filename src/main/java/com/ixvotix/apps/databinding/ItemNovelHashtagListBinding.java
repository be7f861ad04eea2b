/*
 * Declares the data-binding API for the hashtag list item layout, which has one RecyclerView and
 * two variables: a NovelActionHandler and a TagListItem. The static bind and inflate methods
 * create a binding through ViewDataBinding, using the default component unless one is passed. The
 * concrete subclass implements the two setters and decides how the variables reach the list.
 */
package com.ixvotix.apps.databinding;

import app.binding.events.NovelActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;

import app.binding.model.TagListItem;

public abstract class ItemNovelHashtagListBinding extends ViewDataBinding {
    /**
     * Both fields are protected and are written by the subclass's setters, which read them back
     * when bindings run. Either may be null until it is set.
     */
    protected NovelActionHandler mEventActionTag;
    protected TagListItem mItem;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is passed straight through to ViewDataBinding. recyclerView is stored as a
     * public final field for direct access.
     */
    protected ItemNovelHashtagListBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static ItemNovelHashtagListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNovelHashtagListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the binding component as a plain Object. The non-deprecated
     * ones forward to them with the default component.
     */
    @Deprecated
    public static ItemNovelHashtagListBinding bind(View view, Object obj) {
        return (ItemNovelHashtagListBinding) ViewDataBinding.bind(obj, view, R.layout.item_novel_hashtag_list);
    }

    @Deprecated
    public static ItemNovelHashtagListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ItemNovelHashtagListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_novel_hashtag_list, viewGroup, attachToParent, obj);
    }

    public static ItemNovelHashtagListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNovelHashtagListBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // This overload passes a null parent and no attach, so the root is left detached.
        return (ItemNovelHashtagListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_novel_hashtag_list, null, false, obj);
    }

    /**
     * Setters are abstract so that the subclass can mark its own dirty state and schedule a rebind
     * when a value changes.
     */
    public abstract void setEventActionTag(NovelActionHandler eventActionTag);

    public abstract void setItem(TagListItem tagListItem);
}
