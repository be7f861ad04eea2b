/*
 * Gives typed access to the views of the item_novel_horizontal_card layout, looked up by id and
 * without data binding. inflate inflates the layout and hands the root to bind. bind finds each
 * required child and returns the holder if every one is present. Otherwise it throws
 * NullPointerException naming the first id not found.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemNovelHorizontalCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialCheckBox checkbox;
    @NonNull
    public final AppCompatImageView commentIcon;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final AppCompatImageView chapterCountIcon;
    @NonNull
    public final TextView chapterCountStatusText;
    @NonNull
    public final AppCompatImageView lastUpdateIcon;
    @NonNull
    public final TextView lastUpdateText;
    @NonNull
    public final ImageView moreOptionIcon;
    @NonNull
    public final View hiddenView;
    /**
     * This is the root view itself cast to ConstraintLayout, not a separate child lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final View selectedView;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleWriterText;
    @NonNull
    public final TextView writerNameText;

    private ItemNovelHorizontalCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checkbox,
                                           @NonNull AppCompatImageView commentIcon, @NonNull TextView commentCountText, @NonNull AppCompatImageView chapterCountIcon,
                                           @NonNull TextView chapterCountStatusText, @NonNull AppCompatImageView lastUpdateIcon, @NonNull TextView lastUpdateText,
                                           @NonNull ImageView moreOptionIcon, @NonNull View hiddenView, @NonNull ConstraintLayout rootContainer,
                                           @NonNull View selectedView, @NonNull TextView categoryText, @NonNull ImageView thumbnail, @NonNull TextView titleText,
                                           @NonNull TextView titleWriterText, @NonNull TextView writerNameText) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.commentIcon = commentIcon;
        this.commentCountText = commentCountText;
        this.chapterCountIcon = chapterCountIcon;
        this.chapterCountStatusText = chapterCountStatusText;
        this.lastUpdateIcon = lastUpdateIcon;
        this.lastUpdateText = lastUpdateText;
        this.moreOptionIcon = moreOptionIcon;
        this.hiddenView = hiddenView;
        this.rootContainer = rootContainer;
        this.selectedView = selectedView;
        this.categoryText = categoryText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.titleWriterText = titleWriterText;
        this.writerNameText = writerNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNovelHorizontalCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNovelHorizontalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater is always called with attachToRoot false, so it returns the layout root
        // rather than the parent, and bind can search from it. When attachToParent is true the
        // root is added by hand, so parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_novel_horizontal_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNovelHorizontalCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, then breaks out of this labeled block if the view is
        // absent. After the break, id still holds the first missing view's id, so the order of the
        // checks decides which id is reported.
        missingId: {
            id = R.id.checkbox;
            // findChildViewById searches the descendants of rootView.
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.ivComment;
            AppCompatImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.ivCountChapter;
            AppCompatImageView chapterCountIcon = ViewBindings.findChildViewById(rootView, id);
            if (chapterCountIcon == null) {
                break missingId;
            }

            id = R.id.ivLastUpdate;
            AppCompatImageView lastUpdateIcon = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdateIcon == null) {
                break missingId;
            }

            id = R.id.ivMoreOption;
            ImageView moreOptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionIcon == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // If the layout root is not a ConstraintLayout, this cast throws ClassCastException
            // before any later lookup runs.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.tvCategory;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.tvCountChapterAndStatus;
            TextView chapterCountStatusText = ViewBindings.findChildViewById(rootView, id);
            if (chapterCountStatusText == null) {
                break missingId;
            }

            id = R.id.tvCountComment;
            TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.tvLastUpdate;
            TextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdateText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvTitleWriter;
            TextView titleWriterText = ViewBindings.findChildViewById(rootView, id);
            if (titleWriterText == null) {
                break missingId;
            }

            id = R.id.tvWriterName;
            TextView writerNameText = ViewBindings.findChildViewById(rootView, id);
            if (writerNameText == null) {
                break missingId;
            }

            id = R.id.viewHide;
            View hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
                break missingId;
            }

            id = R.id.viewSelected;
            View selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            // This is reached only when all 15 child lookups succeeded. The arguments are
            // positional and follow the constructor's order, not the lookup order.
            return new ItemNovelHorizontalCardBinding((ConstraintLayout) rootView, checkbox, commentIcon,
                    commentCountText, chapterCountIcon, chapterCountStatusText, lastUpdateIcon, lastUpdateText,
                    moreOptionIcon, hiddenView, rootContainer, selectedView, categoryText, thumbnail, titleText,
                    titleWriterText, writerNameText);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a layout
        // without ivThumbnail yields a message ending in ":id/ivThumbnail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
