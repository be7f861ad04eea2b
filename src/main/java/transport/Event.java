/*
 * Event carrying a payload, an optional code and a priority. Each factory builds an EventValue
 * with no code and the priority DEFAULT, VERY_LOW or HIGHEST.
 */
package transport;

public abstract class Event<T> {

  public abstract Integer getCode();
  public abstract T getPayload();
  public abstract Priority getPriority();

  public static <T> Event<T> ofData(T payload) {
    return new EventValue<>(null, payload, Priority.DEFAULT);
  }

  public static <T> Event<T> ofTelemetry(T payload) {
    return new EventValue<>(null, payload, Priority.VERY_LOW);
  }

  public static <T> Event<T> ofUrgent(T payload) {
    return new EventValue<>(null, payload, Priority.HIGHEST);
  }
}
