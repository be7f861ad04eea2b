/*
 * Binds the item_ebook_sample_file_button layout, a ConstraintLayout with two MaterialButtons: one
 * for the sample file and one for opening the novel cover. inflate builds the view and delegates
 * to bind. bind requires both buttons and names the first one missing in a NullPointerException.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ItemEbookSampleFileButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton openNovelCoverButton;

    /**
     * Taken from the layout id buttonSampleFile. The field and id names differ only in word order,
     * so search by id when changing the layout.
     */
    @NonNull
    public final MaterialButton sampleFileButton;

    private ItemEbookSampleFileButtonBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton openNovelCoverButton, @NonNull MaterialButton sampleFileButton) {
        this.root = root;
        this.openNovelCoverButton = openNovelCoverButton;
        this.sampleFileButton = sampleFileButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEbookSampleFileButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEbookSampleFileButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below when the flag asks for
        // it, and a true flag with a null parent throws.
        View root = inflater.inflate(R.layout.item_ebook_sample_file_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEbookSampleFileButtonBinding bind(@NonNull View rootView) {
        int id;
        // buttonOpenNovelCover is checked before buttonSampleFile. If both are absent, the message
        // names buttonOpenNovelCover.
        missingId: {
            id = R.id.buttonOpenNovelCover;
            MaterialButton openNovelCoverButton = ViewBindings.findChildViewById(rootView, id);
            if (openNovelCoverButton == null) {
                break missingId;
            }

            id = R.id.buttonSampleFile;
            MaterialButton sampleFileButton = ViewBindings.findChildViewById(rootView, id);
            if (sampleFileButton == null) {
                break missingId;
            }

            // Unlike the card bindings, there is no separate public alias for the root here. The
            // cast throws ClassCastException for a non-ConstraintLayout root.
            return new ItemEbookSampleFileButtonBinding((ConstraintLayout) rootView,
                    openNovelCoverButton, sampleFileButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
