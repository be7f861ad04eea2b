/*
 * Presents NotificationSettingsViewModelName.provide as a dagger Factory. get and the static
 * provide return that string after checkNotNullFromProvides, which throws NullPointerException on
 * null.
 */
package com.ixvotix.apps.ui.notification.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationSettingsViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationSettingsViewModelName.provide());
  }
}
