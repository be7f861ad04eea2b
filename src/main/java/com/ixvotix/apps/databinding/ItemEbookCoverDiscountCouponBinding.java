/*
 * Wraps the item_ebook_cover_discount_coupon layout, whose root is itself a ComponentCouponView,
 * in a ViewBinding with no child lookups. bind checks the root for null and casts it, so
 * couponView and getRoot return the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;
import com.ixvotix.library.ui.ComponentCouponView;

public final class ItemEbookCoverDiscountCouponBinding implements ViewBinding {
    @NonNull
    private final ComponentCouponView rootView;

    @NonNull
    public final ComponentCouponView couponView;

    private ItemEbookCoverDiscountCouponBinding(@NonNull ComponentCouponView rootView,
            @NonNull ComponentCouponView couponView) {
        this.rootView = rootView;
        this.couponView = couponView;
    }

    @Override
    @NonNull
    public ComponentCouponView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEbookCoverDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookCoverDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the coupon view as the returned value; it is attached by hand when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ebook_cover_discount_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookCoverDiscountCouponBinding bind(@NonNull View rootView) {
        // Explicit check despite @NonNull: a null root throws here with the message rootView
        // rather than producing a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other type.
        ComponentCouponView couponView = (ComponentCouponView) rootView;

        return new ItemEbookCoverDiscountCouponBinding((ComponentCouponView) rootView, couponView);
    }
}
