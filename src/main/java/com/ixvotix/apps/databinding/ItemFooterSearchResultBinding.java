/*
 * Binds the search-result footer, a ConstraintLayout with a title and a description text, to typed
 * fields. inflate creates the views and calls bind. bind looks up tvDescription and then tvTitle
 * and throws with the resource name of the first one absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemFooterSearchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialTextView descriptionView;

    @NonNull
    public final MaterialTextView titleView;

    private ItemFooterSearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView descriptionView, @NonNull MaterialTextView titleView) {
        this.root = rootView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns a detached footer; no parent is involved.
     */
    @NonNull
    public static ItemFooterSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFooterSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the footer root; a supplied parent only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.item_footer_search_result, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFooterSearchResultBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id.
        int id;
        // Description is checked before title, so a layout lacking both reports tvDescription.
        missingId: {
            id = R.id.tvDescription;
            MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Casting a root that is not a ConstraintLayout throws ClassCastException, not the
            // missing-view error.
            return new ItemFooterSearchResultBinding((ConstraintLayout) rootView, descriptionView,
                    titleView);
        }
        // The id left from the failed lookup is turned into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
