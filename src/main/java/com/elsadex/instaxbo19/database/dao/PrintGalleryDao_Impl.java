/*
 * Implements PrintGalleryDao on a Room database, and every call is synchronous. insertData,
 * updateData and deleteData each run in their own write transaction and report a row id or a count
 * of changed rows. fetchAll reads every print_gallery row into a new list, newest creationDate
 * first. Inserts and updates go through entity adapters built in the constructor, while deletes
 * reuse one shared statement bound with the uid.
 */
package com.elsadex.instaxbo19.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.adapter.DeletePrintGalleryByUidStatement;
import app.database.adapter.PrintGalleryInsertAdapter;
import app.database.adapter.PrintGalleryUpdateAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrintGalleryDao_Impl implements PrintGalleryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrintGalleryEntity> __insertionAdapterOfPrintGalleryEntity;

  private final EntityDeletionOrUpdateAdapter<PrintGalleryEntity> __updateAdapterOfPrintGalleryEntity;

  // Shared delete statement. Each deleteData call acquires it and releases it in a finally block
  // so the next call can use it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  public PrintGalleryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrintGalleryEntity = new PrintGalleryInsertAdapter(this, __db);
    this.__updateAdapterOfPrintGalleryEntity = new PrintGalleryUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteData = new DeletePrintGalleryByUidStatement(this, __db);
  }

  @Override
  public long insertData(final PrintGalleryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the insertion adapter reports. If the adapter throws, the transaction
      // is never marked successful, so endTransaction rolls it back.
      final long _result = __insertionAdapterOfPrintGalleryEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateData(final PrintGalleryEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows it changed. For this single entity that is 0 when no
      // stored row matches it and 1 when one does.
      _total += __updateAdapterOfPrintGalleryEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteData(final String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows the statement deleted.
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

  @Override
  public List<PrintGalleryEntity> fetchAll() {
    final String _sql = "SELECT * FROM print_gallery ORDER BY creationDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter. A missing column
      // makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      // The list is sized to the cursor's row count up front, so it does not have to grow while
      // rows are added.
      final List<PrintGalleryEntity> _result = new ArrayList<PrintGalleryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // uid is read without a null check. The other four columns become null when their stored
        // value is NULL.
        final String _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpCreationDate = _cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getString(_cursorIndexOfCreationDate);
        final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpCameraId = _cursor.isNull(_cursorIndexOfCameraId) ? null : _cursor.getString(_cursorIndexOfCameraId);
        final String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
        _result.add(new PrintGalleryEntity(_tmpUid,_tmpCreationDate,_tmpImagePath,_tmpCameraId,_tmpFirmwareVersion));
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converter has to be supplied from outside; every column here is read as a plain
    // string.
    return Collections.emptyList();
  }
}
