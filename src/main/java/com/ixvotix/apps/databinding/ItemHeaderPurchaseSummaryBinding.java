/*
 * Binds the purchase-summary header, a FrameLayout with a single title text, to a typed field.
 * inflate builds the layout and calls bind. bind requires tvTitle to be present and throws
 * NullPointerException naming it otherwise.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemHeaderPurchaseSummaryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final MaterialTextView titleView;

    private ItemHeaderPurchaseSummaryBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialTextView titleView) {
        this.root = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Equivalent to inflate(inflater, null, false), leaving the header detached.
     */
    @NonNull
    public static ItemHeaderPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the FrameLayout itself; a non-null parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_header_purchase_summary, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderPurchaseSummaryBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id.
        int id;
        // With one required child, the only way out of this block without returning is a missing
        // tvTitle.
        missingId: {
            id = R.id.tvTitle;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new ItemHeaderPurchaseSummaryBinding((FrameLayout) rootView, titleView);
        }
        // Resolves tvTitle's id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
