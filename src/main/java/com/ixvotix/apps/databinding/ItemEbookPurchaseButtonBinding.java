/*
 * Binds the item_ebook_purchase_button layout, whose root is a MaterialCardView holding four text
 * views: a title, the price, a second price text next to it, and the original price. inflate wraps
 * the inflater and hands the new root to bind. bind casts the root first and then resolves each
 * text view by id. It throws a NullPointerException naming the first absent view, so a layout edit
 * that drops an id shows up on the first bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEbookPurchaseButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    /**
     * This is the same card as root, exposed publicly so callers can style or click the whole
     * button.
     */
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final MaterialTextView price;

    @NonNull
    public final MaterialTextView priceBaht;

    @NonNull
    public final MaterialTextView priceOriginal;

    @NonNull
    public final MaterialTextView titlePurchaseNovel;

    private ItemEbookPurchaseButtonBinding(@NonNull MaterialCardView root,
            @NonNull MaterialCardView rootCard, @NonNull MaterialTextView price,
            @NonNull MaterialTextView priceBaht, @NonNull MaterialTextView priceOriginal,
            @NonNull MaterialTextView titlePurchaseNovel) {
        this.root = root;
        this.rootCard = rootCard;
        this.price = price;
        this.priceBaht = priceBaht;
        this.priceOriginal = priceOriginal;
        this.titlePurchaseNovel = titlePurchaseNovel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemEbookPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attachment to the flag check below. The parent only supplies layout params,
        // and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_ebook_purchase_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookPurchaseButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any id is set, so a root of the wrong type throws
            // ClassCastException before any lookup runs. The break paths are only reached after id
            // has a value.
            MaterialCardView rootCard = (MaterialCardView) rootView;

            // Ids are checked in the order tvPrice, tvPriceBaht, tvPriceOriginal,
            // tvTitlePurchaseNovel, and the first one missing stops the search.
            id = R.id.tvPrice;
            MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tvPriceBaht;
            MaterialTextView priceBaht = ViewBindings.findChildViewById(rootView, id);
            if (priceBaht == null) {
                break missingId;
            }

            id = R.id.tvPriceOriginal;
            MaterialTextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (priceOriginal == null) {
                break missingId;
            }

            id = R.id.tvTitlePurchaseNovel;
            MaterialTextView titlePurchaseNovel = ViewBindings.findChildViewById(rootView, id);
            if (titlePurchaseNovel == null) {
                break missingId;
            }

            return new ItemEbookPurchaseButtonBinding((MaterialCardView) rootView, rootCard, price,
                    priceBaht, priceOriginal, titlePurchaseNovel);
        }
        // Converts the id stored by the failed step into its resource name, so the message reads
        // as a layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
