/*
 * Holds direct references to the views of the read-bookmark card layout, found once by id so
 * callers reach them without repeated lookups. Each inflate overload inflates the layout and
 * passes its root to bind. bind looks up each required child in a fixed order and either builds
 * the holder or throws naming the first id it could not find. The root must be a ConstraintLayout,
 * and it is exposed both through getRoot and through the main field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReadBookmarkCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialCheckBox checkBox;

    public final Guideline guidelineRight;

    public final AppCompatImageView ivChapter;

    public final AppCompatImageView ivLastUpdate;

    public final ImageView ivThumbnail;

    /**
     * Same object as rootView; bind casts the root instead of looking up a child.
     */
    public final ConstraintLayout main;

    public final TextView tvChapter;

    public final TextView tvLastUpdate;

    public final TextView tvTitle;

    public final TextView tvTitleWriter;

    public final TextView tvWriterName;

    public final View viewHide;

    public final View viewSelected;

    private ItemReadBookmarkCardBinding(ConstraintLayout rootView,
            MaterialCheckBox checkBox, Guideline guidelineRight,
            AppCompatImageView ivChapter, AppCompatImageView ivLastUpdate,
            ImageView ivThumbnail, ConstraintLayout main,
            TextView tvChapter, TextView tvLastUpdate, TextView tvTitle,
            TextView tvTitleWriter, TextView tvWriterName, View viewHide,
            View viewSelected) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.guidelineRight = guidelineRight;
        this.ivChapter = ivChapter;
        this.ivLastUpdate = ivLastUpdate;
        this.ivThumbnail = ivThumbnail;
        this.main = main;
        this.tvChapter = tvChapter;
        this.tvLastUpdate = tvLastUpdate;
        this.tvTitle = tvTitle;
        this.tvTitleWriter = tvTitleWriter;
        this.tvWriterName = tvWriterName;
        this.viewHide = viewHide;
        this.viewSelected = viewSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container.
     */
    public static ItemReadBookmarkCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReadBookmarkCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root itself when asked, so bind always
        // receives the card root and not the parent. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_read_bookmark_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReadBookmarkCardBinding bind(View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        missingId: {
            // The resource id is checkbox in lower case, while the field is checkBox.
            id = R.id.checkbox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.ivChapter;
            AppCompatImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
            if (ivChapter == null) {
                break missingId;
            }

            id = R.id.ivLastUpdate;
            AppCompatImageView ivLastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivLastUpdate == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            // The root is cast without a lookup, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tvChapter;
            TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
            if (tvChapter == null) {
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

            id = R.id.tvWriterName;
            TextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
            if (tvWriterName == null) {
                break missingId;
            }

            id = R.id.viewHide;
            View viewHide = ViewBindings.findChildViewById(rootView, id);
            if (viewHide == null) {
                break missingId;
            }

            id = R.id.viewSelected;
            View viewSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSelected == null) {
                break missingId;
            }

            return new ItemReadBookmarkCardBinding((ConstraintLayout) rootView, checkBox,
                    guidelineRight, ivChapter, ivLastUpdate, ivThumbnail, main, tvChapter,
                    tvLastUpdate, tvTitle, tvTitleWriter, tvWriterName, viewHide, viewSelected);
        }
        // Turns the numeric id into its resource name so the failure message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException naming the first view not found; later ids
        // are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
