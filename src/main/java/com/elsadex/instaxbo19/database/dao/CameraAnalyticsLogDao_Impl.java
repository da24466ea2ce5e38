/*
 * Reads and writes CameraAnalyticsLog rows through the shared Room database, with one insert, one
 * delete by id and one full read. The insert and the delete each run in their own transaction. The
 * delete reuses one shared prepared statement, which is acquired and released around every call.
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

import com.elsadex.instaxbo19.database.entity.CameraAnalyticsLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.adapter.CameraAnalyticsLogInsertAdapter;
import app.database.adapter.CameraAnalyticsLogDeleteStatement;

/**
 * Holds the database, one insertion adapter and one shared delete statement. All three are created
 * in the constructor and reused for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraAnalyticsLogDao_Impl implements CameraAnalyticsLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CameraAnalyticsLogEntity> __insertionAdapterOfCameraAnalyticsLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  public CameraAnalyticsLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCameraAnalyticsLogEntity = new CameraAnalyticsLogInsertAdapter(this, __db);
    this.__preparedStmtOfDeleteData = new CameraAnalyticsLogDeleteStatement(this, __db);
  }

  // Returns the row id that insertAndReturnId reports for the new row. The transaction commits
  // only if the insert completes; otherwise endTransaction in finally rolls it back.
  @Override
  public long insertData(final CameraAnalyticsLogEntity cameraAnalyticsLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCameraAnalyticsLogEntity.insertAndReturnId(cameraAnalyticsLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds id to the statement's single placeholder. Returns how many rows executeUpdateDelete
  // changed, which is 0 when no row matched.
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
      // Released in the outer finally, so the shared statement returns for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  // Maps each row to an entity by column name, and an empty table gives an empty list. _logs is
  // checked for NULL because the schema allows it, while _id and _cameraId are NOT NULL and are
  // read directly.
  @Override
  public List<CameraAnalyticsLogEntity> fetchAll() {
    final String _sql = "SELECT * FROM CameraAnalyticsLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cameraId");
      final int _cursorIndexOfLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "_logs");
      final List<CameraAnalyticsLogEntity> _result = new ArrayList<CameraAnalyticsLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CameraAnalyticsLogEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCameraId;
        _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        final String _tmpLogs;
        if (_cursor.isNull(_cursorIndexOfLogs)) {
          _tmpLogs = null;
        } else {
          _tmpLogs = _cursor.getString(_cursorIndexOfLogs);
        }
        _item = new CameraAnalyticsLogEntity(_tmpId,_tmpCameraId,_tmpLogs);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, and only then is the pooled query released, so the query is
      // returned after the cursor is finished with it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because none of this table's columns needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
