/*
 * Binds the novel-card item layout, whose root is a MaterialCardView, to typed view fields.
 * inflate creates the view tree and hands its root to bind. bind resolves the thumbnail and three
 * text views by id, in the order thumbnail, category, title, writer, and throws on the first one
 * it cannot find. The resulting holder exposes the same card both as root and as card.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFavoriteRecommendNovelCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final ShapeableImageView thumbnail;

    /**
     * card is filled from the root view, not by an id lookup, so card and getRoot refer to the
     * same MaterialCardView.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatTextView categoryView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView writerNameView;

    private ItemFavoriteRecommendNovelCardBinding(@NonNull MaterialCardView rootView,
            @NonNull ShapeableImageView thumbnail, @NonNull MaterialCardView card,
            @NonNull AppCompatTextView categoryView, @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView writerNameView) {
        this.root = rootView;
        this.thumbnail = thumbnail;
        this.card = card;
        this.categoryView = categoryView;
        this.titleView = titleView;
        this.writerNameView = writerNameView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Shortcut for a detached item: no parent, so nothing is added and no container layout params
     * are applied.
     */
    @NonNull
    public static ItemFavoriteRecommendNovelCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoriteRecommendNovelCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the card itself instead of the parent;
        // the parent, when given, is still used to build layout params.
        View root = inflater.inflate(R.layout.item_favorite_recommend_novel_card, parent, false);
        // Callers asking to attach must pass a parent, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoriteRecommendNovelCardBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id.
        int id;
        // The labelled block turns any missing child into a jump to the error path with id naming
        // it; a complete tree leaves the block only through return.
        missingId: {
            id = R.id.ivThumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The cast comes after the thumbnail check, so a layout missing ivThumbnail reports
            // that id even if the root has the wrong type.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.tvCategory;
            AppCompatTextView categoryView = ViewBindings.findChildViewById(rootView, id);
            if (categoryView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvWriterName;
            AppCompatTextView writerNameView = ViewBindings.findChildViewById(rootView, id);
            if (writerNameView == null) {
                break missingId;
            }

            return new ItemFavoriteRecommendNovelCardBinding((MaterialCardView) rootView, thumbnail,
                    card, categoryView, titleView, writerNameView);
        }
        // Resolves the last id tried to its resource name, so the thrown message reads "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
