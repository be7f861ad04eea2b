/*
 * Dagger factory whose get and static provide both return the event view model key, rejecting
 * null.
 */
package app.binding.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventViewModelKey.provide());
  }
}
