/*
 * Binds a profile thumbnail layout: a ConstraintLayout root with a ShapeableImageView for the user
 * image and a MaterialTextView for the position. bind resolves the two children by id and
 * constructs the instance only when both exist; each inflate overload inflates the layout and
 * passes its root to bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentProfileThumbnailWithPositionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivUserThumbnail;

    @NonNull
    public final MaterialTextView tvPosition;

    private ComponentProfileThumbnailWithPositionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivUserThumbnail, @NonNull MaterialTextView tvPosition) {
        this.rootView = rootView;
        this.ivUserThumbnail = ivUserThumbnail;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentProfileThumbnailWithPositionBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, reported below.
        int id;
        // The thumbnail is looked up first, so a layout lacking both views reports only
        // R.id.ivUserThumbnail.
        missingId: {
            id = R.id.ivUserThumbnail;
            ShapeableImageView ivUserThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivUserThumbnail == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            MaterialTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            // The root cast is checked last; a root that is not a ConstraintLayout throws
            // ClassCastException after both children were found.
            return new ComponentProfileThumbnailWithPositionBinding((ConstraintLayout) rootView,
                    ivUserThumbnail, tvPosition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComponentProfileThumbnailWithPositionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentProfileThumbnailWithPositionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false. Attaching is done below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.component_profile_thumbnail_with_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
