/*
 * Holds typed references to the views of a confirm bottom bar layout whose root is a
 * ConstraintLayout: a MaterialButton, a description TextView and three Guidelines. Both inflate
 * overloads inflate the layout resource and hand its root to bind. bind looks up each child by id
 * once and passes them to the private constructor, so every field is fixed after construction. A
 * caller either inflates through this class or calls bind on a view tree it already holds. Either
 * way, a child that is not found stops construction with an exception rather than leaving a null
 * field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentDaldaLioComfirmBottomBarBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same object bind received, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonProductConfirm;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final TextView tvDescription;

    private ComponentDaldaLioComfirmBottomBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonProductConfirm, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.buttonProductConfirm = buttonProductConfirm;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDaldaLioComfirmBottomBarBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, reported below.
        int id;
        // Lookups run in field order, and id is reassigned before each one. After a break it names
        // the first view that was not found, and every earlier one was found.
        missingId: {
            id = R.id.buttonProductConfirm;
            MaterialButton buttonProductConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonProductConfirm == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout; it runs only after all five children were found.
            return new ComponentDaldaLioComfirmBottomBarBinding((ConstraintLayout) rootView,
                    buttonProductConfirm, guidelineLeft, guidelineRight, guidelineTop, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComponentDaldaLioComfirmBottomBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDaldaLioComfirmBottomBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater build layout parameters from parent without attaching
        // it. Attaching happens below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.component_purchase_all_comfirm_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
