/*
 * Wraps the item_ebook_series_small_empty layout, which binds no child views. The binding holds
 * only the root ConstraintLayout. inflate builds the view and bind just checks it and casts it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ItemEbookSeriesSmallEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private ItemEbookSeriesSmallEmptyBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEbookSeriesSmallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookSeriesSmallEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only shapes layout params, and attaching follows
        // the flag. A true flag with a null parent throws.
        View root = inflater.inflate(R.layout.item_ebook_series_small_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookSeriesSmallEmptyBinding bind(@NonNull View rootView) {
        // A null root is rejected here. Without this check the cast below would let null through
        // and the binding would hold a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout. There are no
        // ids to look up, so no other failure path exists.
        return new ItemEbookSeriesSmallEmptyBinding((ConstraintLayout) rootView);
    }
}
