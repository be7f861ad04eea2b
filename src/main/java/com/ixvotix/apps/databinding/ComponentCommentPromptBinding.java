/*
 * Binds a comment input layout with a ConstraintLayout root containing a sticker preview, two
 * nested ConstraintLayouts, a text field with its TextInputLayout, an avatar image, an image
 * button, a sticker keyboard and a toggle button. The inflate overloads load the layout and call
 * bind. bind looks up nine children in a fixed order, casting each to its class, and passes them
 * with the root to the private constructor. The first lookup that returns null ends in a
 * NullPointerException naming that id. The root is reachable both as getRoot and as
 * containerLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ComponentPreviewSticker;
import com.ixvotix.apps.view.ComponentStickerKeyboard;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentCommentPromptBinding implements ViewBinding {
    public final ShapeableImageView avatarImageView;
    public final ConstraintLayout commentContainerLayout;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout inputContainerLayout;
    public final TextInputEditText messageEditText;
    public final TextInputLayout postInputLayout;
    public final AppCompatImageButton stickerButton;
    public final AppCompatToggleButton stickerToggleButton;
    /**
     * ComponentStickerKeyboard and ComponentPreviewSticker are the app's own view classes. The
     * layout must declare those exact classes at the matching ids, or the casts in bind fail.
     */
    public final ComponentStickerKeyboard stickerKeyboard;
    public final ComponentPreviewSticker stickerPreview;

    /**
     * Parameter names here do not line up with the locals of the same names in bind. Here
     * constraintLayout2 is the comment container (R.id.constraintLayoutComment), constraintLayout3
     * is the input container (R.id.constraintLayoutInput), and constraintLayout4 is the root. In
     * bind, constraintLayout is the comment container, constraintLayout2 the input container and
     * constraintLayout3 the root.
     */
    private ComponentCommentPromptBinding(ConstraintLayout constraintLayout, ComponentPreviewSticker componentPreviewSticker, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextInputEditText textInputEditText, ShapeableImageView shapeableImageView, AppCompatImageButton appCompatImageButton, ConstraintLayout constraintLayout4, ComponentStickerKeyboard componentStickerKeyboard, TextInputLayout textInputLayout, AppCompatToggleButton appCompatToggleButton) {
        this.rootLayout = constraintLayout;
        this.stickerPreview = componentPreviewSticker;
        this.commentContainerLayout = constraintLayout2;
        this.inputContainerLayout = constraintLayout3;
        this.messageEditText = textInputEditText;
        this.avatarImageView = shapeableImageView;
        this.stickerButton = appCompatImageButton;
        this.containerLayout = constraintLayout4;
        this.stickerKeyboard = componentStickerKeyboard;
        this.postInputLayout = textInputLayout;
        this.stickerToggleButton = appCompatToggleButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    private final ConstraintLayout rootLayout;

    /**
     * Lookups run in the same order as the constructor's parameters. Each id is assigned just
     * before its lookup, so the exception names the first child that is missing.
     */
    public static ComponentCommentPromptBinding bind(View view) {
        int id = R.id.componentPreViewSticker;
        ComponentPreviewSticker componentPreviewSticker = (ComponentPreviewSticker) ViewBindings.findChildViewById(view, id);
        if (componentPreviewSticker != null) {
            id = R.id.constraintLayoutComment;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.constraintLayoutInput;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout2 != null) {
                    id = R.id.editTextMessageCommentStickerBox;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (textInputEditText != null) {
                        id = R.id.imgAvatarPostCommentStickerBox;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (shapeableImageView != null) {
                            id = R.id.imgBtnCommentStickerBox;
                            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                            if (appCompatImageButton != null) {
                                // The root is cast only after the first six lookups succeed. A
                                // missing earlier child is therefore reported by id, even when the
                                // root is not a ConstraintLayout.
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                id = R.id.layoutStickerKeyboard;
                                ComponentStickerKeyboard componentStickerKeyboard = (ComponentStickerKeyboard) ViewBindings.findChildViewById(view, id);
                                if (componentStickerKeyboard != null) {
                                    id = R.id.textInputLayoutPostCommentStickerBox;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (textInputLayout != null) {
                                        id = R.id.toggleStickerCommentStickerBox;
                                        AppCompatToggleButton appCompatToggleButton = (AppCompatToggleButton) ViewBindings.findChildViewById(view, id);
                                        if (appCompatToggleButton != null) {
                                            // The root constraintLayout3 fills two parameter
                                            // slots, the first and the eighth, so rootLayout and
                                            // containerLayout hold the same object.
                                            return new ComponentCommentPromptBinding(constraintLayout3, componentPreviewSticker, constraintLayout, constraintLayout2, textInputEditText, shapeableImageView, appCompatImageButton, constraintLayout3, componentStickerKeyboard, textInputLayout, appCompatToggleButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ComponentCommentPromptBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ComponentCommentPromptBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup without attaching lets the root get layout parameters from that
        // parent. addView below runs only when attachToParent is true, and then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.component_comment_prompt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
