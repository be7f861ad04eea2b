/*
 * Neither constructor sets colours, so the bar keeps whatever its attributes give it until one of
 * the night-mode callbacks runs. Each callback reads a colour pair through ContextCompat.getColor
 * with the view's own context and applies both colours.
 */
package com.ixvotix.apps.view.ElementsMedic.innative;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

/**
 * Rounded progress bar that switches its own day and night colours (the same ProgressFG/ProgressBG
 * pairs the style helpers give other bars).
 */
public class EnchantedProgressBar extends RoundCornerProgressBar implements NightModeAble {

    public EnchantedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnchantedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNightNodeEnabled() {
        // Foreground and background are set together, so no day colour is left behind after the
        // switch.
        setProgressColor(ContextCompat.getColor(getContext(), R.color.ProgressFGBlack));
        setProgressBackgroundColor(ContextCompat.getColor(getContext(), R.color.ProgressBGBlack));
    }

    @Override
    public void onNightNodeDisabled() {
        setProgressColor(ContextCompat.getColor(getContext(), R.color.ProgressFG));
        setProgressBackgroundColor(ContextCompat.getColor(getContext(), R.color.ProgressBG));
    }
}
