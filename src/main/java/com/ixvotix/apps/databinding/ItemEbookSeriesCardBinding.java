/*
 * Binds the item_ebook_series_card layout, a MaterialCardView containing a read-more button, a
 * cover image, a right guideline, a more-option icon, an inner ConstraintLayout and a title text.
 * inflate produces the card and passes it to bind. bind resolves the six children in a fixed order
 * and casts the root, which is exposed both as root and as rootCard. A missing child raises a
 * NullPointerException with that child's resource name, and no binding is created.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEbookSeriesCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final MaterialButton btnReadMoreEBook;

    /**
     * Bound from the id cardViewEbookCover even though the view is a ShapeableImageView, not a
     * card.
     */
    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final MaterialCardView rootCard;

    /**
     * Bound from the id guidelineRight. The field name reverses the words.
     */
    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final AppCompatImageView ivMoreOption;

    /**
     * This is a nested ConstraintLayout found by id, not the root. The root of this layout is the
     * MaterialCardView.
     */
    @NonNull
    public final ConstraintLayout layoutNovelEbook;

    @NonNull
    public final AppCompatTextView tvEbookItemTitle;

    private ItemEbookSeriesCardBinding(@NonNull MaterialCardView root,
            @NonNull MaterialButton btnReadMoreEBook, @NonNull ShapeableImageView cover,
            @NonNull MaterialCardView rootCard, @NonNull Guideline rightGuideline,
            @NonNull AppCompatImageView ivMoreOption, @NonNull ConstraintLayout layoutNovelEbook,
            @NonNull AppCompatTextView tvEbookItemTitle) {
        this.root = root;
        this.btnReadMoreEBook = btnReadMoreEBook;
        this.cover = cover;
        this.rootCard = rootCard;
        this.rightGuideline = rightGuideline;
        this.ivMoreOption = ivMoreOption;
        this.layoutNovelEbook = layoutNovelEbook;
        this.tvEbookItemTitle = tvEbookItemTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemEbookSeriesCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params, and attachment follows the flag
        // below. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_ebook_series_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookSeriesCardBinding bind(@NonNull View rootView) {
        int id;
        // Order is btnReadMoreEBook, cardViewEbookCover, the root cast, guidelineRight,
        // ivMoreOption, layoutNovelEbook, tvEbookItemTitle. Only the first missing id is reported.
        missingId: {
            id = R.id.btnReadMoreEBook;
            MaterialButton btnReadMoreEBook = ViewBindings.findChildViewById(rootView, id);
            if (btnReadMoreEBook == null) {
                break missingId;
            }

            id = R.id.cardViewEbookCover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Placed between lookups, this cast runs only after the first two children were found.
            // A non-card root then throws ClassCastException.
            MaterialCardView rootCard = (MaterialCardView) rootView;

            id = R.id.guidelineRight;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.ivMoreOption;
            AppCompatImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreOption == null) {
                break missingId;
            }

            id = R.id.layoutNovelEbook;
            ConstraintLayout layoutNovelEbook = ViewBindings.findChildViewById(rootView, id);
            if (layoutNovelEbook == null) {
                break missingId;
            }

            id = R.id.tvEbookItemTitle;
            AppCompatTextView tvEbookItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEbookItemTitle == null) {
                break missingId;
            }

            return new ItemEbookSeriesCardBinding((MaterialCardView) rootView, btnReadMoreEBook,
                    cover, rootCard, rightGuideline, ivMoreOption, layoutNovelEbook,
                    tvEbookItemTitle);
        }
        // Maps the failed id to its resource name. For example, a missing ivMoreOption is reported
        // by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
