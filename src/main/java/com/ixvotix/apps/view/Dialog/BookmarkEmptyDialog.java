package com.ixvotix.apps.view.Dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvotix.apps.databinding.DialogBookmarkEmptyBinding;

/**
 * "No bookmark yet" box of the bookmark list header (layout dialog_bookmark_empty); its demo
 * button is found by id by UsetBookmarkView.
 */
public class BookmarkEmptyDialog extends FrameLayout {

    public BookmarkEmptyDialog(Context context) {
        super(context);
        init();
    }

    public BookmarkEmptyDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookmarkEmptyDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        DialogBookmarkEmptyBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
