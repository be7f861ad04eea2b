/*
 * Binds a page slider layout: a ConstraintLayout root holding a Material Slider, a page text view
 * and two plain views. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves each child by id and calls the private constructor. The root is exposed twice, through
 * getRoot and through componentPageSliderViewLayout, and both hold the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentPageSliderViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind assigns it the root view itself, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout componentPageSliderViewLayout;

    @NonNull
    public final Slider slider;

    @NonNull
    public final MaterialTextView tvPage;

    /**
     * Typed as plain View, so any view class carrying the id view satisfies bind.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewLinePaging;

    private ComponentPageSliderViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout componentPageSliderViewLayout, @NonNull Slider slider,
            @NonNull MaterialTextView tvPage, @NonNull View view,
            @NonNull View viewLinePaging) {
        this.rootView = rootView;
        this.componentPageSliderViewLayout = componentPageSliderViewLayout;
        this.slider = slider;
        this.tvPage = tvPage;
        this.view = view;
        this.viewLinePaging = viewLinePaging;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentPageSliderViewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, reported below.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong class throws
            // ClassCastException even when every child is present.
            ConstraintLayout componentPageSliderViewLayout = (ConstraintLayout) rootView;

            // The remaining children are looked up in field order, and the first one not found
            // leaves its id in id. For example, id is R.id.view when slider and tvPage were found
            // but view was not.
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.tvPage;
            MaterialTextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewLinePaging;
            View viewLinePaging = ViewBindings.findChildViewById(rootView, id);
            if (viewLinePaging == null) {
                break missingId;
            }

            return new ComponentPageSliderViewBinding((ConstraintLayout) rootView,
                    componentPageSliderViewLayout, slider, tvPage, view, viewLinePaging);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComponentPageSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPageSliderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A true attachToParent adds the root below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.component_page_slider_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
