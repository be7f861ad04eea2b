/*
 * Inflates list_item_duplicate_user into itself and exposes one switch, showSelector. It shows or
 * hides the selection background and the check mark together, so a row never shows one without the
 * other.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvotix.apps.databinding.ListItemDuplicateUserBinding;

/**
 * Row of the duplicate-account chooser; the chosen row shows its selector and check mark.
 */
public class ListItemDuplicateUser extends FrameLayout {

    private ListItemDuplicateUserBinding binding;

    public ListItemDuplicateUser(Context context) {
        super(context);
        init();
    }

    public ListItemDuplicateUser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ListItemDuplicateUserBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void showSelector(boolean show) {
        // GONE rather than INVISIBLE, so the hidden selector and check mark take no space in the
        // row.
        binding.backgroundSelector.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.imageViewCheck.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
