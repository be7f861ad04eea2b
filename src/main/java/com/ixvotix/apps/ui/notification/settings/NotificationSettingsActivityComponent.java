/*
 * Declares the method NotificationSettingsHiltActivity.inject calls, passing itself as the
 * activity.
 */
package com.ixvotix.apps.ui.notification.settings;

public interface NotificationSettingsActivityComponent {
  void injectNotificationSettingsActivity(NotificationSettingsActivity activity);
}
