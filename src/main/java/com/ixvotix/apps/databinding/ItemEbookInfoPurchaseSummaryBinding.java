/*
 * Gives typed access to the item_ebook_info_purchase_summary layout: three guidelines, a coin
 * icon, a thumbnail, publisher and writer-name concat components, current and original price, and
 * a title. inflate creates the tree and always ends in bind. bind resolves all ten child views in
 * a fixed order before anything is built. A single missing child aborts the whole binding, so no
 * partly filled instance ever exists. The root doubles as the rootLayout field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.TextViewConcatComponent;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEbookInfoPurchaseSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView coin;

    /**
     * The three guideline fields are held only so callers can read or move the layout's
     * positioning lines; the layout draws nothing for them.
     */
    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ShapeableImageView thumb;

    /**
     * This is the same object as root, kept public because root itself is private behind getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView price;

    @NonNull
    public final MaterialTextView priceOriginal;

    /**
     * TextViewConcatComponent is a type from this app. The binding only stores it and does not
     * rely on anything beyond its being a View with the tvConcatPublisher id.
     */
    @NonNull
    public final TextViewConcatComponent publisher;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final TextViewConcatComponent writerName;

    /**
     * The parameter order follows the lookup order in bind, not the order in which the fields are
     * declared, so a new view must be inserted in the same position in both places.
     */
    private ItemEbookInfoPurchaseSummaryBinding(@NonNull ConstraintLayout root,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop, @NonNull AppCompatImageView coin,
            @NonNull ShapeableImageView thumb, @NonNull ConstraintLayout rootLayout,
            @NonNull TextViewConcatComponent publisher, @NonNull TextViewConcatComponent writerName,
            @NonNull MaterialTextView price, @NonNull MaterialTextView priceOriginal,
            @NonNull MaterialTextView title) {
        this.root = root;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.coin = coin;
        this.thumb = thumb;
        this.rootLayout = rootLayout;
        this.publisher = publisher;
        this.writerName = writerName;
        this.price = price;
        this.priceOriginal = priceOriginal;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEbookInfoPurchaseSummaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookInfoPurchaseSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToParent is false lets the inflater size the root for
        // that container without adding it. The caller's flag alone decides attachment below, and
        // a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ebook_info_purchase_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookInfoPurchaseSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order guidelineEnd, guidelineStart, guidelineTop, ivCoin, ivThumb,
        // then the text views. If both ivCoin and tvTitle are absent, id is left at ivCoin and
        // only that name reaches the message.
        missingId: {
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            AppCompatImageView coin = ViewBindings.findChildViewById(rootView, id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvConcatPublisher;
            TextViewConcatComponent publisher = ViewBindings.findChildViewById(rootView, id);
            if (publisher == null) {
                break missingId;
            }

            id = R.id.tvConcatWriterName;
            TextViewConcatComponent writerName = ViewBindings.findChildViewById(rootView, id);
            if (writerName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tvPriceOriginal;
            MaterialTextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (priceOriginal == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemEbookInfoPurchaseSummaryBinding((ConstraintLayout) rootView, guidelineEnd,
                    guidelineStart, guidelineTop, coin, thumb, rootLayout, publisher, writerName,
                    price, priceOriginal, title);
        }
        // Only reached through a break. getResourceName turns the last id set above into a
        // readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
