/*
 * Returns one constant, fully qualified class name from this package.
 */
package com.ixvotix.apps.ui.notification.marketing;

public final class NotificationMarketingViewModelName {
  public static String provide() {
    return "com.ixvotix.apps.ui.notification.marketing.NotificationMarketingViewModel";
  }
}
