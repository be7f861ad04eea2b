/*
 * Binds the comment input box layout, whose root is a LinearLayout, to typed fields. These cover
 * its text input, avatar, buttons, sticker toggle, cancel text, sticker preview, sticker keyboard
 * and the nested layouts that hold them. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds thirteen children by id in field order, reuses the root for the
 * fourteenth field, and only then calls the private constructor. All fields are final and non-null
 * once the instance exists, so callers can reach any part of the box without further lookups or
 * null checks.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ComponentPreviewSticker;
import com.ixvotix.apps.view.ComponentStickerKeyboard;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentPostCommentStickerBoxBinding implements ViewBinding {
    /**
     * The root view; getRoot returns it, and layoutCommentsBox holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and layoutStickerKeyboard are custom view classes from the app's view package. bind
     * only checks that a view of that class sits under the matching id.
     */
    @NonNull
    public final ComponentPreviewSticker componentPreViewSticker;

    @NonNull
    public final TextInputEditText editTextMessageCommentStickerBox;

    @NonNull
    public final AppCompatImageView imgAvatarPostCommentStickerBox;

    @NonNull
    public final ImageButton imgBtnCommentStickerBox;

    @NonNull
    public final LinearLayout layoutButtonActionCommentStickerBox;

    /**
     * Not found by id: bind assigns the root itself, so this field and getRoot() are one view, and
     * changes to either affect the whole box.
     */
    @NonNull
    public final LinearLayout layoutCommentsBox;

    @NonNull
    public final RelativeLayout layoutInputPostCommentStickerBox;

    @NonNull
    public final RelativeLayout layoutInputTextSticker;

    @NonNull
    public final LinearLayout layoutPreviewStickerAndText;

    @NonNull
    public final ComponentStickerKeyboard layoutStickerKeyboard;

    /**
     * A plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View linePostCommentStickerBox;

    @NonNull
    public final TextInputLayout textInputLayoutPostCommentStickerBox;

    @NonNull
    public final ToggleButton toggleStickerCommentStickerBox;

    @NonNull
    public final TextView tvCancelEdit;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null.
     */
    private ComponentPostCommentStickerBoxBinding(@NonNull LinearLayout rootView,
            @NonNull ComponentPreviewSticker componentPreViewSticker,
            @NonNull TextInputEditText editTextMessageCommentStickerBox,
            @NonNull AppCompatImageView imgAvatarPostCommentStickerBox,
            @NonNull ImageButton imgBtnCommentStickerBox,
            @NonNull LinearLayout layoutButtonActionCommentStickerBox,
            @NonNull LinearLayout layoutCommentsBox,
            @NonNull RelativeLayout layoutInputPostCommentStickerBox,
            @NonNull RelativeLayout layoutInputTextSticker,
            @NonNull LinearLayout layoutPreviewStickerAndText,
            @NonNull ComponentStickerKeyboard layoutStickerKeyboard,
            @NonNull View linePostCommentStickerBox,
            @NonNull TextInputLayout textInputLayoutPostCommentStickerBox,
            @NonNull ToggleButton toggleStickerCommentStickerBox,
            @NonNull TextView tvCancelEdit) {
        this.rootView = rootView;
        this.componentPreViewSticker = componentPreViewSticker;
        this.editTextMessageCommentStickerBox = editTextMessageCommentStickerBox;
        this.imgAvatarPostCommentStickerBox = imgAvatarPostCommentStickerBox;
        this.imgBtnCommentStickerBox = imgBtnCommentStickerBox;
        this.layoutButtonActionCommentStickerBox = layoutButtonActionCommentStickerBox;
        this.layoutCommentsBox = layoutCommentsBox;
        this.layoutInputPostCommentStickerBox = layoutInputPostCommentStickerBox;
        this.layoutInputTextSticker = layoutInputTextSticker;
        this.layoutPreviewStickerAndText = layoutPreviewStickerAndText;
        this.layoutStickerKeyboard = layoutStickerKeyboard;
        this.linePostCommentStickerBox = linePostCommentStickerBox;
        this.textInputLayoutPostCommentStickerBox = textInputLayoutPostCommentStickerBox;
        this.toggleStickerCommentStickerBox = toggleStickerCommentStickerBox;
        this.tvCancelEdit = tvCancelEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Accepts any view whose tree contains all the ids; nothing is stored until every child is
     * found.
     */
    @NonNull
    public static ComponentPostCommentStickerBoxBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, reported below.
        int id;
        // id is overwritten before each lookup, so after a break it holds the first child not
        // found. Suppose componentPreViewSticker and editTextMessageCommentStickerBox are found
        // but imgAvatarPostCommentStickerBox is not. Then id is
        // R.id.imgAvatarPostCommentStickerBox and nothing after it is searched.
        missingId: {
            id = R.id.componentPreViewSticker;
            ComponentPreviewSticker componentPreViewSticker = ViewBindings.findChildViewById(rootView, id);
            if (componentPreViewSticker == null) {
                break missingId;
            }

            id = R.id.editTextMessageCommentStickerBox;
            TextInputEditText editTextMessageCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
            if (editTextMessageCommentStickerBox == null) {
                break missingId;
            }

            id = R.id.imgAvatarPostCommentStickerBox;
            AppCompatImageView imgAvatarPostCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatarPostCommentStickerBox == null) {
                break missingId;
            }

            id = R.id.imgBtnCommentStickerBox;
            ImageButton imgBtnCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnCommentStickerBox == null) {
                break missingId;
            }

            id = R.id.layoutButtonActionCommentStickerBox;
            LinearLayout layoutButtonActionCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonActionCommentStickerBox == null) {
                break missingId;
            }

            // Unlike the lookups around it, this is a cast of the root, so it cannot break out. A
            // root that is not a LinearLayout fails here with ClassCastException, after the first
            // five children were already found.
            LinearLayout layoutCommentsBox = (LinearLayout) rootView;

            id = R.id.layoutInputPostCommentStickerBox;
            RelativeLayout layoutInputPostCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputPostCommentStickerBox == null) {
                break missingId;
            }

            id = R.id.layoutInputTextSticker;
            RelativeLayout layoutInputTextSticker = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputTextSticker == null) {
                break missingId;
            }

            id = R.id.layoutPreviewStickerAndText;
            LinearLayout layoutPreviewStickerAndText = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreviewStickerAndText == null) {
                break missingId;
            }

            // If a view with this id exists but is not a ComponentStickerKeyboard, assigning the
            // lookup result throws ClassCastException instead of breaking out.
            id = R.id.layoutStickerKeyboard;
            ComponentStickerKeyboard layoutStickerKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickerKeyboard == null) {
                break missingId;
            }

            id = R.id.linePostCommentStickerBox;
            View linePostCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
            if (linePostCommentStickerBox == null) {
                break missingId;
            }

            id = R.id.textInputLayoutPostCommentStickerBox;
            TextInputLayout textInputLayoutPostCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPostCommentStickerBox == null) {
                break missingId;
            }

            id = R.id.toggleStickerCommentStickerBox;
            ToggleButton toggleStickerCommentStickerBox = ViewBindings.findChildViewById(rootView, id);
            if (toggleStickerCommentStickerBox == null) {
                break missingId;
            }

            id = R.id.tvCancelEdit;
            TextView tvCancelEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelEdit == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; it is the same object already held in
            // layoutCommentsBox.
            return new ComponentPostCommentStickerBoxBinding((LinearLayout) rootView,
                    componentPreViewSticker, editTextMessageCommentStickerBox,
                    imgAvatarPostCommentStickerBox, imgBtnCommentStickerBox,
                    layoutButtonActionCommentStickerBox, layoutCommentsBox,
                    layoutInputPostCommentStickerBox, layoutInputTextSticker,
                    layoutPreviewStickerAndText, layoutStickerKeyboard, linePostCommentStickerBox,
                    textInputLayoutPostCommentStickerBox, toggleStickerCommentStickerBox,
                    tvCancelEdit);
        }
        // getResourceName turns the int id into its full name in package:id/name form, so the
        // message names the view, for example ending in id/tvCancelEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComponentPostCommentStickerBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the root gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPostCommentStickerBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false. When attachToParent is true the root is added below,
        // so parent must not be null in that case.
        View root = inflater.inflate(R.layout.component_post_comment_sticker_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
