/*
 * Paging-dot view that inflates one of two layouts, an active bullet or an inactive bullet, chosen
 * by the boolean passed to its constructor. The choice is made once, during construction, because
 * active is private and only assigned in the constructors. There is no way to switch an existing
 * bullet between states.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixvotix.apps.R;

public class ComponentNavigationBullet extends LinearLayout {
	
	private final Context mContext;
	private boolean active = false;
	
	public ComponentNavigationBullet(Context context, boolean isSelected) {
		super(context);
		// Must be assigned before initInflate, because that method reads active to pick the
		// layout. The field defaults to false, so moving this line after the call would always
		// inflate the inactive bullet.
		active = isSelected;
		initInflate();
		initInstances();
		mContext = context;
	}
	
	public ComponentNavigationBullet(Context context, AttributeSet attrs, boolean isSelected) {
		super(context, attrs);
		this.active = isSelected;
		initInflate();
		initInstances();
		this.mContext = context;
	}
	
	public ComponentNavigationBullet(Context context, AttributeSet attrs, int defStyle, boolean isSelected) {
		super(context, attrs, defStyle);
		active = isSelected;
		initInflate();
		initInstances();
		this.mContext = context;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ComponentNavigationBullet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, boolean isSelected) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.active = isSelected;
		initInflate();
		initInstances();
		this.mContext = context;
	}
	
	private void initInflate() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		// true inflates the active layout and false the inactive one. For example, new
		// ComponentNavigationBullet(ctx, true) shows the active bullet for the object's whole
		// life.
		inflater.inflate(active? R.layout.paging_bullet_active : R.layout.paging_bullet_inactive, this);
	}

	private void initInstances() {

	}
	
}
