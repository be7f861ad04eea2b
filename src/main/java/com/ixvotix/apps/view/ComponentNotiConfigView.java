/*
 * Notification settings bar that shows a Switch only while a user is logged in and keeps it in
 * step with a UserSettings object stored under the key "setting" in DDUserStorage. Attaching to a
 * window calls refresh, which calls the overridden invalidate. That method reads the login state,
 * sets visibility, installs a listener that writes the switch state into the stored settings, and
 * then sets the switch from those settings. If no settings are stored, it first creates a default
 * entry for the current user.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.DDAL.model.DDUserStorage;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.model.UserSettings;

public class ComponentNotiConfigView extends RelativeLayout{
	
	private Switch mNotiToggler;
	
	public ComponentNotiConfigView(Context context) {
		super(context);
		initInflate();
		initInstances();

	}
	
	public ComponentNotiConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ComponentNotiConfigView(Context context, AttributeSet attrs, int defStyle) {
        
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComponentNotiConfigView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initWithAttrs(AttributeSet attrs) {

     
    }

	protected void initInflate() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.notification_configbar, this);
	}
	private void initInstances() {
		mNotiToggler = (Switch) findViewById(R.id.notification_config_panel_noti_toggler);
        Printer.log("panel initInstances");
	}
	

	/**
	 * Runs on every invalidate call, including the framework's own redraw requests. Each run
	 * replaces the switch listener and resyncs the switch, so visibility follows the current login
	 * state.
	 */
	@Override
    public void invalidate() {
		super.invalidate();
        Printer.log("panel invalidate");
		if(DDUser.getInstance().isLogin()){
            Printer.log("panel eventParams.isEvent(\"on.login\")");
            setVisibility(View.VISIBLE);
            // The listener is installed before setChecked below. If the stored value differs from
            // the switch, setChecked fires onCheckedChanged, which passes that same value back
            // through setGetNotificationState.
            mNotiToggler.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserSettings result = (UserSettings) DDUserStorage.getInstance().get("setting");
                // A missing "setting" entry means the toggle is ignored rather than saved.
                if(result != null) {
                    result.setGetNotificationState(isChecked);
                }

            }
            });

            UserSettings result = null;
            //Toggle notification state
            if(DDUser.getInstance().isLogin()){
                result =  (UserSettings) DDUserStorage.getInstance().get("setting");
                // When nothing is stored, a default UserSettings for the current user id is stored
                // first. It is then read back so that result is whatever storage now holds under
                // "setting".
                if(result == null) {
                    DDUserStorage.getInstance().put("setting",new UserSettings(null,DDUser.getInstance().getUserId()));
                    result = (UserSettings)DDUserStorage.getInstance().get("setting");
                }
                mNotiToggler.setChecked(result.isGetNotification());

            }

    }else{
            Printer.log("panel eventParams.isEvent(\"on.logout\")");
            // GONE removes the bar from layout entirely, so it takes no space while logged out.
            setVisibility(View.GONE);
            if(DDUser.getInstance().isLogin()){
                UserSettings result = (UserSettings) DDUserStorage.getInstance().get("setting");
                if(result != null) {
                    mNotiToggler.setChecked(result.isGetNotification());
                }
            }

    }
		
	}

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs the visibility and switch sync each time the view is attached, so a bar reattached
        // after a login or logout shows the current state.
        refresh();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void removeStateChange() {

    }
}
