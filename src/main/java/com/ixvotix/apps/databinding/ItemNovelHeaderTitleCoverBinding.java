/*
 * Declares the views of the novel title header layout, among them a cover image, title and
 * subtitle text, two labels, an action button and a campaign box. It also holds two variables, a
 * CampaignItem and a CoverActionsHandler, which subclasses bind through the abstract setters. The
 * static factories inflate or bind R.layout.item_novel_header_title_cover and cast the result to
 * this type. The shorter overloads supply DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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
import com.ixvotix.apps.ui.common.ComponentNovelCampaignBox;
import com.ixvotix.apps.ui.cover.CoverActionsHandler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding.model.CampaignItem;

public abstract class ItemNovelHeaderTitleCoverBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final Barrier barrier;
    @androidx.annotation.NonNull
    public final MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final ComponentNovelCampaignBox campaignBox;
    @androidx.annotation.NonNull
    public final Guideline guidelineLeft;
    @androidx.annotation.NonNull
    public final Guideline guidelineRight;
    @androidx.annotation.NonNull
    public final ImageView coverImage;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final MaterialTextView firstLabel;
    @androidx.annotation.NonNull
    public final MaterialTextView secondLabel;
    /**
     * Set through setItem in a subclass and read by its binding pass; the setter's annotation
     * allows null.
     */
    protected CampaignItem mItem;
    /**
     * Held for subclasses, which decide whether a new handler triggers a rebind.
     */
    protected CoverActionsHandler mActionHandler;

    /**
     * Assigns each view once; a subclass must pass the views in this exact order, since several
     * share a type, such as the two guidelines and the two text views, and a swap would still
     * compile.
     */
    protected ItemNovelHeaderTitleCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, MaterialButton actionButton, ComponentNovelCampaignBox campaignBox
        , Guideline guidelineLeft, Guideline guidelineRight, ImageView coverImage, ConstraintLayout rootLayout
        , TextView titleText, TextView subtitleText, MaterialTextView firstLabel, MaterialTextView secondLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.actionButton = actionButton;
        this.campaignBox = campaignBox;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Abstract; the concrete binding stores the item and decides how the views follow it.
     */
    public abstract void setItem(@androidx.annotation.Nullable CampaignItem item);
    public abstract void setActionHandler(@androidx.annotation.Nullable CoverActionsHandler actionHandler);

    /**
     * With attachToRoot true the inflated layout is added to root; root may be null, in which case
     * no parent layout params apply.
     */
    public static ItemNovelHeaderTitleCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemNovelHeaderTitleCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding created for this layout does not
        // extend this class.
        return (ItemNovelHeaderTitleCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_header_title_cover, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ItemNovelHeaderTitleCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemNovelHeaderTitleCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ItemNovelHeaderTitleCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_header_title_cover, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static ItemNovelHeaderTitleCoverBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a Component object along with the view.
     *
     * @deprecated Use {@link #bind(View)} instead without the Component object. The Component
     * object will be automatically obtained from the DataBindingUtil.
     */
    @Deprecated
    public static ItemNovelHeaderTitleCoverBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ItemNovelHeaderTitleCoverBinding)ViewDataBinding.bind(component, view, R.layout.item_novel_header_title_cover);
    }

}
