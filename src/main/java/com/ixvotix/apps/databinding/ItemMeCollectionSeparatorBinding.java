/*
 * Gives typed access to three text views of the item_me_collection_separator layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and end in bind. bind finds the
 * children by id in a set order and throws on the first one missing, so the fields of any
 * constructed instance are non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMeCollectionSeparatorBinding implements ViewBinding {

    /**
     * Found by tvCreate.
     */
    @NonNull
    public final TextView createText;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found by tvTitleCollectionSeparator.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found by tvTotalCollection.
     */
    @NonNull
    public final TextView totalText;

    private ItemMeCollectionSeparatorBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView createText, @NonNull TextView titleText, @NonNull TextView totalText) {
        this.rootLayout = rootLayout;
        this.createText = createText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @NonNull
    public static ItemMeCollectionSeparatorBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If tvCreate and tvTitleCollectionSeparator are found
        // but tvTotalCollection is not, the message names tvTotalCollection.
        int id = R.id.tvCreate;
        TextView createText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCreate);
        if (createText != null) {
            id = R.id.tvTitleCollectionSeparator;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleCollectionSeparator);
            if (titleText != null) {
                id = R.id.tvTotalCollection;
                TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalCollection);
                if (totalText != null) {
                    // The root is cast last, so a layout with the wrong root type passes every
                    // lookup and then fails with ClassCastException.
                    return new ItemMeCollectionSeparatorBinding((ConstraintLayout) rootView, createText, titleText, totalText);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMeCollectionSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeCollectionSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but not attaching lets the inflater build layout params from parent.
        // Attachment then comes from addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_me_collection_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
