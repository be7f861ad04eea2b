/*
 * Declares the call NotificationMarketingDescriptionHiltFragment.inject makes, passing a
 * NotificationMarketingFragment.
 */
package com.ixvotix.apps.ui.notification.marketing;

public interface NotificationMarketingDescriptionFragmentComponent {
  void injectNotificationMarketingDescriptionFragment(
      NotificationMarketingFragment fragment);
}
