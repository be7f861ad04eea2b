/*
 * Binds the favourite-collection list header, a ConstraintLayout with a create text and a title
 * text, to typed fields. inflate builds it and calls bind. bind finds tvCreate and then tvTitle by
 * id and throws with the name of the first one absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemHeaderCollectionFavoriteListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up by id tvCreate; this TextView is checked before the title.
     */
    @NonNull
    public final TextView createView;

    @NonNull
    public final TextView titleView;

    private ItemHeaderCollectionFavoriteListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView createView, @NonNull TextView titleView) {
        this.root = rootView;
        this.createView = createView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Detached variant: no parent, nothing added.
     */
    @NonNull
    public static ItemHeaderCollectionFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderCollectionFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the header root as the returned view; the parent, if any, is
        // only used for layout params.
        View root = inflater.inflate(R.layout.item_header_collection_favorite_list, parent, false);
        // Passing true with a null parent fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderCollectionFavoriteListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id.
        int id;
        // Each break leaves id set to the view that was not found, so the message after the block
        // names it.
        missingId: {
            id = R.id.tvCreate;
            TextView createView = ViewBindings.findChildViewById(rootView, id);
            if (createView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ItemHeaderCollectionFavoriteListBinding((ConstraintLayout) rootView,
                    createView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
