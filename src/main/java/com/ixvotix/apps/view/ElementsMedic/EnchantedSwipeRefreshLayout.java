package com.ixvotix.apps.view.ElementsMedic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout, named in the legacy layouts. Screens style it through
 * SometingStyle/ThemeStyler.setSwipeLayoutGlobalStyle.
 */
public class EnchantedSwipeRefreshLayout extends SwipeRefreshLayout {

    public EnchantedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public EnchantedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
