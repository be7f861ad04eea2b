package com.ixvotix.apps.ui.notification.settings;

public final class NotificationSettingsViewModelNameProvider implements pr.a_2 {
  public static String provide() {
    // Delegates so both providers return one literal.
    return np.b_2.checkNotNullFromProvides(NotificationSettingsViewModelName.provide());
  }
}
