package com.ixvotix.apps.view.ElementsMedic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixvotix.apps.databinding.ComponentConnectionLostBinding;

/**
 * Bar that tells the user the connection is lost. Screens call invalidate() before they load;
 * the bar then shows itself only while the device has no network.
 */
public class EnchantedConnectionLostBarView extends FrameLayout {

    public EnchantedConnectionLostBarView(Context context) {
        super(context);
        init();
    }

    public EnchantedConnectionLostBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnchantedConnectionLostBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ComponentConnectionLostBinding.inflate(LayoutInflater.from(getContext()), this, true);
        invalidate();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        int visibility = isConnected() ? GONE : VISIBLE;
        // Set only on a change: setVisibility itself invalidates.
        if (getVisibility() != visibility) {
            setVisibility(visibility);
        }
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
