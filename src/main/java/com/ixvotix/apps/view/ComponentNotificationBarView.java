/*
 * Notification summary bar that inflates its layout into itself and exposes a count line and a
 * clear action. setTvCountNotification builds the count text from two string resources placed
 * around the number, capped at 99+. setOnClickListenerClearNotification wires the clear text to a
 * caller's listener. The night-mode callbacks change the background, a 7dp padding and the count
 * text colour, leaving the clear text's colour as the layout set it.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class ComponentNotificationBarView extends RelativeLayout implements NightModeAble {

    private RelativeLayout rootView;
    private TextView tvCountNotification;
    private TextView tvClearNotification;

    public ComponentNotificationBarView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    /**
     * Views are looked up before initWithAttrs runs, so attribute handling can rely on the fields
     * being set.
     */
    public ComponentNotificationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ComponentNotificationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComponentNotificationBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    protected void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_noti_bar, this);
    }

    private void initInstances() {
        // findViewById here
        rootView = (RelativeLayout) findViewById(R.id.container_notification_bar);
        tvCountNotification = (TextView) findViewById(R.id.tv_count_notification);
        tvClearNotification = (TextView) findViewById(R.id.tv_clear_notification);
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    /**
     * Counts above 99 are shown as "99+". Size 150 gives the last-update string, then " 99+ ",
     * then the list string. Sizes 99 and 5 are printed as the number itself, and zero and negative
     * sizes pass through unchanged.
     */
    public void setTvCountNotification(int size) {
        if (size > 99) {
            tvCountNotification.setText(getResources().getString(R.string.text_notification_last_update) + " " + "99+" + " " + getResources().getString(R.string.text_list));
        } else
            tvCountNotification.setText(getResources().getString(R.string.text_notification_last_update) + " " + size + " " + getResources().getString(R.string.text_list));
    }

    /**
     * Attaches the listener to the clear text only; passing null removes click handling from it.
     */
    public void setOnClickListenerClearNotification(View.OnClickListener listener) {
        tvClearNotification.setOnClickListener(listener);
    }

    @Override
    public void onNightNodeEnabled() {
        // 7dp converted to pixels for the screen density and truncated by the int casts; for
        // example, 7dp at density 3.0 becomes 21 pixels.
        float dps_7padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        rootView.setBackgroundResource(R.color.NightModeTabDarkGray);
        rootView.setPadding((int) dps_7padding, (int) dps_7padding, (int) dps_7padding, (int) dps_7padding);
        tvCountNotification.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
    }

    @Override
    public void onNightNodeDisabled() {
        // Repeats the 7dp padding so that switching modes never changes the bar's inset.
        float dps_7padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        rootView.setBackgroundResource(R.color.WhiteToggle);
        rootView.setPadding((int) dps_7padding, (int) dps_7padding, (int) dps_7padding, (int) dps_7padding);
        tvCountNotification.setTextColor(getResources().getColor(R.color.DekDBrown));

    }
}
