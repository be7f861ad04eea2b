/*
 * Settings prompt bar that inflates its layout into itself, keeps references to its container and
 * info text, and restyles them for night or day mode. Both mode callbacks set a background colour,
 * an info-text colour and the same 7dp padding on all sides. As a result, the padding is identical
 * whichever mode was applied last.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class ComponentGoSettingsView extends RelativeLayout implements NightModeAble {

    private RelativeLayout rootView;
    private TextView infoText;

    public ComponentGoSettingsView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    /**
     * The attribute constructors inflate the layout and look up views before calling
     * initWithAttrs, so any attribute handling there can already use rootView and infoText.
     */
    public ComponentGoSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ComponentGoSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComponentGoSettingsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    protected void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_gosettings_bar, this);
    }

    private void initInstances() {
        // findViewById here
        rootView = (RelativeLayout) findViewById(R.id.container_go_settings);
        infoText = (TextView) findViewById(R.id.notification_config_text);
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    /**
     * invalidate() only schedules a redraw; it does not re-inflate the layout or re-read any
     * state.
     */
    public void refresh() {
        invalidate();
    }

    @Override
    public void onNightNodeEnabled() {
        // Converts 7dp to pixels for the current density: at density 2.0 this is 14.0, and at 1.5
        // it is 10.5, which the int cast below truncates to 10.
        float dps_7padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,7,getResources().getDisplayMetrics());
        rootView.setBackgroundResource(R.color.NightModeTabDarkGray);
        rootView.setPadding((int) dps_7padding, (int) dps_7padding, (int) dps_7padding, (int) dps_7padding);
        infoText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
    }

    @Override
    public void onNightNodeDisabled() {
        // Same conversion as the night branch, repeated so day mode leaves the container with
        // identical padding.
        float dps_7padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,7,getResources().getDisplayMetrics());
        rootView.setBackgroundResource(R.color.WhiteToggle);
        rootView.setPadding((int) dps_7padding, (int) dps_7padding, (int) dps_7padding, (int) dps_7padding);
        infoText.setTextColor(getResources().getColor(R.color.DekDGrey));
    }
}
