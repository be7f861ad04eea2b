/*
 * Fans analytics events out to a list of DDTrackable objects held by one lazily created shared
 * instance. Building that instance registers a default tracker that sends events to Google
 * Analytics through a static Tracker, so the tracker's state is shared with every instance.
 * setApplication must run before init(), because the default tracker's init() reads the
 * application field. init() then sets up each tracker in list order. After that, the static
 * track() sends each event to every tracker in turn, and onStart/onStop are passed along the same
 * way.
 */
package com.ixvotix.DDAL.libraries.tracking;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class DDTracker {
	/**
	 * Trackers are called in the order they were added, and the default tracker is always first
	 * because the constructor adds it.
	 */
	private ArrayList<DDTrackable> trackers = new ArrayList<DDTrackable>();
	private Application application;
	private Activity activity;
	private static DDTracker instance;
	private static Tracker gg_tracker;
	private static GoogleAnalytics gg_analytics;

	/**
	 * Created on first call, so the default tracker exists before any caller can add its own.
	 */
	public static DDTracker getInstance() {
		if (instance == null) {
			instance = new DDTracker();
		}
		return instance;
	}

	/**
	 * Each tracker's init() runs in list order. The default tracker needs setApplication to have
	 * been called before this.
	 */
	public void init() {
		setActivity(activity);

		for (DDTrackable i : trackers) {
			i.init();
		}
	}

	public DDTracker() {
		__addDefaultTracker();
	}

	public void onStart() {
		for (DDTrackable i : trackers) {
			i.onStart();
		}
	}

	public void onStop() {
		for (DDTrackable i : trackers) {
			i.onStop();
		}
	}

	/**
	 * Each tracker gets its own try/catch, so an exception from one only logs and the rest still
	 * receive the event.
	 */
	public static void track(String category, String action, String label) {
		for (DDTrackable i : getInstance().trackers) {
			try {
				i.track(category, action, label);

			} catch (Exception e) {
				Log.e("dekd", "DDTracker - exception!");
			}
		}
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void addTracker(DDTrackable tracker) {
		trackers.add(tracker);
	}

	private void __addDefaultTracker() {
		trackers.add(new DDTrackable() {
			@Override
			public void track(final String category, final String action, final String label) {
				// Send the event off the calling thread
				new Thread(new Runnable() {

					@Override
					public void run() {
						// If track is called before init(), gg_tracker is still null. The
						// resulting exception is caught and printed on this background thread, and
						// the event is dropped.
						try {
							Tracker t = gg_tracker;
							t.send(new HitBuilders.EventBuilder(category, action).setLabel(label).build());
							Log.i("mydebug.aaa", "track event: " + category + "," + action + "," + label);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}).start();

			}

			@Override
			public void init(Application app) {
				// Sets up the same static analytics state as init(), but from the Application
				// passed in rather than from the application field.
				gg_analytics = GoogleAnalytics.getInstance(app);
				// The dispatch period is in seconds, so queued hits go out in batches every 30
				// minutes.
				gg_analytics.setLocalDispatchPeriod(1800);
				gg_tracker = gg_analytics.newTracker("UA-XXXXXXX-X");
				gg_tracker.enableAdvertisingIdCollection(true);
				gg_tracker.enableAutoActivityTracking(true);
			}

			@Override
			public void onStop() {
			}

			@Override
			public void onStart() {
			}

			@Override
			public void init() {
				Log.i("mydebug", "Countly google init");
				// application comes from setApplication, so that call must happen first.
				gg_analytics = GoogleAnalytics.getInstance(application);
				gg_analytics.setLocalDispatchPeriod(1800);
				gg_tracker = gg_analytics.newTracker("UA-XXXXXXX-X");
				gg_tracker.enableAdvertisingIdCollection(true);
				gg_tracker.enableAutoActivityTracking(true);
				;
			}

		});
	}

	public void setApplication(Application application) {
		this.application = application;
	}

}
