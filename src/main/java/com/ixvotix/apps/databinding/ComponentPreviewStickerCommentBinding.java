/*
 * Binds a small sticker preview layout: a RelativeLayout root, an image view for the sticker and a
 * view with the close-button id. bind looks up both children by id and builds the instance only if
 * both exist; the inflate overloads inflate the layout and delegate to bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentPreviewStickerCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View buttonCloseSticker;

    @NonNull
    public final ImageView imvPreviewSticker;

    private ComponentPreviewStickerCommentBinding(@NonNull RelativeLayout rootView,
            @NonNull View buttonCloseSticker, @NonNull ImageView imvPreviewSticker) {
        this.rootView = rootView;
        this.buttonCloseSticker = buttonCloseSticker;
        this.imvPreviewSticker = imvPreviewSticker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentPreviewStickerCommentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, reported below.
        int id;
        // If buttonCloseSticker is found but imvPreviewSticker is not, id ends as
        // R.id.imvPreviewSticker, which the exception below names.
        missingId: {
            id = R.id.buttonCloseSticker;
            View buttonCloseSticker = ViewBindings.findChildViewById(rootView, id);
            if (buttonCloseSticker == null) {
                break missingId;
            }

            id = R.id.imvPreviewSticker;
            ImageView imvPreviewSticker = ViewBindings.findChildViewById(rootView, id);
            if (imvPreviewSticker == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root given to bind is not a RelativeLayout.
            return new ComponentPreviewStickerCommentBinding((RelativeLayout) rootView,
                    buttonCloseSticker, imvPreviewSticker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComponentPreviewStickerCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPreviewStickerCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A true attachToParent adds the root below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.component_preview_sticker_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
