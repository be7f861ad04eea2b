/*
 * Declares the call NotificationSettingsHiltFragment.inject makes with itself as the fragment.
 */
package com.ixvotix.apps.ui.notification.settings;

public interface NotificationSettingsFragmentComponent {
  void injectNotificationSettingsFragment(NotificationSettingsFragment fragment);
}
