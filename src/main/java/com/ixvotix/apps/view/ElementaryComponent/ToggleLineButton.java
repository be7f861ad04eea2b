/*
 * Shows a one-line toggle whose label and icon switch between a collapsed look and an expanded
 * look. The two looks are kept in parallel arrays indexed 0 and 1. setStateShow and setStateHide
 * pick an index and record the choice in expanded, which isShow reports back.
 */
package com.ixvotix.apps.view.ElementaryComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;

public class ToggleLineButton extends RelativeLayout {

	private TextView toggleText;
	private ImageView toggleIcon;
	/**
	 * Parallel to iconRes: index 0 is the collapsed look and index 1 the expanded one.
	 */
	private String[] labels = { "ดูรายละเอียดนิยายเพิ่มเติม", "ปิดรายละเอียดนิยายเพิ่มเติม" };
	private int[] iconRes = { R.drawable.icon_favorite_read_more, R.drawable.icon_favorite_hide_more };
	/**
	 * Not applied at construction, so the layout's own text and icon show until a setter is
	 * called.
	 */
	private boolean expanded = false;

	public ToggleLineButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.inflateLayout();
		this.bindViews();
		this.readAttributes(attrs);
	}

	private void inflateLayout() {
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.button_slide_down_toggle, this);
	}

	private void bindViews() {
		this.toggleText = (TextView) findViewById(R.id.toggle_button_text);
		this.toggleIcon = (ImageView) findViewById(R.id.toggle_button_icon);
	}

	private void readAttributes(AttributeSet attrs) {

	}

	/**
	 * Shows the "close" label and icon (index 1).
	 */
	public void setStateShow() {
		this.expanded = true;
		this.toggleText.setText(labels[1]);
		this.toggleIcon.setImageResource(iconRes[1]);
	}

	/**
	 * Shows the "read more" label and icon (index 0).
	 */
	public void setStateHide() {
		this.expanded = false;
		this.toggleText.setText(labels[0]);
		this.toggleIcon.setImageResource(iconRes[0]);
	}

	/**
	 * Reflects only the last setter call, and is false before any call.
	 */
	public boolean isShow() {
		return this.expanded;
	}
}
