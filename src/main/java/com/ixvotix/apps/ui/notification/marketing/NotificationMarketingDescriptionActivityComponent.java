/*
 * Declares the method NotificationMarketingDescriptionHiltActivity.inject invokes, passing itself
 * as the activity.
 */
package com.ixvotix.apps.ui.notification.marketing;

public interface NotificationMarketingDescriptionActivityComponent {
  void injectNotificationMarketingDescriptionActivity(
      NotificationMarketingDescriptionActivity activity);
}
