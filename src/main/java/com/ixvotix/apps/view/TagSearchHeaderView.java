/*
 * Inflates a one-line header that shows a searched tag name with a hash sign in front.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;

public class TagSearchHeaderView extends LinearLayout {
	private TextView mMessageTextView;

	public TagSearchHeaderView(Context context) {
		super(context);
		initInflate();
		initInstances();
	}

	public TagSearchHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInflate();
		initInstances();
	}

	public TagSearchHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initInflate();
		initInstances();
	}

	@TargetApi(21)
	public TagSearchHeaderView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initInflate();
		initInstances();
	}

	/**
	 * Protected and called from every constructor, so a subclass override runs before that
	 * subclass's own field initializers.
	 */
	protected void initInflate() {
		inflate(getContext(), R.layout.component_tag_search_header, this);
	}

	protected void initInstances() {
		mMessageTextView = (TextView) findViewById(R.id.tag_search_text);
	}

	/**
	 * String.format puts the name after the hash, so "love" becomes "#love" and a null name
	 * becomes "#null".
	 */
	public void setTagName(String tagName){
		mMessageTextView.setText(String.format("#%s", tagName));
	}

}
