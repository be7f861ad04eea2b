/*
 * Maps Story objects to and from novel_recommend_notification rows through Room. A Story's 34
 * fields are flattened into positional bind slots for one INSERT OR REPLACE, and a cursor page is
 * rebuilt into Story objects by looking up the same columns by name, so the two lists must change
 * together. Writes bind their arguments, then run in a transaction through CoroutinesRoom. Reads
 * either run once as a suspending Callable or are handed to a paging source that re-runs the query
 * for each page it loads.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.story.Story;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.ixvotix.apps.db.converter.DateTimeTypeConverters;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.threeten.bp.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

/**
 * Keeps recommended Story rows per user in novel_recommend_notification. Timestamps pass through
 * DateTimeTypeConverters in both directions.
 */
public final class NovelRecommendNotificationDaoImpl implements NovelNotificationDao {
  /**
   * Shared by every adapter, statement, transaction and query in this class. It is also passed to
   * each adapter so that adapter compiles its SQL against this database.
   */
  private final RoomDatabase database;

  /**
   * Turns one Story into the positional bindings of the INSERT below; insert is its only caller
   * here.
   */
  private final EntityInsertionAdapter<Story> insertionAdapterOfStory;

  /**
   * Reusable statement behind deleteByStoryId; it must be acquired and released around each use.
   */
  private final SharedSQLiteStatement deleteByStoryIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only builds the adapter and statement objects. Each one supplies its SQL to Room through
   * createQuery and binds values when it is used.
   */
  public NovelRecommendNotificationDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfStory = new EntityInsertionAdapter<Story>(database) {
      @Override
      public String createQuery() {
        // Thirty-four columns and thirty-four placeholders. The bind method fills them strictly by
        // position, so reordering this column list without moving the matching bind calls would
        // store fields in the wrong columns. The order column is quoted because ORDER is an SQL
        // keyword. A row that clashes on a unique key replaces the stored row instead of raising
        // an error.
        return "INSERT OR REPLACE INTO `novel_recommend_notification` (`user_id`,`url`,`dynamicLink`,`story_id`,`received_at`,`created_at`,`updated_at`,`deleted_at`,`title`,`type`,`description`,`total_chapter`,`category_main`,`category_sub`,`category_main_title`,`category_sub_title`,`state_end`,`state_published`,`tags`,`first_owners_alias`,`thumbnail_normal`,`thumbnail_landscape`,`engagement_view_month`,`engagement_view_overall`,`engagement_comment_month`,`engagement_comment_overall`,`recommend_type`,`recommend_title`,`order`,`analytics_name`,`analytics_type_card`,`analytics_algo`,`analytics_page`,`analytics_section`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Story entity) {
        // Int fields are bound through bindLong. Each nullable string is checked and bound as SQL
        // NULL when absent, which convertRows turns back into null.
        statement.bindLong(1, entity.getUserId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        if (entity.getDynamicLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDynamicLink());
        }
        // story_id is the value that deleteByStoryId matches on later.
        statement.bindLong(4, entity.getStoryId());
        // Each timestamp is stored as the string returned by DateTimeTypeConverters, and a null result becomes
        // NULL. getPagedList sorts on this stored value, so changing the converter's output format
        // changes the order of the list.
        final String _tmpReceivedAt = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(entity.getReceivedAt());
        if (_tmpReceivedAt == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpReceivedAt);
        }
        final String _tmpCreatedAt = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(entity.getCreatedAt());
        if (_tmpCreatedAt == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpCreatedAt);
        }
        final String _tmpUpdatedAt = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpUpdatedAt);
        }
        final String _tmpDeletedAt = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(entity.getDeletedAt());
        if (_tmpDeletedAt == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpDeletedAt);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescription());
        }
        // The chapter total and both category ids are plain ints with no null case.
        statement.bindLong(12, entity.getTotalChapter());
        statement.bindLong(13, entity.getCategoryMain());
        statement.bindLong(14, entity.getCategorySub());
        if (entity.getCategoryMainTitle() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCategoryMainTitle());
        }
        if (entity.getCategorySubTitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCategorySubTitle());
        }
        // Booleans have no SQLite type, so they are stored as 1 or 0. convertRows reads any
        // nonzero value back as true.
        final int _tmp = entity.getStateEnd() ? 1 : 0;
        statement.bindLong(17, _tmp);
        final int _tmp_1 = entity.getStatePublished() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        if (entity.getTags() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTags());
        }
        if (entity.getFirstOwnersAlias() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFirstOwnersAlias());
        }
        if (entity.getThumbnailNormal() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getThumbnailNormal());
        }
        if (entity.getThumbnailLandscape() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getThumbnailLandscape());
        }
        // The four engagement counters are ints widened to long for binding, so the stored value
        // equals the Java value.
        statement.bindLong(23, entity.getEngagementViewMonth());
        statement.bindLong(24, entity.getEngagementViewOverall());
        statement.bindLong(25, entity.getEngagementCommentMonth());
        statement.bindLong(26, entity.getEngagementCommentOverall());
        if (entity.getRecommendType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getRecommendType());
        }
        if (entity.getRecommendTitle() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getRecommendTitle());
        }
        // This binds the quoted order column, not an ORDER BY clause; getPagedList sorts on
        // received_at, not on this value.
        statement.bindLong(29, entity.getOrder());
        if (entity.getAnalyticsName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getAnalyticsName());
        }
        if (entity.getAnalyticsTypeCard() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getAnalyticsTypeCard());
        }
        if (entity.getAnalyticsAlgo() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getAnalyticsAlgo());
        }
        if (entity.getAnalyticsPage() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getAnalyticsPage());
        }
        if (entity.getAnalyticsSection() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getAnalyticsSection());
        }
      }
    };
    // The WHERE clause filters only on story_id, so one call removes that story's rows for every
    // user_id.
    this.deleteByStoryIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM novel_recommend_notification WHERE story_id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM novel_recommend_notification";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter classes are declared as required here, even though the
   * timestamp fields pass through DateTimeTypeConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final Story item, final Continuation<? super Unit> $completion) {
    // The single insert is wrapped in a transaction in Room's transaction context. If the adapter
    // throws, setTransactionSuccessful is skipped, endTransaction rolls the write back, and the
    // exception reaches the awaiting caller.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapterOfStory.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByStoryId(final int storyId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. Release sits
        // in the finally after endTransaction, so the statement is returned for reuse even if the
        // delete throws. An id with no rows completes normally with Unit.
        final SupportSQLiteStatement _stmt = deleteByStoryIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, storyId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByStoryIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Story> getPagedList(final int userId) {
    // Rows are filtered to one user and sorted on the stored received_at text, newest first.
    // SQLite treats NULL as smaller than any text, so under DESC, rows whose received_at is NULL
    // come last.
    final String _sql = "SELECT * FROM novel_recommend_notification WHERE user_id = ? ORDER BY received_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // LimitOffsetPagingSource runs this bound query with LIMIT and OFFSET for each page and
    // watches the named table. Any insert or delete through this DAO therefore invalidates the
    // source and makes the pager reload. The query is bound once here and reused by the source
    // rather than rebound per page.
    return new LimitOffsetPagingSource<Story>(_statement, database, "novel_recommend_notification") {
      @Override
      protected List<Story> convertRows(final Cursor cursor) {
        // Column indexes are resolved by name once per page, so the column order of SELECT * does
        // not matter. A renamed or missing column throws immediately instead of silently filling
        // the wrong field.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfDynamicLink = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicLink");
        final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(cursor, "story_id");
        final int _cursorIndexOfRecievedAt = CursorUtil.getColumnIndexOrThrow(cursor, "received_at");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfTotalChapter = CursorUtil.getColumnIndexOrThrow(cursor, "total_chapter");
        final int _cursorIndexOfCategoryMain = CursorUtil.getColumnIndexOrThrow(cursor, "category_main");
        final int _cursorIndexOfCategorySub = CursorUtil.getColumnIndexOrThrow(cursor, "category_sub");
        final int _cursorIndexOfCategoryMainTitle = CursorUtil.getColumnIndexOrThrow(cursor, "category_main_title");
        final int _cursorIndexOfCategorySubTitle = CursorUtil.getColumnIndexOrThrow(cursor, "category_sub_title");
        final int _cursorIndexOfStateEnd = CursorUtil.getColumnIndexOrThrow(cursor, "state_end");
        final int _cursorIndexOfStatePublished = CursorUtil.getColumnIndexOrThrow(cursor, "state_published");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfFirstOwnersAlias = CursorUtil.getColumnIndexOrThrow(cursor, "first_owners_alias");
        final int _cursorIndexOfThumbnailNormal = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_normal");
        final int _cursorIndexOfThumbnailLandscape = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_landscape");
        final int _cursorIndexOfEngagementViewMonth = CursorUtil.getColumnIndexOrThrow(cursor, "engagement_view_month");
        final int _cursorIndexOfEngagementViewOverall = CursorUtil.getColumnIndexOrThrow(cursor, "engagement_view_overall");
        final int _cursorIndexOfEngagementCommentMonth = CursorUtil.getColumnIndexOrThrow(cursor, "engagement_comment_month");
        final int _cursorIndexOfEngagementCommentOverall = CursorUtil.getColumnIndexOrThrow(cursor, "engagement_comment_overall");
        final int _cursorIndexOfRecommendType = CursorUtil.getColumnIndexOrThrow(cursor, "recommend_type");
        final int _cursorIndexOfRecommendTitle = CursorUtil.getColumnIndexOrThrow(cursor, "recommend_title");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
        final int _cursorIndexOfAnalyticsName = CursorUtil.getColumnIndexOrThrow(cursor, "analytics_name");
        final int _cursorIndexOfAnalyticsTypeCard = CursorUtil.getColumnIndexOrThrow(cursor, "analytics_type_card");
        final int _cursorIndexOfAnalyticsAlgo = CursorUtil.getColumnIndexOrThrow(cursor, "analytics_algo");
        final int _cursorIndexOfAnalyticsPage = CursorUtil.getColumnIndexOrThrow(cursor, "analytics_page");
        final int _cursorIndexOfAnalyticsSection = CursorUtil.getColumnIndexOrThrow(cursor, "analytics_section");
        // Sized to the page's row count. The cursor starts before the first row, so moveToNext
        // visits each row exactly once and stops after the last.
        final List<Story> _result = new ArrayList<Story>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Story _item;
          _item = new Story();
          final int _tmpUserId;
          // Int columns are read straight with getInt, without an isNull check, unlike the
          // nullable text columns.
          _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
          _item.setUserId(_tmpUserId);
          final String _tmpUrl;
          // Text columns are checked with isNull first, so an absent value stays null on the Story
          // instead of becoming an empty string.
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final String _tmpDynamicLink;
          if (cursor.isNull(_cursorIndexOfDynamicLink)) {
            _tmpDynamicLink = null;
          } else {
            _tmpDynamicLink = cursor.getString(_cursorIndexOfDynamicLink);
          }
          _item.setDynamicLink(_tmpDynamicLink);
          final int _tmpStoryId;
          _tmpStoryId = cursor.getInt(_cursorIndexOfStoryId);
          _item.setStoryId(_tmpStoryId);
          final OffsetDateTime _tmpReceivedAt;
          final String _tmp;
          // A NULL timestamp is passed to DateTimeTypeConverters as null. The object set on the item is
          // whatever toOffsetDateTime returns for that input.
          if (cursor.isNull(_cursorIndexOfRecievedAt)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfRecievedAt);
          }
          _tmpReceivedAt = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp);
          _item.setReceivedAt(_tmpReceivedAt);
          final OffsetDateTime _tmpCreatedAt;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfCreatedAt);
          }
          // created_at, updated_at and deleted_at take the same path as received_at: the raw
          // string or null goes to toOffsetDateTime, and its result is set on the item.
          _tmpCreatedAt = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_1);
          _item.setCreatedAt(_tmpCreatedAt);
          final OffsetDateTime _tmpUpdatedAt;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_2);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final OffsetDateTime _tmpDeletedAt;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfDeletedAt);
          }
          _tmpDeletedAt = DateTimeTypeConverters.INSTANCE.toOffsetDateTime(_tmp_3);
          _item.setDeletedAt(_tmpDeletedAt);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final int _tmpTotalChapter;
          _tmpTotalChapter = cursor.getInt(_cursorIndexOfTotalChapter);
          _item.setTotalChapter(_tmpTotalChapter);
          final int _tmpCategoryMain;
          _tmpCategoryMain = cursor.getInt(_cursorIndexOfCategoryMain);
          _item.setCategoryMain(_tmpCategoryMain);
          final int _tmpCategorySub;
          _tmpCategorySub = cursor.getInt(_cursorIndexOfCategorySub);
          _item.setCategorySub(_tmpCategorySub);
          final String _tmpCategoryMainTitle;
          if (cursor.isNull(_cursorIndexOfCategoryMainTitle)) {
            _tmpCategoryMainTitle = null;
          } else {
            _tmpCategoryMainTitle = cursor.getString(_cursorIndexOfCategoryMainTitle);
          }
          _item.setCategoryMainTitle(_tmpCategoryMainTitle);
          final String _tmpCategorySubTitle;
          if (cursor.isNull(_cursorIndexOfCategorySubTitle)) {
            _tmpCategorySubTitle = null;
          } else {
            _tmpCategorySubTitle = cursor.getString(_cursorIndexOfCategorySubTitle);
          }
          _item.setCategorySubTitle(_tmpCategorySubTitle);
          final boolean _tmpStateEnd;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfStateEnd);
          // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
          // false; this mirrors the 1/0 written by bind.
          _tmpStateEnd = _tmp_4 != 0;
          _item.setStateEnd(_tmpStateEnd);
          final boolean _tmpStatePublished;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfStatePublished);
          _tmpStatePublished = _tmp_5 != 0;
          _item.setStatePublished(_tmpStatePublished);
          final String _tmpTags;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = cursor.getString(_cursorIndexOfTags);
          }
          _item.setTags(_tmpTags);
          final String _tmpFirstOwnersAlias;
          if (cursor.isNull(_cursorIndexOfFirstOwnersAlias)) {
            _tmpFirstOwnersAlias = null;
          } else {
            _tmpFirstOwnersAlias = cursor.getString(_cursorIndexOfFirstOwnersAlias);
          }
          _item.setFirstOwnersAlias(_tmpFirstOwnersAlias);
          final String _tmpThumbnailNormal;
          if (cursor.isNull(_cursorIndexOfThumbnailNormal)) {
            _tmpThumbnailNormal = null;
          } else {
            _tmpThumbnailNormal = cursor.getString(_cursorIndexOfThumbnailNormal);
          }
          _item.setThumbnailNormal(_tmpThumbnailNormal);
          final String _tmpThumbnailLandscape;
          if (cursor.isNull(_cursorIndexOfThumbnailLandscape)) {
            _tmpThumbnailLandscape = null;
          } else {
            _tmpThumbnailLandscape = cursor.getString(_cursorIndexOfThumbnailLandscape);
          }
          _item.setThumbnailLandscape(_tmpThumbnailLandscape);
          final int _tmpEngagementViewMonth;
          _tmpEngagementViewMonth = cursor.getInt(_cursorIndexOfEngagementViewMonth);
          _item.setEngagementViewMonth(_tmpEngagementViewMonth);
          final int _tmpEngagementViewOverall;
          _tmpEngagementViewOverall = cursor.getInt(_cursorIndexOfEngagementViewOverall);
          _item.setEngagementViewOverall(_tmpEngagementViewOverall);
          final int _tmpEngagementCommentMonth;
          _tmpEngagementCommentMonth = cursor.getInt(_cursorIndexOfEngagementCommentMonth);
          _item.setEngagementCommentMonth(_tmpEngagementCommentMonth);
          final int _tmpEngagementCommentOverall;
          _tmpEngagementCommentOverall = cursor.getInt(_cursorIndexOfEngagementCommentOverall);
          _item.setEngagementCommentOverall(_tmpEngagementCommentOverall);
          final String _tmpRecommendType;
          if (cursor.isNull(_cursorIndexOfRecommendType)) {
            _tmpRecommendType = null;
          } else {
            _tmpRecommendType = cursor.getString(_cursorIndexOfRecommendType);
          }
          _item.setRecommendType(_tmpRecommendType);
          final String _tmpRecommendTitle;
          if (cursor.isNull(_cursorIndexOfRecommendTitle)) {
            _tmpRecommendTitle = null;
          } else {
            _tmpRecommendTitle = cursor.getString(_cursorIndexOfRecommendTitle);
          }
          _item.setRecommendTitle(_tmpRecommendTitle);
          final int _tmpOrder;
          // Reads the quoted order column back as an int into the item's order field.
          _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
          _item.setOrder(_tmpOrder);
          final String _tmpAnalyticsName;
          if (cursor.isNull(_cursorIndexOfAnalyticsName)) {
            _tmpAnalyticsName = null;
          } else {
            _tmpAnalyticsName = cursor.getString(_cursorIndexOfAnalyticsName);
          }
          _item.setAnalyticsName(_tmpAnalyticsName);
          final String _tmpAnalyticsTypeCard;
          if (cursor.isNull(_cursorIndexOfAnalyticsTypeCard)) {
            _tmpAnalyticsTypeCard = null;
          } else {
            _tmpAnalyticsTypeCard = cursor.getString(_cursorIndexOfAnalyticsTypeCard);
          }
          _item.setAnalyticsTypeCard(_tmpAnalyticsTypeCard);
          final String _tmpAnalyticsAlgo;
          if (cursor.isNull(_cursorIndexOfAnalyticsAlgo)) {
            _tmpAnalyticsAlgo = null;
          } else {
            _tmpAnalyticsAlgo = cursor.getString(_cursorIndexOfAnalyticsAlgo);
          }
          _item.setAnalyticsAlgo(_tmpAnalyticsAlgo);
          final String _tmpAnalyticsPage;
          if (cursor.isNull(_cursorIndexOfAnalyticsPage)) {
            _tmpAnalyticsPage = null;
          } else {
            _tmpAnalyticsPage = cursor.getString(_cursorIndexOfAnalyticsPage);
          }
          _item.setAnalyticsPage(_tmpAnalyticsPage);
          final String _tmpAnalyticsSection;
          if (cursor.isNull(_cursorIndexOfAnalyticsSection)) {
            _tmpAnalyticsSection = null;
          } else {
            _tmpAnalyticsSection = cursor.getString(_cursorIndexOfAnalyticsSection);
          }
          _item.setAnalyticsSection(_tmpAnalyticsSection);
          // Each item is appended in cursor order, so the page keeps the newest-first order of the
          // query.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object getCount(final int userId, final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields one row, even when the user has nothing stored, so an unknown userId
    // completes with 0.
    final String _sql = "SELECT COUNT(*) FROM novel_recommend_notification WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The signal lets Room abort the count query if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          if (_cursor.moveToFirst()) {
            final Integer _result;
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
            return _result;
          } else {
            return null;
          }
        } finally {
          // Closing the cursor and returning the pooled query both happen in finally, whether the
          // read succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
