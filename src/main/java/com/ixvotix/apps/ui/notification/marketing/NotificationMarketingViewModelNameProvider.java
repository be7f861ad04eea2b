package com.ixvotix.apps.ui.notification.marketing;

public final class NotificationMarketingViewModelNameProvider implements pr.a_2 {
  public static String provide() {
    // Delegates to NotificationMarketingViewModelName so both providers return the same value.
    return np.b_2.checkNotNullFromProvides(NotificationMarketingViewModelName.provide());
  }
}
