/*
 * Binds a loading-card layout whose root is a MaterialCardView holding a guideline, a thumbnail
 * view and three placeholder views. bind checks five ids in turn and throws a NullPointerException
 * naming the first one missing; otherwise it passes the children to the private constructor. The
 * root view fills both rootCardView, returned by getRoot, and the public cardView field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentCommonNovelLoadingCardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final View firstPlaceholderView;
    public final View secondPlaceholderView;
    public final View thirdPlaceholderView;
    public final View thumbnailView;
    public final Guideline thumbnailGuideline;

    /**
     * Positional mapping: guideline comes from R.id.guidelineRight and becomes thumbnailGuideline,
     * view comes from R.id.ivThumbnail, and view2 to view4 come from R.id.view5, view6 and view7
     * in that order.
     */
    private ComponentCommonNovelLoadingCardBinding(MaterialCardView materialCardView, Guideline guideline, View view, MaterialCardView materialCardView2, View view2, View view3, View view4) {
        this.rootCardView = materialCardView;
        this.thumbnailGuideline = guideline;
        this.thumbnailView = view;
        this.cardView = materialCardView2;
        this.firstPlaceholderView = view2;
        this.secondPlaceholderView = view3;
        this.thirdPlaceholderView = view4;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootCardView;
    }

    public static ComponentCommonNovelLoadingCardBinding bind(View view) {
        int id = R.id.guidelineRight;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            // The id is assigned inside the call's argument, so if ivThumbnail is missing, id
            // already holds it when the throw at the end runs.
            View thumbnailView = ViewBindings.findChildViewById(view, (id = R.id.ivThumbnail));
            if (thumbnailView != null) {
                // The root is cast only after two lookups have succeeded. A missing guideline or
                // thumbnail is reported before any ClassCastException from a root of the wrong
                // type.
                MaterialCardView materialCardView = (MaterialCardView) view;
                id = R.id.view5;
                View firstPlaceholderView = ViewBindings.findChildViewById(view, id);
                if (firstPlaceholderView != null) {
                    id = R.id.view6;
                    View secondPlaceholderView = ViewBindings.findChildViewById(view, id);
                    if (secondPlaceholderView != null) {
                        id = R.id.view7;
                        View thirdPlaceholderView = ViewBindings.findChildViewById(view, id);
                        if (thirdPlaceholderView != null) {
                            // materialCardView is passed twice, once as the root and once as
                            // cardView.
                            return new ComponentCommonNovelLoadingCardBinding(materialCardView, guideline, thumbnailView, materialCardView, firstPlaceholderView, secondPlaceholderView, thirdPlaceholderView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ComponentCommonNovelLoadingCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and adds to viewGroup only when attachToParent is true, which then
     * requires a non-null viewGroup. bind runs on the inflated card itself.
     */
    public static ComponentCommonNovelLoadingCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.component_common_novel_loading_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Declared after the methods but still final and set only in the constructor; getRoot returns
     * it.
     */
    private final MaterialCardView rootCardView;
}
