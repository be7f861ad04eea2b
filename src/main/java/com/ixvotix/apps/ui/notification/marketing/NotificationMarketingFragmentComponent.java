/*
 * Declares the call NotificationMarketingHiltFragment.inject makes, passing a
 * NotificationMarketingFragment2.
 */
package com.ixvotix.apps.ui.notification.marketing;

public interface NotificationMarketingFragmentComponent {
  void injectNotificationMarketingFragment(NotificationMarketingFragment2 fragment);
}
