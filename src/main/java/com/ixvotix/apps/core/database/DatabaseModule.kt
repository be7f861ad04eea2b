/*
 * Gives one accessor per Room database, each passing straight to that database's getInstance.
 * Repeated calls for the same database return the same instance once it is built. The class holds
 * no state, and the context only matters on the first build.
 */
package com.ixvotix.apps.core.database

import android.content.Context

class DatabaseModule {

  fun provideNotificationDatabase(context: Context): NotificationDatabase {
    return NotificationDatabase.getInstance(context)
  }

  fun provideCommentPromptDatabase(context: Context): CommentPromptDatabase {
    return CommentPromptDatabase.getInstance(context)
  }

  fun provideNovelDatabase(context: Context): NovelDatabase {
    return NovelDatabase.getInstance(context)
  }

  fun provideNovelVisitingDatabase(context: Context): NovelVisitingDatabase {
    return NovelVisitingDatabase.getInstance(context)
  }

  fun provideSearchDatabase(context: Context): SearchDatabase {
    return SearchDatabase.getInstance(context)
  }

  fun provideEbookDatabase(context: Context): EbookDatabase {
    return EbookDatabase.getInstance(context)
  }
}
