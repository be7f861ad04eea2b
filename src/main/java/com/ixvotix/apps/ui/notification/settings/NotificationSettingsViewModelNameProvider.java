package com.ixvotix.apps.ui.notification.settings;

public final class NotificationSettingsViewModelNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Delegates so both providers return one literal.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationSettingsViewModelName.provide());
  }
}
