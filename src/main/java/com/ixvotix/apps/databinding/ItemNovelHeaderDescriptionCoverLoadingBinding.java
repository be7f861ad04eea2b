/*
 * Declares the views of the description loading placeholder layout: four guidelines and two
 * placeholder views, with no bound variables. Static inflate and bind methods create or attach a
 * binding for R.layout.item_novel_header_description_cover_loading and cast it to this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.R;

public abstract class ItemNovelHeaderDescriptionCoverLoadingBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final Guideline guidelineStart;
    @androidx.annotation.NonNull
    public final Guideline guidelineEnd;
    @androidx.annotation.NonNull
    public final Guideline guidelineTop;
    @androidx.annotation.NonNull
    public final Guideline guidelineBottom;
    @androidx.annotation.NonNull
    public final View loadingPlaceholderOne;
    @androidx.annotation.NonNull
    public final View loadingPlaceholderTwo;

    /**
     * Each view reference is assigned once here and is final; _localFieldCount tells
     * ViewDataBinding how many observable fields a subclass tracks.
     */
    protected ItemNovelHeaderDescriptionCoverLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom
        , View loadingPlaceholderOne, View loadingPlaceholderTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.loadingPlaceholderOne = loadingPlaceholderOne;
        this.loadingPlaceholderTwo = loadingPlaceholderTwo;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; when root is null no parent
     * layout params are applied.
     */
    @androidx.annotation.NonNull
    public static ItemNovelHeaderDescriptionCoverLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemNovelHeaderDescriptionCoverLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast holds only if the binding created for this layout extends this class; otherwise
        // it throws ClassCastException.
        return (ItemNovelHeaderDescriptionCoverLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_header_description_cover_loading, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ItemNovelHeaderDescriptionCoverLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemNovelHeaderDescriptionCoverLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ItemNovelHeaderDescriptionCoverLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_header_description_cover_loading, null, false, component);
    }

    /**
     * For a view already inflated from this layout; the binding maps views from it instead of
     * inflating a new one.
     */
    public static ItemNovelHeaderDescriptionCoverLoadingBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a Component object along with the view.
     *
     * @deprecated Use {@link #bind(View)} instead without the Component object. The Component
     * object will be automatically obtained from the DataBindingUtil.
     */
    @Deprecated
    public static ItemNovelHeaderDescriptionCoverLoadingBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ItemNovelHeaderDescriptionCoverLoadingBinding)ViewDataBinding.bind(component, view, R.layout.item_novel_header_description_cover_loading);
    }

}
