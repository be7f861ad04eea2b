/*
 * Binds the views of an onboarding title layout with a ConstraintLayout root: a background image,
 * a close container, a skip button, an image, a system UI spacer view, a title text and a nested
 * loading-state section. The inflate overloads inflate the layout and pass its root to bind, which
 * finds each child by id and builds the instance through the private constructor. The loading
 * section is not kept as a raw view. bind wraps the found view in a
 * ComponentOnBoardingTitleLoadingStateBinding, so the whole nested tree is checked and bound in
 * the same call.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.SystemUISpaceView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentOnBoardingTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backgroundCover;

    @NonNull
    public final LinearLayoutCompat btnClose;

    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final AppCompatImageView ivSomSomInvestigator;

    /**
     * Child binding for the loading section, whose own root is the view with id layoutLoading.
     * chunkOne and chunkTwo are reached through it, because this class has no field for them.
     */
    @NonNull
    public final ComponentOnBoardingTitleLoadingStateBinding layoutLoading;

    @NonNull
    public final SystemUISpaceView systemUISpaceView;

    @NonNull
    public final AppCompatTextView tvTitleOnBoarding;

    private ComponentOnBoardingTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backgroundCover, @NonNull LinearLayoutCompat btnClose,
            @NonNull MaterialButton btnSkip, @NonNull AppCompatImageView ivSomSomInvestigator,
            @NonNull ComponentOnBoardingTitleLoadingStateBinding layoutLoading,
            @NonNull SystemUISpaceView systemUISpaceView, @NonNull AppCompatTextView tvTitleOnBoarding) {
        this.rootView = rootView;
        this.backgroundCover = backgroundCover;
        this.btnClose = btnClose;
        this.btnSkip = btnSkip;
        this.ivSomSomInvestigator = ivSomSomInvestigator;
        this.layoutLoading = layoutLoading;
        this.systemUISpaceView = systemUISpaceView;
        this.tvTitleOnBoarding = tvTitleOnBoarding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentOnBoardingTitleBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, reported below.
        int id;
        // Lookups run in declaration order and id is updated before each one, so a break reports
        // the first child not found. For example, if btnSkip is absent, id holds R.id.btnSkip and
        // the message ends with its resource name.
        missingId: {
            id = R.id.backgroundCover;
            AppCompatImageView backgroundCover = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCover == null) {
                break missingId;
            }

            id = R.id.btnClose;
            LinearLayoutCompat btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.ivSomSomInvestigator;
            AppCompatImageView ivSomSomInvestigator = ViewBindings.findChildViewById(rootView, id);
            if (ivSomSomInvestigator == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // Binding the nested view here means a lookup failure inside the loading layout throws
            // from that class's bind, with the inner view's id. That happens before
            // systemUISpaceView or tvTitleOnBoarding are looked up.
            ComponentOnBoardingTitleLoadingStateBinding binding_layoutLoading = ComponentOnBoardingTitleLoadingStateBinding.bind(layoutLoading);

            id = R.id.systemUISpaceView;
            SystemUISpaceView systemUISpaceView = ViewBindings.findChildViewById(rootView, id);
            if (systemUISpaceView == null) {
                break missingId;
            }

            id = R.id.tvTitleOnBoarding;
            AppCompatTextView tvTitleOnBoarding = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOnBoarding == null) {
                break missingId;
            }

            // The root cast is done last, so an absent child is reported before a root of the
            // wrong class raises ClassCastException.
            return new ComponentOnBoardingTitleBinding((ConstraintLayout) rootView, backgroundCover,
                    btnClose, btnSkip, ivSomSomInvestigator, binding_layoutLoading, systemUISpaceView,
                    tvTitleOnBoarding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComponentOnBoardingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentOnBoardingTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating with false, so a true value needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.component_on_boarding_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
