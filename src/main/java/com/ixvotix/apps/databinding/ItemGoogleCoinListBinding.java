/*
 * Binds one coin-purchase list row to typed fields inside a ConstraintLayout root. The fields are
 * a purchase button, a view with id buttonPurchase, four guidelines, the coin image, three text
 * views and a line view. inflate builds the row and passes its root to bind. bind checks the
 * eleven child ids one by one in field order and throws on the first one missing, so a returned
 * binding has every field non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ItemGoogleCoinListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton purchaseCoinButton;

    /**
     * Plain View looked up by id buttonPurchase, separate from purchaseCoinButton, which comes
     * from btnPurchaseCoin.
     */
    @NonNull
    public final View buttonPurchaseView;

    /**
     * Guidelines are invisible ConstraintLayout anchors, yet they are still required, so a layout
     * without one fails bind.
     */
    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    /**
     * Filled from id guidelinetop, whose spelling differs in case from the field name.
     */
    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView coinImage;

    @NonNull
    public final TextView bonusCoinView;

    @NonNull
    public final TextView coinView;

    @NonNull
    public final TextView priceView;

    /**
     * Looked up by id viewLine, the last check in bind.
     */
    @NonNull
    public final View viewLine;

    private ItemGoogleCoinListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton purchaseCoinButton, @NonNull View buttonPurchaseView,
            @NonNull Guideline guideline4, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
            @NonNull ImageView coinImage, @NonNull TextView bonusCoinView,
            @NonNull TextView coinView, @NonNull TextView priceView, @NonNull View viewLine) {
        this.root = rootView;
        this.purchaseCoinButton = purchaseCoinButton;
        this.buttonPurchaseView = buttonPurchaseView;
        this.guideline4 = guideline4;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.coinImage = coinImage;
        this.bonusCoinView = bonusCoinView;
        this.coinView = coinView;
        this.priceView = priceView;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Detached inflation with no parent.
     */
    @NonNull
    public static ItemGoogleCoinListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoogleCoinListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row root is returned; a given parent only provides
        // layout params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.item_google_coin_list, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoogleCoinListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id.
        int id;
        // All eleven lookups share id, and whichever fails first leaves its id here for the error
        // path; e.g. a missing ivCoin is reported even if tvPrice is also missing, because ivCoin
        // is checked earlier.
        missingId: {
            id = R.id.btnPurchaseCoin;
            MaterialButton purchaseCoinButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseCoinButton == null) {
                break missingId;
            }

            id = R.id.buttonPurchase;
            View buttonPurchaseView = ViewBindings.findChildViewById(rootView, id);
            if (buttonPurchaseView == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guidelinetop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.tvBonusCoin;
            TextView bonusCoinView = ViewBindings.findChildViewById(rootView, id);
            if (bonusCoinView == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            TextView coinView = ViewBindings.findChildViewById(rootView, id);
            if (coinView == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters; swapping two same-typed
            // arguments, such as two guidelines or two text views, still compiles but binds the
            // wrong views.
            return new ItemGoogleCoinListBinding((ConstraintLayout) rootView, purchaseCoinButton,
                    buttonPurchaseView, guideline4, guidelineLeft, guidelineRight, guidelineTop,
                    coinImage, bonusCoinView, coinView, priceView, viewLine);
        }
        // Maps the numeric id of the failed lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
