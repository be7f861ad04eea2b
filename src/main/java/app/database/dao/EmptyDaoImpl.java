/*
 * Declares a DAO implementation with no queries and no required type converters.
 */
package app.database.dao;

import java.util.Collections;
import java.util.List;

public final class EmptyDaoImpl implements EmptyDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
