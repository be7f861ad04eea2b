/*
 * Applies the app's day or night colours to shared widgets, based on the night mode in
 * ReaderSettings. The swipe-refresh spinner is recoloured only in day mode. Progress bars always
 * get radius 2, then either the EnchantedProgressBar night hooks or colours taken from resources.
 */
package app.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;

import app.reader.ReaderSettings;

public class ThemeStyler {
    public static void setSwipeLayoutGlobalStyle(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        // In night mode nothing is set, so the layout keeps whatever colours it already had.
        if (!ReaderSettings.getInstance().getNightMode()) {
            swipeRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(context, R.color.orange_tangerine)
            );
        }
    }

    public static void setRoundConnerProgressBarStyle(Context context, RoundCornerProgressBar roundCornerProgressBar) {
        roundCornerProgressBar.setRadius(2);

        // An EnchantedProgressBar picks its own colours through these hooks; any other bar gets
        // one of the resource colour pairs below.
        if (roundCornerProgressBar instanceof EnchantedProgressBar) {
            if (ReaderSettings.getInstance().getNightMode()) {
                ((EnchantedProgressBar) roundCornerProgressBar).onNightNodeEnabled();
            } else {
                ((EnchantedProgressBar) roundCornerProgressBar).onNightNodeDisabled();
            }
        } else {
            if (ReaderSettings.getInstance().getNightMode()) {
                roundCornerProgressBar.setProgressColor(ContextCompat.getColor(context, R.color.ProgressFGBlack));
                roundCornerProgressBar.setProgressBackgroundColor(ContextCompat.getColor(context, R.color.ProgressBGBlack));
            } else {
                roundCornerProgressBar.setProgressColor(ContextCompat.getColor(context, R.color.ProgressFG));
                roundCornerProgressBar.setProgressBackgroundColor(ContextCompat.getColor(context, R.color.ProgressBG));
            }
        }
    }
}
