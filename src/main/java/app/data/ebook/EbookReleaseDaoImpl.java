/*
 * Answers two questions about one user's ebook in a given extension and type: whether a matching
 * release exists, and its path. Both methods pass their four keys and the continuation unchanged
 * to EbookAccessQuery with the shared database, and return whatever it returns. EbookSampleDaoImpl
 * makes the same two calls with the same arguments, so the two classes give the same results for
 * the same input.
 */
package app.data.ebook;

import app.ebook.EbookExtension;
import app.ebook.EbookType;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Looks up the release files a user holds: rows of the ebook table with the given type and extension.
 */
public final class EbookReleaseDaoImpl implements EbookReleaseAccess {
  private final RoomDatabase __db;

  public EbookReleaseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * No type converters are declared for this implementation.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object isEbookRelease(final int userId, final int ebookId, final EbookExtension extension,
      final EbookType ebookType, final Continuation<? super Boolean> $completion) {
    return EbookAccessQuery.exists(__db, userId, ebookId, extension, ebookType, $completion);
  }

  @Override
  public Object getEbookReleasePath(final int userId, final int ebookId, final EbookExtension extension,
      final EbookType ebookType, final Continuation<? super String> $completion) {
    return EbookAccessQuery.path(__db, userId, ebookId, extension, ebookType, $completion);
  }
}
