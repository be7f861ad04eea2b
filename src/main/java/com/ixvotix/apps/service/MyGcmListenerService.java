/*
 * Receives push messages from Google Cloud Messaging and turns two message types into system
 * notifications. Each message goes from onMessageReceived through startNotification to
 * sendNotification, which dispatches on the "action" key. For a favourite-novel update or a pack
 * sale, the matching method checks the user's notification setting, builds a notification with a
 * scaled app icon and attaches a back stack of activities that ends on the reader or the pack
 * screen. The NotificationManager stored by sendNotification is shared with both builders.
 * Repeated vibration is throttled through a stored timestamp.
 */
package com.ixvotix.apps.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import android.util.Log;
import android.util.TypedValue;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.HomeActivity;
import com.ixvotix.apps.activity.NovelBestReaderActivity;
import com.ixvotix.apps.activity.NovelCoverActivity;
import com.ixvotix.apps.activity.NovelPackActivity;
import com.ixvotix.apps.activity.SplashActivity;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.model.NotificationDelay;
import com.ixvotix.apps.model.UserSettings;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class MyGcmListenerService extends GcmListenerService {
	private static final String TAG = "mydebug.aaa";
	public static final int NOTIFICATION_ID = 1;
	/**
	 * Expected values of the message's "action" key. They also serve as notification group keys.
	 */
	private static final String TYPE_FAVOURITE_NOTIFICATION = "novel.favorite.update";
	private static final String TYPE_PACK_SELL_NOTIFICATION = "novel.pack.sell";
	/**
	 * Set in sendNotification before either builder runs, because both builders call notify on it.
	 */
	private NotificationManager mNotificationManager;

	/**
	 * Called when message is received.
	 * 
	 * @param from
	 *            SenderID of the sender.
	 * @param data
	 *            Data bundle containing message data as key/value pairs. For
	 *            Set of keys use data.keySet().
	 */
	@Override
	public void onMessageReceived(String from, Bundle data) {
		String message = data.getString("message");
		Log.d(TAG, "From: " + from);
		Log.d(TAG, "Message: " + message);
		startNotification(data);
	}

	/**
	 * add noti to Notification center
	 */
	protected void startNotification(Bundle extra) {
		GoogleCloudMessaging.getInstance(this);

		// Blocks the service for three 200 ms sleeps, about 600 ms in all, before dispatching.
		// Interruptions are ignored.
		for (int i = 0; i < 3; i++) {
			Log.i(TAG, "Working... " + (i + 1) + "/3 @ "
					+ SystemClock.elapsedRealtime());
			try {
				Thread.sleep(200);
			} catch (InterruptedException ex) {
			}
		}
		Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());

		sendNotification(extra.getString("action"), extra);
		Log.i(TAG, "Received: " + extra.getString("action") + " "
				+ extra.toString());

	}

	private void sendNotification(String msgType, Bundle extra) {
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A missing or unknown action produces no notification.
		if (msgType != null) {
			if (msgType.equals(TYPE_FAVOURITE_NOTIFICATION)) {
				sendFavouriteUpdateNotification(extra);
			}
			if (msgType.equals(TYPE_PACK_SELL_NOTIFICATION)) {
				sendPackSellNotification(extra);
			}
		}
	}

	private void sendFavouriteUpdateNotification(Bundle extra) {
		// A missing userId defaults to "0", which skips the notification. A non-numeric value
		// throws NumberFormatException out of this method.
		String userIdString = extra.getString("userId", "0");
		int userID = Integer.parseInt(userIdString);

		if (userID != 0) {
			AppDebug.log(TAG, "sendFavouriteUpdateNotification 2: " + userID
					+ "!");
			// Falls back from the shared application context to the service's own base context and
			// then to the application's, so UserSettings gets a non-null context where one is
			// available.
			Context context = AppContextHolder.getInstance().getContext();
			if (context == null) {
				context = getBaseContext();
				if (context == null) {
					context = getApplication().getBaseContext();
				}
			}
			AppDebug.log(TAG, "sendFavouriteUpdateNotification 3");

			UserSettings userSetting = new UserSettings(context, userID);

			AppDebug.log(TAG, "sendFavouriteUpdateNotification 4"
					+ userSetting.isGetNotification());
			if (userSetting.isGetNotification()) {

				Bitmap newicon = null;
				Bitmap icon = null;
				// Converts 40 dip to pixels for a square large icon; at density 2.0 this gives 80,
				// so the bitmap becomes 80×80. Any failure leaves newicon null, and the
				// notification is then built without a large icon.
				float setHight = 0;

				try {
					icon = BitmapFactory.decodeResource(AppContextHolder.getInstance()
							.getContext().getResources(), R.drawable.niyaydekd); /*
																				 * decode
																				 * resources
																				 */
					setHight = TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
									.getDisplayMetrics()); /* dip mesurement */
					newicon = icon;
					if (setHight > 0) {
						newicon = Bitmap.createScaledBitmap(icon,
								Math.round(setHight), Math.round(setHight),
								false); /* create bitmap size */
					}
				} catch (Exception e) {
				}

				NotificationCompat.Builder mBuilder = null;

				String message = extra.getString("message");

				if (newicon == null) {
					mBuilder = new NotificationCompat.Builder(this)
							.setAutoCancel(true)
							.setSmallIcon(R.drawable.logo_full_color)
							.setContentTitle(
									getResources().getString(R.string.app_name))
							.setStyle(
									new NotificationCompat.BigTextStyle()
											.bigText(message))
							/* Style for Large Messages */
							.setGroup(TYPE_FAVOURITE_NOTIFICATION)
							.setContentText(message);
				} else {
					mBuilder = new NotificationCompat.Builder(this)
							.setAutoCancel(true)
							.setSmallIcon(R.drawable.logo_full_color)
							.setLargeIcon(newicon)
							.setContentTitle(
									getResources().getString(R.string.app_name))
							.setStyle(
									new NotificationCompat.BigTextStyle()
											.bigText(message))
							/* Style for Large Messages */
							.setGroup(TYPE_FAVOURITE_NOTIFICATION)
							.setContentText(message);
				}

				/**
				 * Check vibrate settings.
				 */
				if (extra.getInt("vibrate", 1) == 1) {
					try {
						AudioManager audio = (AudioManager) context
								.getSystemService(Context.AUDIO_SERVICE);
						Log.i(TAG, "RINGER_MODE_VIBRATE" + audio);
						switch (audio.getRingerMode()) {
						case AudioManager.RINGER_MODE_SILENT:
							break;
						case AudioManager.RINGER_MODE_NORMAL:
							Log.i(TAG, "RINGER_MODE_VIBRATE");
							doVibrate();
							break;
						case AudioManager.RINGER_MODE_VIBRATE:
							Log.i(TAG, "RINGER_MODE_VIBRATE");
							doVibrate();
							break;
						default:
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				String storyID = extra.getString("story_id");

				// With a story ID, tapping opens the reader on top of a Splash → Home → Cover back
				// stack. Without one, it opens only HomeActivity.
				if (storyID != null) {

					Intent splashActivityIntent = new Intent(AppContextHolder
							.getInstance().getContext(), SplashActivity.class);

					Intent mainActivityIntent = new Intent(AppContextHolder
							.getInstance().getContext(), HomeActivity.class);
					mainActivityIntent.putExtra("ex", Integer.parseInt(extra
							.getString("story_id")));

					Intent novelCoverIntent = new Intent(AppContextHolder
							.getInstance().getContext(),
							NovelCoverActivity.class);
					novelCoverIntent.putExtra("story_id",
							Integer.parseInt(extra.getString("story_id")));

					Intent novelReaderIntent = new Intent(AppContextHolder
							.getInstance().getContext(),
							NovelBestReaderActivity.class);
					novelReaderIntent
							.putExtra("story_id",
									Integer.parseInt(extra
											.getString("story_id")));
					// The "chapter" key must hold an integer here; if it is missing or not
					// numeric, parseInt throws and no notification is shown.
					novelReaderIntent
							.putExtra("chapter_id", Integer.parseInt(extra
									.getString("chapter")));

					// Giving all four intents the story ID as their action makes intents for
					// different stories compare as unequal, so their pending intents stay
					// separate.
					splashActivityIntent.setAction(storyID);
					mainActivityIntent.setAction(storyID);
					novelCoverIntent.setAction(storyID);
					novelReaderIntent.setAction(storyID);

					TaskStackBuilder sBuilder = TaskStackBuilder.create(this);
					sBuilder.addNextIntent(splashActivityIntent);
					sBuilder.addNextIntent(mainActivityIntent);
					sBuilder.addNextIntent(novelCoverIntent);
					sBuilder.addNextIntent(novelReaderIntent);

					PendingIntent contentIntent = sBuilder.getPendingIntent(0,
							PendingIntent.FLAG_ONE_SHOT);
					mBuilder.setContentIntent(contentIntent);
					try {
						// The story ID is used as the notification ID, so a newer update for the
						// same story replaces the earlier one, while different stories stack up.
						mNotificationManager
								.notify((storyID == null ? 1 : Integer
										.parseInt(storyID)), mBuilder.build());
					} catch (Exception e) {
						e.printStackTrace();
						AppDebug.crashlog(e);
					}
				} else {

					// Every notification without a story ID shares ID 1, so each one replaces the
					// previous.
					Intent targetIntent = new Intent(this, HomeActivity.class);
					PendingIntent contentIntent = PendingIntent.getActivity(
							this, 0, targetIntent, 0);
					mBuilder.setContentIntent(contentIntent);
					try {
						mNotificationManager
								.notify((storyID == null ? 1 : Integer
										.parseInt(storyID)), mBuilder.build());
					} catch (Exception e) {
						e.printStackTrace();
						AppDebug.crashlog(e);
					}

				}
			}
		}
	}

	/**
	 * Vibrates for 1.5 s unless the last vibration recorded in NotificationDelay was 60 seconds
	 * ago or less. For example, with a last time of 100000 ms, a message at 150000 ms gives 50 s
	 * and is skipped, while one at 170000 ms gives 70 s, vibrates and stores 170000.
	 */
	private void doVibrate() {
		NotificationDelay notifyDelay = new NotificationDelay();
		Long ms = notifyDelay.getTime();

		AppDebug.log(TAG, "sendFavouriteUpdateNotification vibrate: ms:" + ms
				+ " System.currentTimeMillis():" + System.currentTimeMillis()
				+ " diff:" + ((System.currentTimeMillis() - ms) / 1000));

		int timeToReVibrate = 60;

		// A stored time of 0 means no vibration has been recorded yet. The division truncates to
		// whole seconds.
		if (ms == 0 || (System.currentTimeMillis() - ms) / 1000 > timeToReVibrate) {
			Vibrator v = (Vibrator) AppContextHolder.getInstance().getContext()
					.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(1500);
			notifyDelay.setTime(System.currentTimeMillis());
		}

	}

	private void sendPackSellNotification(Bundle extra)  {
		String message = extra.getString("message","");
		int userID, storyID, packID;
		try {
			// Any missing ID becomes -1, and any non-numeric one makes the method return with no
			// notification.
			userID = Integer.parseInt(extra.getString("userId", "-1"));
			storyID = Integer.parseInt(extra.getString("story_id", "-1"));
			packID = Integer.parseInt(extra.getString("pack_id", "-1"));
		} catch (Exception e) {
			return;
		}

		AppDebug.log(TAG, "sendPackSellNotification 2: " + userID + "!"
				+ storyID + " " + packID);
		Context context = AppContextHolder.getInstance().getContext();
		if (context == null) {
			context = getBaseContext();
			if (context == null) {
				context = getApplication().getBaseContext();
			}
		}
		AppDebug.log(TAG, "sendPackSellNotification 3");

		// A missing userId reaches UserSettings as -1.
		UserSettings userSetting = new UserSettings(context, userID);

		AppDebug.log(TAG, "sendPackSellNotification 4"
				+ userSetting.isGetNotification());
		if (userSetting.isGetNotification()) {

			Bitmap newicon = null;
			Bitmap icon = null;
			float setHight = 0;

			try {
				icon = BitmapFactory.decodeResource(AppContextHolder.getInstance()
						.getContext().getResources(), R.drawable.niyaydekd); /*
																			 * decode
																			 * resources
																			 */
				setHight = TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
								getResources().getDisplayMetrics()); /*
																		 * dip
																		 * mesurement
																		 */
				newicon = icon;
				if (setHight > 0) {
					newicon = Bitmap.createScaledBitmap(icon,
							Math.round(setHight), Math.round(setHight), false); /*
																				 * create
																				 * bitmap
																				 * size
																				 */
				}
			} catch (Exception e) {
			}

			NotificationCompat.Builder mBuilder = null;

			// Tapping opens the pack screen for this story and pack, with Splash → Home (page 0) →
			// Cover beneath it.
			Intent splashActivityIntent = new Intent(AppContextHolder.getInstance()
					.getContext(), SplashActivity.class);

			Intent mainActivityIntent = new Intent(AppContextHolder.getInstance()
					.getContext(), HomeActivity.class);

			mainActivityIntent.putExtra("pageIndex", 0);

			Intent novelCoverIntent = new Intent(AppContextHolder.getInstance()
					.getContext(), NovelCoverActivity.class);
			novelCoverIntent.putExtra("story_id", storyID);

			Intent novePackIntent = new Intent(AppContextHolder.getInstance()
					.getContext(), NovelPackActivity.class);
			novePackIntent.putExtra("story_id", storyID);
			novePackIntent.putExtra("pack_id", packID);

			TaskStackBuilder sBuilder = TaskStackBuilder.create(this);
			sBuilder.addNextIntent(splashActivityIntent);
			sBuilder.addNextIntent(mainActivityIntent);
			sBuilder.addNextIntent(novelCoverIntent);
			sBuilder.addNextIntent(novePackIntent);

			PendingIntent contentIntent = sBuilder.getPendingIntent(0,
					PendingIntent.FLAG_ONE_SHOT);

			mBuilder = new NotificationCompat.Builder(this)
					.setAutoCancel(true)
					.setSmallIcon(R.drawable.logo_full_color)
					.setContentTitle(getResources().getString(R.string.app_name))
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))/* Style for Large Messages */
					.setGroup(TYPE_PACK_SELL_NOTIFICATION)
					.setContentText(message);

			if(newicon != null){
				mBuilder = mBuilder.setLargeIcon(newicon);
			}
			
			// Unlike the favourite update, this vibrates for 1 s every time, without checking the
			// ringer mode or the 60-second throttle.
			Vibrator v = (Vibrator) AppContextHolder.getInstance().getContext()
					.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(1000);

			mBuilder.setContentIntent(contentIntent);
			try {
				// The story ID becomes the notification ID, falling back to 1 when story_id was
				// absent (-1).
				mNotificationManager.notify(
						(storyID == -1 ? 1 : storyID),
						mBuilder.build()
						);
			} catch (Exception e) {
				e.printStackTrace();
				AppDebug.crashlog(e);
			}
		}
	}
}
