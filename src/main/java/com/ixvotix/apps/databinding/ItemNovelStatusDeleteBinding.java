/*
 * Declares the view references and the single action handler variable for the delete status
 * layout, plus static factories that inflate or bind it. Overloads without a component use
 * DataBindingUtil's default one and delegate to the deprecated overloads. Those pass this layout's
 * id to inflateInternal or bind and cast the result to this type.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvotix.apps.ui.cover.CoverActionsHandler;

public abstract class ItemNovelStatusDeleteBinding extends ViewDataBinding {


    // views
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final androidx.appcompat.widget.AppCompatImageView stateImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final androidx.appcompat.widget.AppCompatTextView emailLink;
    public final androidx.appcompat.widget.AppCompatTextView contractText;
    public final android.view.View viewLine;

    // variables
    protected CoverActionsHandler mActionHandler;

    /**
     * Views arrive already located and cast by the subclass. The parameter order must match its
     * argument order, because several parameters share a type and a swap would still compile.
     */
    protected ItemNovelStatusDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Guideline guideline,
        androidx.appcompat.widget.AppCompatImageView stateImage,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView descriptionText,
        androidx.appcompat.widget.AppCompatTextView emailLink,
        androidx.appcompat.widget.AppCompatTextView contractText,
        android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.stateImage = stateImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.emailLink = emailLink;
        this.contractText = contractText;
        this.viewLine = viewLine;
    }

    public abstract void setActionHandler(CoverActionsHandler ActionHandler);

    /**
     * Passes the parent and attach flag unchanged, along with the default component.
     */
    public static ItemNovelStatusDeleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a parent.
     */
    public static ItemNovelStatusDeleteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNovelStatusDeleteBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ItemNovelStatusDeleteBinding)ViewDataBinding.inflateInternal(inflater, com.ixvotix.apps.R.layout.item_novel_status_delete, null, false, component);
    }
    @Deprecated
    public static ItemNovelStatusDeleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemNovelStatusDeleteBinding)ViewDataBinding.inflateInternal(inflater, com.ixvotix.apps.R.layout.item_novel_status_delete, root, attachToRoot, component);
    }
    /**
     * Binds an existing view inflated from this layout, using the default component.
     */
    public static ItemNovelStatusDeleteBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNovelStatusDeleteBinding bind(android.view.View view, Object component) {
        return (ItemNovelStatusDeleteBinding)bind(component, view, com.ixvotix.apps.R.layout.item_novel_status_delete);
    }
}
