/*
 * Builds a bordered button from an inflated layout that holds a text label, a front icon and a
 * back icon, and styles it from XML attributes. The constructor inflates the layout, finds the
 * child views, then reads the attributes into fields and calls render. Each public setter both
 * stores its value and applies it to the views, so render can reapply the current state at any
 * time.
 */
package com.ixvotix.apps.view.ElementaryComponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;

public class CustomIconedButton extends RelativeLayout {
	private TextView textView;
	private ImageView backIcon;
	private ImageView frontIcon;
	private int frontIconRes;
	private String text;
	/**
	 * These defaults are replaced in readAttributes before the first render, which falls back to
	 * the same drawables when an attribute is absent.
	 */
	private int backgroundRes = R.drawable.orange_btn_bordered;
	private int backIconRes = R.drawable.icon_button_more;
	/**
	 * Starts as a resource id, but readAttributes overwrites it with a resolved colour value,
	 * which is the form setTextColor expects.
	 */
	private int textColor = R.color.White;

	public CustomIconedButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Order matters: the children must exist before bindViews finds them, and bindViews must
		// run before readAttributes, because its render call writes to those views.
		this.inflateLayout();
		this.bindViews();
		this.readAttributes(attrs);
	}

	private void inflateLayout() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.custom_button_bordered_flat, this);
	}

	private void bindViews() {
		this.textView = (TextView) this.findViewById(R.id.custom_button_text);
		this.frontIcon = (ImageView) this.findViewById(R.id.custom_button_front_icon);
		this.backIcon = (ImageView) this.findViewById(R.id.custom_button_back_icon);
	}

	private void readAttributes(AttributeSet attrs) {

		// The indexes below must match the order of the R.styleable.CustomButton entries: 0 back
		// icon, 1 background, 2 front icon, 3 text, 4 text colour.
		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0);

		try {
	
			// The default 0 means no front icon, so setFrontDrawable hides it.
			this.frontIconRes = a.getResourceId(2, 0);
			this.backIconRes = a.getResourceId(0,
					R.drawable.icon_button_more);
			this.backgroundRes = a.getResourceId(1,
					R.drawable.orange_btn_bordered);
			this.text = a.getString(3);
			// getColor returns a resolved ARGB value and falls back to the colour of the White
			// resource.
			this.textColor = a.getColor(4,getResources().getColor(R.color.White));

			this.render();
		} finally {
			// Runs in finally so the TypedArray is recycled even if render throws.
			a.recycle();
		}
	}

	public void render() {
		this.setText(this.text);
		this.setTextColor(this.textColor);
		this.setFrontDrawable(this.frontIconRes);
		this.setBackDrawable(this.backIconRes);
		this.setBackgroundDrawable(this.backgroundRes);

	}

	public void setBackDrawable(int backDrawable) {
		this.backIconRes = backDrawable;
		// A 0 id hides the icon. A later non-zero id sets the image and shows the icon again.
		if (backDrawable == 0)
			this.backIcon.setVisibility(View.GONE);
		else {
			this.backIcon.setImageDrawable(getResources().getDrawable(backDrawable));
			this.backIcon.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Overloads View.setBackgroundDrawable; the call below passes a Drawable, so it reaches the
	 * framework method rather than recursing. There is no 0 case here, so the id must name a
	 * drawable.
	 */
	public void setBackgroundDrawable(int backgroundDrawable) {
		this.backgroundRes = backgroundDrawable;
		this.setBackgroundDrawable(getResources().getDrawable(backgroundDrawable));

	}

	public void setFrontDrawable(int frontDrawable) {
		this.frontIconRes = frontDrawable;
		if (frontDrawable == 0)
			this.frontIcon.setVisibility(View.GONE);
		else {
			this.frontIcon.setImageDrawable(getResources().getDrawable(frontDrawable));
			this.frontIcon.setVisibility(View.VISIBLE);
		}

	}

	public void setText(String text) {
		this.text = text;
		this.textView.setText(text);
	}
	
	/**
	 * Takes a colour value, not a resource id, since it goes straight to TextView.setTextColor.
	 */
	public void setTextColor(int color){
		this.textColor = color;
		this.textView.setTextColor(color);
	}

}
