/*
 * Binds the item_ebook_cover_header layout to typed fields. inflate creates the tree, and bind
 * finds the two MaterialButton children by ID and takes the root itself as container. It then
 * builds the binding or throws a NullPointerException naming the first missing ID. Both tvTitle
 * and dropdownOrderBy are typed as MaterialButton, so the layout's views with those IDs must be
 * buttons.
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
import com.google.android.material.button.MaterialButton;

public final class ItemEbookCoverHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton dropdownOrderBy;

    @NonNull
    public final MaterialButton tvTitle;

    /**
     * The parameter order puts dropdownOrderBy before container, unlike the field order; bind
     * passes its arguments in this order, so any reorder must change both.
     */
    private ItemEbookCoverHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton dropdownOrderBy, @NonNull ConstraintLayout container,
            @NonNull MaterialButton tvTitle) {
        this.rootView = rootView;
        this.dropdownOrderBy = dropdownOrderBy;
        this.container = container;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEbookCoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookCoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned; the parent, if given, still sets the
        // layout params, and attaching below needs it to be non-null.
        View root = inflater.inflate(R.layout.item_ebook_cover_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookCoverHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dropdownOrderBy;
            MaterialButton dropdownOrderBy = ViewBindings.findChildViewById(rootView, id);
            if (dropdownOrderBy == null) {
                break missingId;
            }

            // container is the root cast, not a child lookup, so it equals rootView.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            MaterialButton tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemEbookCoverHeaderBinding((ConstraintLayout) rootView, dropdownOrderBy,
                    container, tvTitle);
        }
        // Example: if tvTitle is missing, dropdownOrderBy passes, id is R.id.tvTitle, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
