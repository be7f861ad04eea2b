/*
 * Receives the outcome of scheduling an event; the exception may be null.
 */
package transport;

import androidx.annotation.Nullable;

public interface ScheduleErrorListener {
  void onSchedule(@Nullable Exception exception);
}
