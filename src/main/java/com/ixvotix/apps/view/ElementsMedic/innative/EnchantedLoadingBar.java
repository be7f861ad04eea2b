/*
 * Wraps the smooth progress bar so that callers show or hide its animation with one call each.
 * start() begins the progressive animation and makes the bar visible. stop() ends it and removes
 * the bar from layout.
 */
package com.ixvotix.apps.view.ElementsMedic.innative;

import android.content.Context;
import android.util.AttributeSet;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class EnchantedLoadingBar extends SmoothProgressBar{
    public EnchantedLoadingBar(Context context) {
        super(context);
    }

    public EnchantedLoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnchantedLoadingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start(){
        progressiveStart();
        setVisibility(VISIBLE);
    }

    public void stop(){
        progressiveStop();
        setVisibility(GONE);
    }
}
