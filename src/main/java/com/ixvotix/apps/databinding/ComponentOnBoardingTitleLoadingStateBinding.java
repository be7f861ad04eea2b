/*
 * Binds the loading-state layout used inside the onboarding title: a ConstraintLayout root with
 * two ShapeableImageViews, an image view and a system UI spacer view. bind looks up each child by
 * id and constructs the binding only when all four are present; the inflate overloads inflate the
 * layout and delegate to bind. ComponentOnBoardingTitleBinding calls bind directly on an already
 * inflated view, so these inflate methods are bypassed on that path.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.SystemUISpaceView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentOnBoardingTitleLoadingStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView chunkOne;

    @NonNull
    public final ShapeableImageView chunkTwo;

    /**
     * These ids have the same names as in ComponentOnBoardingTitleBinding, but here they are
     * resolved from this layout's own root, not the outer one.
     */
    @NonNull
    public final AppCompatImageView ivSomSomInvestigator;

    @NonNull
    public final SystemUISpaceView systemUISpaceView;

    private ComponentOnBoardingTitleLoadingStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView chunkOne, @NonNull ShapeableImageView chunkTwo,
            @NonNull AppCompatImageView ivSomSomInvestigator,
            @NonNull SystemUISpaceView systemUISpaceView) {
        this.rootView = rootView;
        this.chunkOne = chunkOne;
        this.chunkTwo = chunkTwo;
        this.ivSomSomInvestigator = ivSomSomInvestigator;
        this.systemUISpaceView = systemUISpaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentOnBoardingTitleLoadingStateBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, reported below.
        int id;
        // A failed lookup breaks out with id set to that child. A loading layout without chunkTwo
        // reports R.id.chunkTwo even though chunkOne was found.
        missingId: {
            id = R.id.chunkOne;
            ShapeableImageView chunkOne = ViewBindings.findChildViewById(rootView, id);
            if (chunkOne == null) {
                break missingId;
            }

            id = R.id.chunkTwo;
            ShapeableImageView chunkTwo = ViewBindings.findChildViewById(rootView, id);
            if (chunkTwo == null) {
                break missingId;
            }

            id = R.id.ivSomSomInvestigator;
            AppCompatImageView ivSomSomInvestigator = ViewBindings.findChildViewById(rootView, id);
            if (ivSomSomInvestigator == null) {
                break missingId;
            }

            id = R.id.systemUISpaceView;
            SystemUISpaceView systemUISpaceView = ViewBindings.findChildViewById(rootView, id);
            if (systemUISpaceView == null) {
                break missingId;
            }

            // The root is cast only after all four children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ComponentOnBoardingTitleLoadingStateBinding((ConstraintLayout) rootView,
                    chunkOne, chunkTwo, ivSomSomInvestigator, systemUISpaceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComponentOnBoardingTitleLoadingStateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentOnBoardingTitleLoadingStateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The flag is honoured by addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.component_on_boarding_title_loading_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
