/*
 * Inserts CameraLog rows and looks them up by device id through the shared Room database. The
 * insert runs in its own transaction, and the lookup maps cursor columns by name into
 * CameraLogEntity objects.
 */
package com.elsadex.instaxbo19.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.entity.CameraLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.adapter.CameraLogInsertAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraLogDao_Impl implements CameraLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CameraLogEntity> __insertionAdapterOfCameraLogEntity;

  public CameraLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCameraLogEntity = new CameraLogInsertAdapter(this, __db);
  }

  // Returns the new row id reported by insertAndReturnId. Because _deviceId has a unique index, at
  // most one row per device id can exist after any insert.
  @Override
  public long insertData(final CameraLogEntity cameraLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCameraLogEntity.insertAndReturnId(cameraLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Because of the unique index on _deviceId, the list holds either zero or one entity. All three
  // columns are NOT NULL, so none of them is checked for NULL.
  @Override
  public List<CameraLogEntity> getCameraLog(final String _deviceId) {
    final String _sql = "SELECT * FROM CameraLog WHERE _deviceId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, _deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "_deviceId");
      final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_logDate");
      final List<CameraLogEntity> _result = new ArrayList<CameraLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CameraLogEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpLogDate;
        _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
        _item = new CameraLogEntity(_tmpId,_tmpDeviceId,_tmpLogDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because CameraLog needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
