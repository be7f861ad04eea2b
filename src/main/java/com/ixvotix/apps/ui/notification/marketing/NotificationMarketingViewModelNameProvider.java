/*
 * Wraps NotificationMarketingViewModelName.provide as a dagger Factory. get and the static provide
 * return the same string, checked by checkNotNullFromProvides, which throws NullPointerException
 * on null.
 */
package com.ixvotix.apps.ui.notification.marketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationMarketingViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationMarketingViewModelName.provide());
  }
}
