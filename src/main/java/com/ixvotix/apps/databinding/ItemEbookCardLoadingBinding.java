/*
 * Binds the item_ebook_card_loading layout, whose ten required children are five Guideline objects
 * and five other views, to typed fields. inflate builds the tree and passes its root to bind. bind
 * checks each ID in turn and breaks out of a labeled block at the first absent view, so the thrown
 * NullPointerException names it. Otherwise it casts the root to ConstraintLayout and builds the
 * binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEbookCardLoadingBinding implements ViewBinding {
    /**
     * Root view, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are views too, so they are found and required like any other child; removing one
     * from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelinePercent;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * Declared as plain View, so the layout may use any view class for this ID.
     */
    @NonNull
    public final View viewCategory;

    @NonNull
    public final View viewDescriptionPrimary;

    @NonNull
    public final View viewDescriptionSecondary;

    /**
     * Apart from the guidelines, this is the only child typed more narrowly than View; the
     * layout's element must be a ShapeableImageView or a subclass.
     */
    @NonNull
    public final ShapeableImageView viewEbookThumb;

    @NonNull
    public final View viewTitleNovel;

    /**
     * Private; bind is the only way to construct one, and only after every lookup has succeeded.
     */
    private ItemEbookCardLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelinePercent, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop, @NonNull View viewCategory,
            @NonNull View viewDescriptionPrimary, @NonNull View viewDescriptionSecondary,
            @NonNull ShapeableImageView viewEbookThumb, @NonNull View viewTitleNovel) {
        this.rootView = rootView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelinePercent = guidelinePercent;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.viewCategory = viewCategory;
        this.viewDescriptionPrimary = viewDescriptionPrimary;
        this.viewDescriptionSecondary = viewDescriptionSecondary;
        this.viewEbookThumb = viewEbookThumb;
        this.viewTitleNovel = viewTitleNovel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEbookCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is returned and bound;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_ebook_card_loading, parent, false);
        // attachToParent true with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookCardLoadingBinding bind(@NonNull View rootView) {
        // Tracks the ID under test so the failure path can name it.
        int id;
        missingId: {
            // Lookups run in the same order as the fields; the order only decides which ID is
            // reported when several are missing.
            id = R.id.guidelineBottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelinePercent;
            Guideline guidelinePercent = ViewBindings.findChildViewById(rootView, id);
            if (guidelinePercent == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.viewCategory;
            View viewCategory = ViewBindings.findChildViewById(rootView, id);
            if (viewCategory == null) {
                break missingId;
            }

            id = R.id.viewDescriptionPrimary;
            View viewDescriptionPrimary = ViewBindings.findChildViewById(rootView, id);
            if (viewDescriptionPrimary == null) {
                break missingId;
            }

            id = R.id.viewDescriptionSecondary;
            View viewDescriptionSecondary = ViewBindings.findChildViewById(rootView, id);
            if (viewDescriptionSecondary == null) {
                break missingId;
            }

            id = R.id.viewEbookThumb;
            ShapeableImageView viewEbookThumb = ViewBindings.findChildViewById(rootView, id);
            if (viewEbookThumb == null) {
                break missingId;
            }

            id = R.id.viewTitleNovel;
            View viewTitleNovel = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleNovel == null) {
                break missingId;
            }

            // Reached only after all ten checks pass; the cast requires a ConstraintLayout root.
            return new ItemEbookCardLoadingBinding((ConstraintLayout) rootView, guidelineBottom,
                    guidelineEnd, guidelinePercent, guidelineStart, guidelineTop, viewCategory,
                    viewDescriptionPrimary, viewDescriptionSecondary, viewEbookThumb, viewTitleNovel);
        }
        // Example: if both guidelineTop and viewCategory are missing, the check for guidelineTop
        // fails first, so the message names only guidelineTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
