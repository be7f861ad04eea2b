/*
 * Returns a constant, fully qualified class name from this package; every call gives the same
 * string.
 */
package com.ixvotix.apps.ui.notification.settings;

public final class NotificationSettingsViewModelName {
  public static String provide() {
    return "com.ixvotix.apps.ui.notification.settings.NotificationSettingsViewModel";
  }
}
