/*
 * Holds the fully qualified class-name string that serves as a view model key.
 */
package app.binding.events;

public final class EventViewModelKey {
  public static String provide() {
    return "com.ixvotix.apps.ui.novelcommon.EventViewModel";
  }
}
