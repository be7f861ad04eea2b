package com.ixvotix.apps.ui.notification.marketing;

public final class NotificationMarketingViewModelNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Delegates to NotificationMarketingViewModelName so both providers return the same value.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationMarketingViewModelName.provide());
  }
}
