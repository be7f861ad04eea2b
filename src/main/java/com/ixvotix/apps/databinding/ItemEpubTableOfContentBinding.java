/*
 * Ties the views of one table-of-contents row layout to typed fields. Either inflate method builds
 * the layout and passes its root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent. A successful bind yields a holder whose final fields
 * point at the views of that one tree.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEpubTableOfContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Chip chip;

    /**
     * rootLayout comes from no child lookup: bind fills it with the root view itself, so it is the
     * same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View selectedView;

    @NonNull
    public final MaterialTextView chapterNameView;

    private ItemEpubTableOfContentBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip,
            @NonNull ConstraintLayout rootLayout, @NonNull View selectedView,
            @NonNull MaterialTextView chapterNameView) {
        this.root = rootView;
        this.chip = chip;
        this.rootLayout = rootLayout;
        this.selectedView = selectedView;
        this.chapterNameView = chapterNameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until it is
     * added somewhere.
     */
    @NonNull
    public static ItemEpubTableOfContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpubTableOfContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, while a
        // non-null parent still supplies matching layout params; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.item_epub_table_of_content, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView is invoked on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpubTableOfContentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id.
        int id;
        // Each failed lookup breaks here with id still holding that view's id, so the code after
        // the block reports the first missing view; e.g. if chip exists but selectedView does not,
        // the message names selectedView.
        missingId: {
            id = R.id.chip;
            Chip chip = ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }

            // Casts the root directly; a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.selectedView;
            View selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            id = R.id.tvChapterNameItemEpubTableOfContent;
            MaterialTextView chapterNameView = ViewBindings.findChildViewById(rootView, id);
            if (chapterNameView == null) {
                break missingId;
            }

            return new ItemEpubTableOfContentBinding((ConstraintLayout) rootView, chip, rootLayout,
                    selectedView, chapterNameView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
