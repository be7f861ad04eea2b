/*
 * Holds direct references to the views of the item_ebook_horizontal_card_primary layout, so
 * callers can reach the thumbnail, title, order text and accessibility status without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id and throws a NullPointerException that names the first view it cannot find.
 * bind can also be called alone on a view inflated elsewhere. An instance can only come from bind,
 * because the constructor is private and every field is final.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEbookHorizontalCardPrimaryBinding implements ViewBinding {
    /**
     * This is the same ConstraintLayout object as rootLayout, and getRoot returns it to satisfy
     * ViewBinding.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialTextView accessibilityStatus;

    @NonNull
    public final AppCompatTextView bookOrder;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView ebookTitle;

    @NonNull
    public final ShapeableImageView thumb;

    private ItemEbookHorizontalCardPrimaryBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView thumb, @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView accessibilityStatus, @NonNull AppCompatTextView bookOrder,
            @NonNull MaterialTextView ebookTitle) {
        this.root = root;
        this.thumb = thumb;
        this.rootLayout = rootLayout;
        this.accessibilityStatus = accessibilityStatus;
        this.bookOrder = bookOrder;
        this.ebookTitle = ebookTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEbookHorizontalCardPrimaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookHorizontalCardPrimaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, while
        // false keeps it detached so that attaching is decided just below. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_ebook_horizontal_card_primary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookHorizontalCardPrimaryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching. A break out of this labeled block therefore
        // leaves id holding the first view that was not found, and all later lookups are skipped.
        missingId: {
            id = R.id.ivThumb;
            ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            // The root needs no lookup. The cast throws ClassCastException if the view passed in
            // is not a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvAccessibilityStatus;
            MaterialTextView accessibilityStatus = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityStatus == null) {
                break missingId;
            }

            id = R.id.tvBookOrder;
            AppCompatTextView bookOrder = ViewBindings.findChildViewById(rootView, id);
            if (bookOrder == null) {
                break missingId;
            }

            id = R.id.tvEbookTitle;
            MaterialTextView ebookTitle = ViewBindings.findChildViewById(rootView, id);
            if (ebookTitle == null) {
                break missingId;
            }

            return new ItemEbookHorizontalCardPrimaryBinding((ConstraintLayout) rootView, thumb,
                    rootLayout, accessibilityStatus, bookOrder, ebookTitle);
        }
        // Turns the numeric id into its resource name. For example, a missing tvEbookTitle gives a
        // message ending in id/tvEbookTitle rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
