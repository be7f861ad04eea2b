/*
 * Applies the app's shared styling to a swipe-refresh spinner and to rounded progress bars. Colors
 * are chosen by the night-mode flag of NovelReaderConfig, which is read on each call.
 */
package com.ixvotix.apps.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixvotix.apps.R;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;

public class SometingStyle {

    public static void setSwipeLayoutGlobalStyle(Context context, SwipeRefreshLayout swipeLayout) {
        // In night mode the layout's existing color scheme is left unchanged.
        if (!NovelReaderConfig.getInstance().getNightMode()) {
            swipeLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.DekDOrange));
        }
    }

    public static void setRoundConnerProgressBarStyle(Context context, RoundCornerProgressBar progressBar) {
        progressBar.setRadius(2);

        // EnchantedProgressBar handles night mode through its own callbacks, so the fixed color
        // resources are applied only to other progress bars. The radius of 2 is set for both
        // kinds.
        if (progressBar instanceof EnchantedProgressBar) {
            if (NovelReaderConfig.getInstance().getNightMode()) {
                ((EnchantedProgressBar) progressBar).onNightNodeEnabled();
            } else {
                ((EnchantedProgressBar) progressBar).onNightNodeDisabled();
            }
        } else {
            if (NovelReaderConfig.getInstance().getNightMode()) {
                progressBar.setProgressColor(ContextCompat.getColor(context, R.color.ProgressFGBlack));
                progressBar.setProgressBackgroundColor(ContextCompat.getColor(context, R.color.ProgressBGBlack));
            } else {
                progressBar.setProgressColor(ContextCompat.getColor(context, R.color.ProgressFG));
                progressBar.setProgressBackgroundColor(ContextCompat.getColor(context, R.color.ProgressBG));
            }
        }
    }
}
