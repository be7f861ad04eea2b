/*
 * Gives typed access to the favourite-list separator header: a ConstraintLayout with a title text
 * and a total-count text. inflate builds the views and bind resolves the two TextViews by id,
 * title then total. bind throws with the resource name of the first one not found, so a returned
 * binding has every field set.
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

public final class ItemFavoriteSeparatorHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found by id tvTitleCollectionSeparator, the first lookup in bind.
     */
    @NonNull
    public final TextView titleCollectionSeparatorView;

    /**
     * Found by id tvTotalCollection; bind checks it only after the title view was found.
     */
    @NonNull
    public final TextView totalCollectionView;

    private ItemFavoriteSeparatorHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleCollectionSeparatorView,
            @NonNull TextView totalCollectionView) {
        this.root = rootView;
        this.titleCollectionSeparatorView = titleCollectionSeparatorView;
        this.totalCollectionView = totalCollectionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): the header is returned detached.
     */
    @NonNull
    public static ItemFavoriteSeparatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoriteSeparatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attachToRoot stays false so the
        // header root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.item_favorite_separator_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoriteSeparatorHeaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id.
        int id;
        // A break out of this block leaves the id of the missing view in id, and the lines after
        // the block use it for the message.
        missingId: {
            id = R.id.tvTitleCollectionSeparator;
            TextView titleCollectionSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (titleCollectionSeparatorView == null) {
                break missingId;
            }

            id = R.id.tvTotalCollection;
            TextView totalCollectionView = ViewBindings.findChildViewById(rootView, id);
            if (totalCollectionView == null) {
                break missingId;
            }

            return new ItemFavoriteSeparatorHeaderBinding((ConstraintLayout) rootView,
                    titleCollectionSeparatorView, totalCollectionView);
        }
        // Converts the numeric id to its resource name; e.g. a layout without tvTotalCollection
        // yields a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
