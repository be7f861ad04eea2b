/*
 * Concrete Event with a nullable code and a payload and priority that must not be null; the
 * constructor throws NullPointerException for either. equals compares against any Event through
 * its getters. hashCode mixes all three fields, so events that are equal also have equal hashes.
 */
package transport;

import androidx.annotation.Nullable;

final class EventValue<T> extends Event<T> {

  private final Integer code;
  private final T payload;
  private final Priority priority;

  EventValue(
      @Nullable Integer code,
      T payload,
      Priority priority) {
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      // Two null codes count as equal; a null code never equals a non-null one.
      return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
           && (this.payload.equals(that.getPayload()))
           && (this.priority.equals(that.getPriority()));
    }
    return false;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null code adds 0, which matches how equals treats two null codes as equal.
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Event{"
         + "code=" + code + ", "
         + "payload=" + payload + ", "
         + "priority=" + priority
         + "}";
  }

}
