/*
 * Implements BooksDao, which declares no queries, so it only holds the database it was given.
 */
package books;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class BooksDaoImpl implements BooksDao {
  private final RoomDatabase __db;

  public BooksDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Empty, since a DAO without queries needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
