/*
 * Compound view that inflates a layout with a login button and a register button into itself and
 * hands both buttons to callers through getters. Each constructor runs the same two steps in the
 * same order: inflate the layout, then look up the two buttons by id. The lookup only finds them
 * after inflation has attached them as children.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvotix.apps.R;

/*
 * Component that get instance the button from xml file
 */
public class ComponentLogRegButtonView extends LinearLayout {

	private Button mLoginButton;
	private Button mRegisterButton;
	
	public ComponentLogRegButtonView(Context context) {
		super(context);
		initInflate();
        initInstance();	
	}
	
	public ComponentLogRegButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstance();
    }

    public ComponentLogRegButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstance();
        
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComponentLogRegButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstance();
        
    }
    
	/**
	 * Passing this as the root attaches the inflated views directly as children of this
	 * LinearLayout, which is what lets findViewById in initInstance reach them.
	 */
	private void initInflate() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_login_and_register, this);
	}
	private void initInstance() {
        // If the layout has no view with either id, findViewById returns null and the matching
        // getter returns null.
        mLoginButton = (Button) findViewById(R.id.button_set_login_button);
        mRegisterButton = (Button) findViewById(R.id.button_set_register_button);

	}
	
	/**
	 * @return the mLoginButton
	 */
	public Button getLoginButton() {
		return mLoginButton;
	}
	/**
	 * @return the mRegisterButton
	 */
	public Button getRegisterButton() {
		return mRegisterButton;
	}
	

}
