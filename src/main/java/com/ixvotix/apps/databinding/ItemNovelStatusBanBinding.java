/*
 * Declares the view references and bindable variables for the ban status layout, plus static
 * factories that inflate or bind it. The factories without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call inflateInternal or bind with this layout's id and cast the result to this type. Subclasses
 * supply the setters and decide how the item and the action handler reach the views.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.ui.cover.CoverActionsHandler;

import app.binding.model.RulesLinkItem;

public abstract class ItemNovelStatusBanBinding extends ViewDataBinding {


    // views
    public final com.google.android.material.button.MaterialButton detailButton;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.appcompat.widget.AppCompatImageView stateImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView contractText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final androidx.appcompat.widget.AppCompatTextView emailLink;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.view.View viewLine;

    // variables
    protected RulesLinkItem mItem;
    /**
     * Both variables are written only through the subclass setters, and the subclass reads them
     * when a click arrives rather than copying them into views.
     */
    protected CoverActionsHandler mActionHandler;

    /**
     * Views arrive already located and cast by the subclass. This parameter order must match the
     * order of its arguments, because several parameters share a type and a swap would still
     * compile.
     */
    protected ItemNovelStatusBanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton detailButton,
        androidx.constraintlayout.widget.Guideline guideline,
        androidx.appcompat.widget.AppCompatImageView stateImage,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.appcompat.widget.AppCompatTextView contractText,
        androidx.appcompat.widget.AppCompatTextView descriptionText,
        androidx.appcompat.widget.AppCompatTextView emailLink,
        androidx.appcompat.widget.AppCompatTextView titleText,
        android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailButton = detailButton;
        this.guideline = guideline;
        this.stateImage = stateImage;
        this.rootLayout = rootLayout;
        this.contractText = contractText;
        this.descriptionText = descriptionText;
        this.emailLink = emailLink;
        this.titleText = titleText;
        this.viewLine = viewLine;
    }

    public abstract void setItem(RulesLinkItem Item);

    public abstract void setActionHandler(CoverActionsHandler ActionHandler);

    /**
     * Passes the parent and attach flag through unchanged, together with the default component.
     */
    public static ItemNovelStatusBanBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root gets no parent layout params and
     * the caller must add it to a parent itself.
     */
    public static ItemNovelStatusBanBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNovelStatusBanBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ItemNovelStatusBanBinding)ViewDataBinding.inflateInternal(inflater, com.ixvotix.apps.R.layout.item_novel_status_ban, null, false, component);
    }
    @Deprecated
    public static ItemNovelStatusBanBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemNovelStatusBanBinding)ViewDataBinding.inflateInternal(inflater, com.ixvotix.apps.R.layout.item_novel_status_ban, root, attachToRoot, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component, and returns the
     * binding cast to this type.
     */
    public static ItemNovelStatusBanBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNovelStatusBanBinding bind(android.view.View view, Object component) {
        return (ItemNovelStatusBanBinding)bind(component, view, com.ixvotix.apps.R.layout.item_novel_status_ban);
    }
}
