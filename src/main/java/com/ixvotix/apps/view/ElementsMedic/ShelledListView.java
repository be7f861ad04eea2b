/*
 * A ListView that catches IndexOutOfBoundsException during child drawing and during touch
 * interception, so such errors do not escape these two calls.
 */
package com.ixvotix.apps.view.ElementsMedic;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ShelledListView extends ListView {


	public ShelledListView(Context context) {
		super(context);
	}

	public ShelledListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShelledListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ShelledListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The exception is dropped without logging, and the rest of that draw pass is skipped.
		try {
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException e) {
			// index errors while drawing are ignored
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// On an index error the stack is printed and false is returned, so the list does not take
		// the event from its children.
		try {
			return super.onInterceptTouchEvent(event);
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	@Override
	public void setSelectionFromTop(int position, int y) {
		// Only delegates to ListView.
		super.setSelectionFromTop(position, y);
	}
}
