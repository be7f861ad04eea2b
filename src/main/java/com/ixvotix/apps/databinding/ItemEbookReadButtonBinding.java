/*
 * Gives typed access to the item_ebook_read_button card: an icon, the card itself, a read label
 * and a text view named updated. inflate creates the card and bind wires the fields. bind looks up
 * the three children by id and casts the root to MaterialCardView. Any missing child stops binding
 * with a NullPointerException that carries that child's resource name.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEbookReadButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    /**
     * The icon is bound from the layout id appCompatImageView, so renaming that id in the layout
     * breaks this lookup even though the field name stays the same.
     */
    @NonNull
    public final AppCompatImageView icon;

    /**
     * This is the same object as root, made public so callers can act on the whole card.
     */
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final MaterialTextView readNovel;

    @NonNull
    public final AppCompatTextView updated;

    private ItemEbookReadButtonBinding(@NonNull MaterialCardView root,
            @NonNull AppCompatImageView icon, @NonNull MaterialCardView rootCard,
            @NonNull MaterialTextView readNovel, @NonNull AppCompatTextView updated) {
        this.root = root;
        this.icon = icon;
        this.rootCard = rootCard;
        this.readNovel = readNovel;
        this.updated = updated;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemEbookReadButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookReadButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here, and addView below
        // attaches it only when asked. A true flag with a null parent throws.
        View root = inflater.inflate(R.layout.item_ebook_read_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookReadButtonBinding bind(@NonNull View rootView) {
        int id;
        // The icon is looked up before the root cast, so a missing icon is reported even when the
        // root type is also wrong.
        missingId: {
            id = R.id.appCompatImageView;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a MaterialCardView.
            MaterialCardView rootCard = (MaterialCardView) rootView;

            id = R.id.tvReadNovel;
            MaterialTextView readNovel = ViewBindings.findChildViewById(rootView, id);
            if (readNovel == null) {
                break missingId;
            }

            id = R.id.tvUpdated;
            AppCompatTextView updated = ViewBindings.findChildViewById(rootView, id);
            if (updated == null) {
                break missingId;
            }

            return new ItemEbookReadButtonBinding((MaterialCardView) rootView, icon, rootCard,
                    readNovel, updated);
        }
        // id still holds the lookup that failed, which is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
