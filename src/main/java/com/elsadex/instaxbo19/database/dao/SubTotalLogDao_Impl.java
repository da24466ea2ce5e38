/*
 * Stores sub-total log rows and reads back the count saved for one key, both synchronously on a
 * Room database. Inserts run in their own write transaction.
 */
package com.elsadex.instaxbo19.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.entity.SubTotalLogEntity;

import java.util.Collections;
import java.util.List;

import app.database.adapter.SubTotalLogInsertAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubTotalLogDao_Impl implements SubTotalLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubTotalLogEntity> __insertionAdapterOfSubTotalLogEntity;

  public SubTotalLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubTotalLogEntity = new SubTotalLogInsertAdapter(this, __db);
  }

  @Override
  public long insertData(final SubTotalLogEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSubTotalLogEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // Reached only if the insert did not throw; otherwise endTransaction rolls the insert back.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getSubTotalCount(final String key) {
    final String _sql = "SELECT _subTotalCount FROM SubTotalLog WHERE _subTotalKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      // A null key is bound as SQL NULL. _subTotalKey=NULL matches no row, so the method returns
      // 0.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row for the key gives 0.
      final int _result;
      if (_cursor.moveToFirst()) {
        // Only the first row is read. If several rows share the key, the query has no ORDER BY to
        // fix which count comes back.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query for reuse after the cursor is closed.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
