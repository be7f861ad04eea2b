/*
 * Drives a smooth progress bar from a float percentage, showing it below 100 and hiding it at 100
 * or above, or on finish.
 */
package com.ixvotix.apps.view.ElementsMedic.innative;

import android.content.Context;
import android.util.AttributeSet;

import fr.castorflex.android.smoothprogressbar.ContentLoadingSmoothProgressBar;

public class EnchantedLoadingContent extends ContentLoadingSmoothProgressBar {

    public EnchantedLoadingContent(Context context) {
        super(context);
    }

    public EnchantedLoadingContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void progress(float progress) {
        if (progress >= 100) {
            hide();
        } else {
            show();
            // Rounds to the nearest int for the integer progress setter, so 42.6 becomes 43.
            setProgress(Math.round(progress));
        }
    }

    public void finish() {
        hide();
        setProgress(0);
    }
}
