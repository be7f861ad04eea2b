/*
 * Binds the views of the item_donation_supporter_vertical layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass the root
 * to bind. bind resolves ten child views by ID in a fixed order and builds the binding only when
 * every one is found; otherwise it throws a NullPointerException naming the first absent ID. The
 * root must be a ConstraintLayout, since bind casts it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDonationSupporterVerticalBinding implements ViewBinding {
    /**
     * Root returned by getRoot; kept private so it is read only through the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardViewGifted;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final AppCompatImageView ivCoin;

    @NonNull
    public final AppCompatImageView ivCrown;

    @NonNull
    public final AppCompatImageView ivDonationPlus;

    @NonNull
    public final AppCompatImageView ivGift;

    /**
     * Unlike the other image fields, this one is typed as ShapeableImageView, so the layout's view
     * with this ID must be that class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ShapeableImageView ivUserThumb;

    @NonNull
    public final AppCompatTextView tvTotalCoin;

    @NonNull
    public final AppCompatTextView tvUsername;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * is non-null.
     */
    private ItemDonationSupporterVerticalBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardViewGifted, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivCoin,
            @NonNull AppCompatImageView ivCrown, @NonNull AppCompatImageView ivDonationPlus,
            @NonNull AppCompatImageView ivGift, @NonNull ShapeableImageView ivUserThumb,
            @NonNull AppCompatTextView tvTotalCoin, @NonNull AppCompatTextView tvUsername) {
        this.rootView = rootView;
        this.cardViewGifted = cardViewGifted;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivCoin = ivCoin;
        this.ivCrown = ivCrown;
        this.ivDonationPlus = ivDonationPlus;
        this.ivGift = ivGift;
        this.ivUserThumb = ivUserThumb;
        this.tvTotalCoin = tvTotalCoin;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the inflater cannot create layout params for the root from any
     * container.
     */
    @NonNull
    public static ItemDonationSupporterVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDonationSupporterVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because with true LayoutInflater
        // returns the parent rather than the inflated layout, and bind needs the layout root;
        // passing parent still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.item_donation_supporter_vertical, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDonationSupporterVerticalBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; when a lookup fails it still names that ID, which the
        // error path reports.
        int id;
        // Leaving this labeled block means a required view was missing; success returns from
        // inside it.
        missingId: {
            id = R.id.cardViewGifted;
            // findChildViewById searches the root's descendants, not the root itself, and casts
            // the result to the declared type.
            MaterialCardView cardViewGifted = ViewBindings.findChildViewById(rootView, id);
            if (cardViewGifted != null) {
                id = R.id.guidelineLeft;
                Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
                if (guidelineLeft != null) {
                    id = R.id.guidelineRight;
                    Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineRight != null) {
                        id = R.id.ivCoin;
                        AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
                        if (ivCoin != null) {
                            id = R.id.ivCrown;
                            AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
                            if (ivCrown != null) {
                                id = R.id.ivDonationPlus;
                                AppCompatImageView ivDonationPlus = ViewBindings.findChildViewById(rootView, id);
                                if (ivDonationPlus != null) {
                                    id = R.id.ivGift;
                                    AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
                                    if (ivGift != null) {
                                        id = R.id.ivUserThumb;
                                        ShapeableImageView ivUserThumb = ViewBindings.findChildViewById(rootView, id);
                                        if (ivUserThumb != null) {
                                            id = R.id.tvTotalCoin;
                                            AppCompatTextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTotalCoin != null) {
                                                id = R.id.tvUsername;
                                                AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
                                                if (tvUsername != null) {
                                                    // All ten lookups succeeded; the cast requires the
                                                    // root to be a ConstraintLayout.
                                                    return new ItemDonationSupporterVerticalBinding((ConstraintLayout) rootView, cardViewGifted, guidelineLeft, guidelineRight, ivCoin, ivCrown, ivDonationPlus, ivGift, ivUserThumb, tvTotalCoin, tvUsername);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any nested check fails, with id still equal to the first view not
            // found.
            break missingId;
        }
        // Example: if ivGift is absent, the checks for cardViewGifted through ivDonationPlus pass
        // and id becomes R.id.ivGift. The message then ends with its full resource name, such as
        // <package>:id/ivGift.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
