/*
 * Shows a full-size loading panel: a spinner, a title and a detail line inside a linear layout.
 * Binding the views also tints the spinner and applies the reader's night-mode setting, so the
 * colours match that setting at construction. Callers fill the texts through setTvTitle and
 * setTvDetail, and can switch colours later through the two night-mode methods.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvotix.apps.R;

import app.reader.ReaderSettings;
import app.ui.DebugInfo;

public class LoadingLargeData extends FrameLayout {
	
	private TextView titleText;
	private TextView detailText;
	private ProgressBar progressBar;
	private LinearLayout parentLayout;
	
    public LoadingLargeData(Context context, AttributeSet attrs){
	   super(context,attrs);
	   
	   this.inflateLayout();
	   
	   this.bindViews();
	   
	   this.applyAttributes(attrs, 0, 0);       
    }
    
    private void inflateLayout() {
	   inflate(this.getContext(), R.layout.loading_large_data, this);	        
    }
    
    private void bindViews() {
    	
    	parentLayout = (LinearLayout) findViewById(R.id.parent_layout);
    	
    	progressBar = (ProgressBar) this.findViewById(R.id.progress_bar_loading);
    	
    	titleText = (TextView) this.findViewById(R.id.tv_title);
    	
    	detailText = (TextView) this.findViewById(R.id.tv_detail); 	
    	
    	// SRC_IN keeps the spinner's shape from its alpha but paints it entirely in the given
    	// colour.
    	progressBar.getIndeterminateDrawable().setColorFilter(
    		    getResources().getColor(com.ixvotix.apps.R.color.DekDOrange), 
    		    android.graphics.PorterDuff.Mode.SRC_IN);
    	
    	// The setting is read once here; a later change takes effect only if onNightNodeEnabled or
    	// onNightNodeDisabled is called.
    	renderNightMode(ReaderSettings.getInstance().getNightMode());
	
    }
    
    private void applyAttributes(AttributeSet attrs ,int defStyle, int defStyleRes){

    }
	private void renderNightMode(boolean isNightMode) {
		/**
		 * render view by night mode setting
		 */
		
		DebugInfo.logE("nightMode", "renderNightMode isNightMode : " + isNightMode);
		
		if(isNightMode)
			onNightNodeEnabled();
		else
			onNightNodeDisabled();
	}
    /**
     * Both night-mode methods set the background and both text colours, so either one fully
     * overrides the other.
     */
    public void onNightNodeDisabled() {
		
    	this.parentLayout.setBackgroundResource(R.color.White);
		this.titleText.setTextColor(getResources().getColor(R.color.DekDLightTextBrown));
		this.detailText.setTextColor(getResources().getColor(R.color.DekDLightTextBrown));
		
	}

	public void onNightNodeEnabled() {
		
		this.parentLayout.setBackgroundResource(R.color.SemiBlack);
		
		this.titleText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
		this.detailText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
		
	}
    
    /**
     * Only the view holds the text; no field keeps a copy.
     */
    public void setTvDetail(String tvDetail) {
    	this.detailText.setText(tvDetail);
    }
    
    public void setTvTitle(String tvTitle) {
    	this.titleText.setText(tvTitle);
    }
    
}
