/*
 * Gives typed access to the item_ebook_series_empty_state layout: an error icon, an error title
 * and description, and two buttons, one back to the shelf and one to the store. inflate creates
 * the tree and passes it to bind. bind requires all five children and fails with a
 * NullPointerException naming the first id not found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ItemEbookSeriesEmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from btnBackToBookShelf, and goToStoreButton below from btnGoToStore. The field names
     * do not match the ids.
     */
    @NonNull
    public final MaterialButton backToShelfButton;

    @NonNull
    public final MaterialButton goToStoreButton;

    @NonNull
    public final AppCompatImageView errorIcon;

    /**
     * Declared as plain TextView, so any TextView subclass with this id in the layout still binds.
     */
    @NonNull
    public final TextView descriptionError;

    @NonNull
    public final TextView titleError;

    private ItemEbookSeriesEmptyStateBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton backToShelfButton, @NonNull MaterialButton goToStoreButton,
            @NonNull AppCompatImageView errorIcon, @NonNull TextView descriptionError,
            @NonNull TextView titleError) {
        this.root = root;
        this.backToShelfButton = backToShelfButton;
        this.goToStoreButton = goToStoreButton;
        this.errorIcon = errorIcon;
        this.descriptionError = descriptionError;
        this.titleError = titleError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEbookSeriesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookSeriesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using the parent only for layout params. The flag then decides
        // whether to add the root, and a true flag with a null parent throws.
        View root = inflater.inflate(R.layout.item_ebook_series_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookSeriesEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in the order btnBackToBookShelf, btnGoToStore, ivErrorStatus,
        // tvDescriptionError, tvTitleError. A break skips the rest and keeps the failing id.
        missingId: {
            id = R.id.btnBackToBookShelf;
            MaterialButton backToShelfButton = ViewBindings.findChildViewById(rootView, id);
            if (backToShelfButton == null) {
                break missingId;
            }

            id = R.id.btnGoToStore;
            MaterialButton goToStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (goToStoreButton == null) {
                break missingId;
            }

            id = R.id.ivErrorStatus;
            AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.tvDescriptionError;
            TextView descriptionError = ViewBindings.findChildViewById(rootView, id);
            if (descriptionError == null) {
                break missingId;
            }

            id = R.id.tvTitleError;
            TextView titleError = ViewBindings.findChildViewById(rootView, id);
            if (titleError == null) {
                break missingId;
            }

            // The root is cast only at the end, after all lookups pass. A non-ConstraintLayout
            // root throws ClassCastException here.
            return new ItemEbookSeriesEmptyStateBinding((ConstraintLayout) rootView,
                    backToShelfButton, goToStoreButton, errorIcon, descriptionError, titleError);
        }
        // Reports the failing child by its resource name instead of its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
