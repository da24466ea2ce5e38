/*
 * Stores DateLog rows and reads them back by _logType, either capped by a limit or in full,
 * through the shared Room database. The insert and the delete each run in their own transaction,
 * and the delete reuses one shared prepared statement. Both reads map cursor columns by name into
 * DateLogEntity objects.
 */
package com.elsadex.instaxbo19.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.entity.DateLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.adapter.DateLogInsertAdapter;
import app.database.adapter.DateLogDeleteStatement;

/**
 * Holds the database, one insertion adapter and one shared delete statement, all created once in
 * the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DateLogDao_Impl implements DateLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DateLogEntity> __insertionAdapterOfDateLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  public DateLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDateLogEntity = new DateLogInsertAdapter(this, __db);
    this.__preparedStmtOfDeleteData = new DateLogDeleteStatement(this, __db);
  }

  // Returns the new row id reported by insertAndReturnId. The insert commits only if it completes
  // without throwing.
  @Override
  public long insertData(final DateLogEntity dateLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDateLogEntity.insertAndReturnId(dateLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds id as the only argument, runs the delete inside a transaction and returns the number of
  // rows removed, which is 0 when none matched. The shared statement is released in the outer
  // finally even if the delete throws.
  @Override
  public int deleteData(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  // Returns at most _limit rows of the given _logType. The query has no ORDER BY, so which rows
  // fall inside the limit follows SQLite's scan order, not _logDate. In SQLite a negative LIMIT
  // means no cap and LIMIT 0 returns nothing. For example, getDateLog(1, 0) gives an empty list,
  // and getDateLog(1, -1) returns the same rows as getWholeDateLog(1).
  @Override
  public List<DateLogEntity> getDateLog(final int _logType, final int _limit) {
    final String _sql = "SELECT * FROM DateLog WHERE _logType=? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound by position: placeholder 1 takes _logType and placeholder 2 takes the
    // limit, in the order they appear in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _logType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, _limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_logDate");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "_logType");
      final List<DateLogEntity> _result = new ArrayList<DateLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DateLogEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLogDate;
        _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
        final int _tmpLogType;
        // _logType is NOT NULL, so getInt is read directly with no NULL check, just like _id and
        // _logDate.
        _tmpLogType = _cursor.getInt(_cursorIndexOfLogType);
        _item = new DateLogEntity(_tmpId,_tmpLogDate,_tmpLogType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same mapping as getDateLog but without a LIMIT, so every row of that type is loaded
  // into memory at once. A type with no rows gives an empty list.
  @Override
  public List<DateLogEntity> getWholeDateLog(final int _logType) {
    final String _sql = "SELECT * FROM DateLog WHERE _logType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _logType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_logDate");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "_logType");
      final List<DateLogEntity> _result = new ArrayList<DateLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DateLogEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLogDate;
        _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
        final int _tmpLogType;
        _tmpLogType = _cursor.getInt(_cursorIndexOfLogType);
        _item = new DateLogEntity(_tmpId,_tmpLogDate,_tmpLogType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on success and on failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because DateLog needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
