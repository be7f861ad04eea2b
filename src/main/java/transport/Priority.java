/*
 * Priority levels an Event can carry, chosen by Event's factory methods.
 */
package transport;

public enum Priority {
  DEFAULT,

  VERY_LOW,

  HIGHEST,
}
