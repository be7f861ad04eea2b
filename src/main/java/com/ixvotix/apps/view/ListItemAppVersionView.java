/*
 * Inflates list_item_app_version into itself once, then fills its heading and description text
 * views through two setters. It keeps no data of its own, so each setter just overwrites the shown
 * text.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvotix.apps.databinding.ListItemAppVersionBinding;

/**
 * Row of the app-version history list: a version heading and its description.
 */
public class ListItemAppVersionView extends FrameLayout {

    /**
     * Set in init by both constructors, so the setters can be used as soon as the view exists.
     */
    private ListItemAppVersionBinding binding;

    public ListItemAppVersionView(Context context) {
        super(context);
        init();
    }

    public ListItemAppVersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ListItemAppVersionBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setHeaderText(String text) {
        binding.appVersionItemHead.setText(text);
    }

    public void setDescriptionText(String text) {
        binding.appVersionItemDesc.setText(text);
    }
}
