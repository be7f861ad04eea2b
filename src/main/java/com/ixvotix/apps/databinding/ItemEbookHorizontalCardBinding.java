/*
 * Binds the item_ebook_horizontal_card layout to typed fields for its five image views, its seven
 * text views and the root. inflate builds the view tree, and bind checks the twelve IDs one by
 * one, taking the root itself as container. It builds the binding only when each view is found and
 * reports the first absent ID in a NullPointerException. Fields typed as ImageView or TextView
 * accept any subclass in the layout, while the AppCompatImageView and MaterialTextView fields need
 * those classes or their subclasses.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEbookHorizontalCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind fills it by casting the root rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivCountChapter;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final AppCompatImageView ivLastUpdate;

    @NonNull
    public final ImageView ivMoreOption;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCountChapterAndStatus;

    @NonNull
    public final TextView tvLastUpdate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleWriter;

    /**
     * The only text field typed MaterialTextView; the others are plain TextView.
     */
    @NonNull
    public final MaterialTextView tvUpdateBadge;

    @NonNull
    public final TextView tvWriterName;

    /**
     * container sits between ivThumbnail and tvCategory in this parameter list, and bind passes it
     * in that slot, so changing the order here means changing the call in bind too.
     */
    private ItemEbookHorizontalCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivCountChapter, @NonNull ImageView ivDownload,
            @NonNull AppCompatImageView ivLastUpdate, @NonNull ImageView ivMoreOption,
            @NonNull ImageView ivThumbnail, @NonNull ConstraintLayout container,
            @NonNull TextView tvCategory, @NonNull TextView tvCountChapterAndStatus,
            @NonNull TextView tvLastUpdate, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleWriter, @NonNull MaterialTextView tvUpdateBadge,
            @NonNull TextView tvWriterName) {
        this.rootView = rootView;
        this.ivCountChapter = ivCountChapter;
        this.ivDownload = ivDownload;
        this.ivLastUpdate = ivLastUpdate;
        this.ivMoreOption = ivMoreOption;
        this.ivThumbnail = ivThumbnail;
        this.container = container;
        this.tvCategory = tvCategory;
        this.tvCountChapterAndStatus = tvCountChapterAndStatus;
        this.tvLastUpdate = tvLastUpdate;
        this.tvTitle = tvTitle;
        this.tvTitleWriter = tvTitleWriter;
        this.tvUpdateBadge = tvUpdateBadge;
        this.tvWriterName = tvWriterName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEbookHorizontalCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater cannot build layout params for the root from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookHorizontalCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root rather than the parent, which bind needs;
        // attaching is done below and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ebook_horizontal_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookHorizontalCardBinding bind(@NonNull View rootView) {
        // Keeps the current ID so the error path can report which view was missing.
        int id;
        missingId: {
            // Checks run through the image views first, then the text views; the order decides
            // only which ID is named when several are absent.
            id = R.id.ivCountChapter;
            AppCompatImageView ivCountChapter = ViewBindings.findChildViewById(rootView, id);
            if (ivCountChapter == null) {
                break missingId;
            }

            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.ivLastUpdate;
            AppCompatImageView ivLastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivLastUpdate == null) {
                break missingId;
            }

            id = R.id.ivMoreOption;
            ImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreOption == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            // There is no null check here because the root itself is container; the cast throws
            // ClassCastException for any other root type.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvCountChapterAndStatus;
            TextView tvCountChapterAndStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCountChapterAndStatus == null) {
                break missingId;
            }

            id = R.id.tvLastUpdate;
            TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvLastUpdate == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleWriter;
            TextView tvTitleWriter = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWriter == null) {
                break missingId;
            }

            // findChildViewById casts to the declared type, so a plain TextView with this ID would
            // throw ClassCastException rather than reach the break.
            id = R.id.tvUpdateBadge;
            MaterialTextView tvUpdateBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateBadge == null) {
                break missingId;
            }

            id = R.id.tvWriterName;
            TextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
            if (tvWriterName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed.
            return new ItemEbookHorizontalCardBinding((ConstraintLayout) rootView, ivCountChapter,
                    ivDownload, ivLastUpdate, ivMoreOption, ivThumbnail, container, tvCategory,
                    tvCountChapterAndStatus, tvLastUpdate, tvTitle, tvTitleWriter, tvUpdateBadge,
                    tvWriterName);
        }
        // Example: if only ivMoreOption is missing, the first three checks pass and the fourth
        // breaks with id set to R.id.ivMoreOption. The message then ends with its resource name,
        // such as <package>:id/ivMoreOption.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
