/*
 * Holds typed references to the two text views of the item_info_purchase_summary layout, whose
 * root is a FrameLayout. Callers either inflate the layout through one of the inflate overloads,
 * which end in bind, or pass an already inflated view straight to bind. bind looks up each child
 * by id and throws as soon as one is absent, so every public field of a constructed instance is
 * non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoPurchaseSummaryBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView coinText;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    private ItemInfoPurchaseSummaryBinding(@NonNull FrameLayout rootLayout, @NonNull MaterialTextView coinText, @NonNull MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.coinText = coinText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemInfoPurchaseSummaryBinding bind(@NonNull View rootView) {
        // id is set to the resource id of the lookup in progress, so when a lookup returns null
        // the thrown message names exactly that view. For example, a layout with tvCoin but no
        // tvTitle fails with the resource name of tvTitle.
        int id = R.id.tvCoin;
        MaterialTextView coinTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvCoin);
        if (coinTextView != null) {
            id = R.id.tvTitle;
            MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (titleTextView != null) {
                return new ItemInfoPurchaseSummaryBinding((FrameLayout) rootView, coinTextView, titleTextView);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemInfoPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while never attaching lets the inflater build layout params from parent.
        // Attaching is then done by addView, which needs a non-null parent whenever attachToParent
        // is true.
        View view = inflater.inflate(R.layout.item_info_purchase_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
