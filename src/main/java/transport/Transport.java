/*
 * Sends events of one payload type, either directly or scheduled with an error listener.
 */
package transport;

import androidx.annotation.NonNull;

public interface Transport<T> {
  void schedule(@NonNull Event<T> event, @NonNull ScheduleErrorListener errorListener);
  void send(@NonNull Event<T> event);
}
