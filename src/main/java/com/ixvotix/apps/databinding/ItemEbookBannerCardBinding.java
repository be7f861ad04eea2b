/*
 * Binds the item_ebook_banner_card layout to typed fields. inflate creates the view tree, and bind
 * looks up five child views in a flat sequence of checks. It breaks out of a labeled block at the
 * first missing view and reports that view's ID. The container field is not looked up by ID; it is
 * the root itself cast to ConstraintLayout, so container and the value getRoot returns are the
 * same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEbookBannerCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView ivThumb;

    /**
     * Typed as plain View, so any view class in the layout with this ID satisfies bind.
     */
    @NonNull
    public final View selectedView;

    @NonNull
    public final MaterialTextView tvEbookCategory;

    @NonNull
    public final MaterialTextView tvEbookTitle;

    @NonNull
    public final MaterialTextView tvEbookWriterName;

    private ItemEbookBannerCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ShapeableImageView ivThumb,
            @NonNull View selectedView, @NonNull MaterialTextView tvEbookCategory,
            @NonNull MaterialTextView tvEbookTitle, @NonNull MaterialTextView tvEbookWriterName) {
        this.rootView = rootView;
        this.container = container;
        this.ivThumb = ivThumb;
        this.selectedView = selectedView;
        this.tvEbookCategory = tvEbookCategory;
        this.tvEbookTitle = tvEbookTitle;
        this.tvEbookWriterName = tvEbookWriterName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEbookBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookBannerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned value as the inflated root; attaching happens below,
        // and parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_ebook_banner_card, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookBannerCardBinding bind(@NonNull View rootView) {
        // Last ID tried; after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.ivThumb;
            ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            // There is no lookup here because findChildViewById skips the root, so the root itself
            // serves as container; the cast throws ClassCastException if the layout root is
            // another type.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.selectedView;
            View selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            id = R.id.tvEbookCategory;
            MaterialTextView tvEbookCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvEbookCategory == null) {
                break missingId;
            }

            id = R.id.tvEbookTitle;
            MaterialTextView tvEbookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEbookTitle == null) {
                break missingId;
            }

            id = R.id.tvEbookWriterName;
            MaterialTextView tvEbookWriterName = ViewBindings.findChildViewById(rootView, id);
            if (tvEbookWriterName == null) {
                break missingId;
            }

            // Runs only when all five views are present. Example: if tvEbookTitle were missing,
            // the checks for ivThumb, selectedView and tvEbookCategory pass, and the message names
            // tvEbookTitle.
            return new ItemEbookBannerCardBinding((ConstraintLayout) rootView, container, ivThumb,
                    selectedView, tvEbookCategory, tvEbookTitle, tvEbookWriterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
