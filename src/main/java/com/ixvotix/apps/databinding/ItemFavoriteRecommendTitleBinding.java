/*
 * Binds a section-title row, a ConstraintLayout holding a see-more button and a title text, to
 * typed fields. Both inflate overloads end in bind, which finds the button and then the title by
 * id. It throws NullPointerException naming whichever is first missing; otherwise it returns a
 * holder whose root is the inflated layout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ItemFavoriteRecommendTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton seeMoreButton;

    @NonNull
    public final AppCompatTextView titleView;

    private ItemFavoriteRecommendTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton seeMoreButton, @NonNull AppCompatTextView titleView) {
        this.root = rootView;
        this.seeMoreButton = seeMoreButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Detached inflation, equal to calling the three-argument form with a null parent and no
     * attach.
     */
    @NonNull
    public static ItemFavoriteRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoriteRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned root is the row itself; attaching, if
        // asked, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.item_favorite_recommend_title, parent, false);
        // A true flag with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoriteRecommendTitleBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id.
        int id;
        // Lookups run button first, so a layout lacking both views reports btnSeeMore.
        missingId: {
            id = R.id.btnSeeMore;
            MaterialButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemFavoriteRecommendTitleBinding((ConstraintLayout) rootView, seeMoreButton,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
