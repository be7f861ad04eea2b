package com.ixvotix.DDAL.libraries.tracking;

import android.app.Application;

/**
 * One analytics back end that DDTracker forwards its lifecycle calls and events to.
 */
public interface DDTrackable {
	void init();

	void init(Application app);

	void onStart();

	void onStop();

	void track(String category, String action, String label);
}
