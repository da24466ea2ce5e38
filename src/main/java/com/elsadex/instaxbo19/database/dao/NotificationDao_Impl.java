/*
 * Implements NotificationDao on a Room database. Reads of notification rows and of the read,
 * unread and total counts come back as Flows, which run their query again whenever the
 * NotificationEntity table changes. Inserts, deletes and read-flag updates run synchronously, each
 * inside its own write transaction. The constructor builds one insertion adapter and four shared
 * statements, and the write methods reuse them through acquire and release. The helper query
 * classes get this instance's database and its single TimestampConverter through the two static
 * accessors.
 */
package com.elsadex.instaxbo19.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.converter.TimestampConverter;
import com.elsadex.instaxbo19.database.entity.NotificationEntity;

import java.util.Collections;
import java.util.List;

import app.database.adapter.DeleteNotificationsByCampaignStatement;
import app.database.adapter.DeleteNotificationsByEventTypeStatement;
import app.database.adapter.MarkAllNotificationsReadStatement;
import app.database.adapter.MarkNotificationReadStatement;
import app.database.adapter.NotificationInsertAdapter;
import app.database.adapter.ReadNotificationCountCallable;
import app.database.adapter.TotalNotificationCountCallable;
import app.database.adapter.UnreadNotificationCountCallable;
import app.database.adapter.NotificationListQuery;
import app.database.adapter.NotificationPagingSource;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Database that every query, statement and transaction of this object runs against; it is set
  // once in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  // Created once per instance and handed out through getTimestampConverter, so every helper that
  // asks this instance uses the same converter.
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  // A shared statement compiles its SQL once. Each write method acquires it, binds it and must
  // release it in a finally block so the next call can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationByCampaignId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationByEventType;

  private final SharedSQLiteStatement __preparedStmtOfMarkNotificationsAsRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each helper gets this instance as well as the database, so it can reach the static accessors
    // below.
    this.__insertionAdapterOfNotificationEntity = new NotificationInsertAdapter(this, __db);
    this.__preparedStmtOfDeleteNotificationByCampaignId = new DeleteNotificationsByCampaignStatement(this, __db);
    this.__preparedStmtOfDeleteNotificationByEventType = new DeleteNotificationsByEventTypeStatement(this, __db);
    this.__preparedStmtOfMarkNotificationsAsRead = new MarkAllNotificationsReadStatement(this, __db);
    this.__preparedStmtOfUpdateReadStatus = new MarkNotificationReadStatement(this, __db);
  }

  // Accessors used by the query and statement helper classes.
  public static RoomDatabase getDatabase(NotificationDao_Impl impl) {
    return impl.__db;
  }

  public static TimestampConverter getTimestampConverter(NotificationDao_Impl impl) {
    return impl.__timestampConverter;
  }

  @Override
  public Flow<List<NotificationEntity>> fetchAll() {
    final String _sql = "SELECT * FROM NotificationEntity ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the Flow which table to watch. Any write to NotificationEntity,
    // including writes made by this class, makes the list query run again and emit the new list,
    // newest date first. The false flag means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"NotificationEntity"}, new NotificationListQuery(this, _statement));
  }

  @Override
  public long insert(final NotificationEntity notificationEntity) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationEntity.insertAndReturnId(notificationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<Integer> getReadNotificationCount() {
    // COUNT(is_read) counts only rows whose is_read is not null; with the is_read = 1 filter the
    // result is the number of read rows.
    final String _sql = "SELECT COUNT(is_read) FROM NotificationEntity WHERE is_read = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"NotificationEntity"}, new ReadNotificationCountCallable(this, _statement));
  }

  @Override
  public Flow<Integer> getTotalNotificationCount() {
    // With no WHERE clause, COUNT(is_read) still skips rows whose is_read is null. For rows with
    // flags 1, 0, 1 and NULL, the Flow emits 3.
    final String _sql = "SELECT COUNT(is_read) FROM NotificationEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"NotificationEntity"}, new TotalNotificationCountCallable(this, _statement));
  }

  @Override
  public Flow<Integer> getUnreadNotificationCount() {
    final String _sql = "SELECT COUNT(is_read) FROM NotificationEntity WHERE is_read = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"NotificationEntity"}, new UnreadNotificationCountCallable(this, _statement));
  }

  @Override
  public void deleteNotificationByCampaignId(final String campaignId) {
    // Binding, the transaction and releasing the statement are all done in executeWithString.
    executeWithString(__preparedStmtOfDeleteNotificationByCampaignId, campaignId);
  }

  @Override
  public void deleteNotificationByEventType(final String eventType) {
    executeWithString(__preparedStmtOfDeleteNotificationByEventType, eventType);
  }

  @Override
  public NotificationEntity getNotificationByCampaignId(final String campaignId) {
    // A null campaignId is bound as SQL NULL, and custom_campaign_id = NULL is never true, so the
    // result is null.
    return firstWithString("SELECT * FROM NotificationEntity WHERE custom_campaign_id = ?", campaignId);
  }

  @Override
  public NotificationEntity getNotificationByEventType(final String eventType) {
    return firstWithString("SELECT * FROM NotificationEntity WHERE event_type = ?", eventType);
  }

  @Override
  public int getUnreadNotificationsCount() {
    // Blocking version of the unread count. COUNT(*) always yields exactly one row, so an empty
    // table returns 0 from the cursor, not from the fallback.
    final String _sql = "SELECT COUNT(*) FROM NotificationEntity WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // The cursor is closed and the pooled query is released even if reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, NotificationEntity> getNotifications() {
    // Pages are ordered by id, newest first, while fetchAll orders by date.
    final String _sql = "SELECT * FROM NotificationEntity ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new NotificationPagingSource(this, _statement, __db, "NotificationEntity");
  }

  @Override
  public int markNotificationsAsRead() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared slot even when the update or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNotificationsAsRead.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows the update changed.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkNotificationsAsRead.release(_stmt);
    }
  }

  @Override
  public void updateReadStatus(final int id, final boolean readStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    // The flag is stored as 1 or 0 in the first placeholder and the id goes in the second; this
    // order has to match the placeholders in the statement's SQL.
    _stmt.bindLong(1, readStatus ? 1 : 0);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  // Runs a one-argument delete statement in a write transaction.
  private void executeWithString(final SharedSQLiteStatement statement, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (value == null) {
      // A null value is bound as SQL NULL instead of being passed to bindString.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, value);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  // First row of a one-argument query, or null; the list query releases its statement itself.
  private NotificationEntity firstWithString(final String sql, final String value) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (value == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, value);
    }
    __db.assertNotSuspendingTransaction();
    // The list query runs at once here, without a Flow. If several rows match, only the first one
    // returned is kept, and the SQL has no ORDER BY to fix which row that is.
    final List<NotificationEntity> _rows = new NotificationListQuery(this, _statement).call();
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converter has to be supplied to the database from outside; this class creates its
    // own TimestampConverter.
    return Collections.emptyList();
  }
}
