/*
 * Inflates custom_social_profile into itself and discards the binding, so the class offers no way
 * to fill the profile's views.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvotix.apps.databinding.CustomSocialProfileBinding;

/**
 * The social account's profile box (layout custom_social_profile) on the duplicate-account screen.
 */
public class ListItemSocialProfile extends FrameLayout {

    public ListItemSocialProfile(Context context) {
        super(context);
        init();
    }

    public ListItemSocialProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * attachToParent is true, so the layout's root becomes this FrameLayout's child.
     */
    private void init() {
        CustomSocialProfileBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
