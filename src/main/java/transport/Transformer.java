/*
 * Converts a non-null payload of one type into another type.
 */
package transport;

import androidx.annotation.NonNull;

public interface Transformer<T, U> {
  U apply(@NonNull T payload);
}
