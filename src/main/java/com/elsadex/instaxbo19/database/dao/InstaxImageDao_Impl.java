/*
 * Implements InstaxImageDao on Room for the instax_image table, covering insert, update, two kinds
 * of delete and reads by uid or of all rows. Every write wraps a single helper or shared statement
 * in its own transaction, so a failure leaves the table unchanged. The entity readers map ten
 * columns into InstaxImageEntity, turning SQL NULL into null fields and the stored
 * isImageWithFrame integer into a Boolean. The two cursor methods hand back an open cursor and
 * leave closing it to the caller.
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

import com.elsadex.instaxbo19.database.entity.InstaxImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.adapter.InstaxImageDeleteMatchingPhotoIdStatement;
import app.database.adapter.InstaxImageDeleteByUidStatement;
import app.database.adapter.InstaxImageInsertAdapter;
import app.database.adapter.InstaxImageUpdateAdapter;

public final class InstaxImageDao_Impl implements InstaxImageDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<InstaxImageEntity> __insertionAdapterOfInstaxImageEntity;

    /**
     * Drives updateData; its handle call reports how many rows the update changed.
     */
    private final EntityDeletionOrUpdateAdapter<InstaxImageEntity> __updateAdapterOfInstaxImageEntity;

    /**
     * Reusable statement for deleteData, bound with the uid; acquire and release must always be
     * paired.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteData;

    /**
     * Second reusable delete statement, bound with a photo id string instead of a uid.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDataMatchingPhotoId;

    public InstaxImageDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInstaxImageEntity = new InstaxImageInsertAdapter(this, __db);
        this.__updateAdapterOfInstaxImageEntity = new InstaxImageUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteData = new InstaxImageDeleteByUidStatement(this, __db);
        this.__preparedStmtOfDeleteDataMatchingPhotoId = new InstaxImageDeleteMatchingPhotoIdStatement(this, __db);
    }

    @Override
    public long insertData(InstaxImageEntity instaxImage) {
        // The assert comes before beginTransaction so a misuse is reported before any transaction
        // is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfInstaxImageEntity.insertAndReturnId(instaxImage);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updateData(InstaxImageEntity instaxImage) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = 0;
            // The result is the count from handle, so 0 means the update changed no row; the
            // running total starts at 0 and is added to once.
            _total += this.__updateAdapterOfInstaxImageEntity.handle(instaxImage);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteData(long uid) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteData.acquire();
        int _argIndex = 1;
        // The uid is bound as a long into the first placeholder, since SQLite parameters count
        // from 1.
        _stmt.bindLong(_argIndex, uid);
        try {
            this.__db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // Ending the transaction without the success mark rolls the delete back if
                // executeUpdateDelete threw.
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteData.release(_stmt);
        }
    }

    @Override
    public int deleteDataMatchingPhotoId(String photoId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteDataMatchingPhotoId.acquire();
        int _argIndex = 1;
        // The photo id is bound as text; the return value below counts every row the statement
        // removed, so it can exceed 1.
        _stmt.bindString(_argIndex, photoId);
        try {
            this.__db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement is freed even when the
            // transaction fails.
            this.__preparedStmtOfDeleteDataMatchingPhotoId.release(_stmt);
        }
    }

    @Override
    public InstaxImageEntity getInstaxImage(long id) {
        // Looks up a single row by uid; this read opens no explicit transaction.
        final String _sql = "SELECT * FROM instax_image WHERE uid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name and getColumnIndexOrThrow fails at once if one is missing,
            // rather than letting the mapping read the wrong column.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfBuildNo = CursorUtil.getColumnIndexOrThrow(_cursor, "buildNo");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
            final int _cursorIndexOfIsImageWithFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageWithFrame");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final InstaxImageEntity _result;
            // Only the first row is used; if no row has this uid the method returns null instead
            // of throwing.
            if(_cursor.moveToFirst()) {
                final long _tmpUid;
                // The uid is read as a primitive long without a null check, while every other
                // column below is nullable.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpCreationDate;
                // Each nullable column is checked with isNull first, so a NULL value becomes a
                // null field rather than a default.
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmpCreationDate = null;
                } else {
                    _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                }
                final String _tmpImagePath;
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpImagePath = null;
                } else {
                    _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                }
                final String _tmpAppVersion;
                if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _tmpAppVersion = null;
                } else {
                    _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                }
                final String _tmpBuildNo;
                if (_cursor.isNull(_cursorIndexOfBuildNo)) {
                    _tmpBuildNo = null;
                } else {
                    _tmpBuildNo = _cursor.getString(_cursorIndexOfBuildNo);
                }
                final String _tmpApplicationId;
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _tmpApplicationId = null;
                } else {
                    _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                final Integer _tmpPhotoType;
                // Photo type is read into an Integer so a NULL column stays null instead of
                // becoming 0.
                if (_cursor.isNull(_cursorIndexOfPhotoType)) {
                    _tmpPhotoType = null;
                } else {
                    _tmpPhotoType = _cursor.getInt(_cursorIndexOfPhotoType);
                }
                final Boolean _tmpIsImageWithFrame;
                // isImageWithFrame is stored as an integer; it is first read into a nullable
                // Integer so NULL can be told apart from 0 before the Boolean is made.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsImageWithFrame)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsImageWithFrame);
                }
                if (_tmp == null) {
                    _tmpIsImageWithFrame = null;
                } else {
                    // Example: a stored 1 or 5 gives true, 0 gives false, and NULL gives null from
                    // the branch above.
                    _tmpIsImageWithFrame = _tmp != 0;
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final String _tmpPhotoId;
                if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                    _tmpPhotoId = null;
                } else {
                    _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                }
                // The constructor takes the ten values in the same order the columns were looked
                // up.
                _result = new InstaxImageEntity(_tmpUid,_tmpCreationDate,_tmpImagePath,_tmpAppVersion,_tmpBuildNo,_tmpApplicationId,_tmpPhotoType,_tmpIsImageWithFrame,_tmpNote,_tmpPhotoId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Cursor getDataMatchingIdAsCursor(long id) {
        // Same lookup as getInstaxImage, but the raw cursor is returned without mapping.
        final String _sql = "SELECT * FROM instax_image WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The caller owns this cursor and must close it; no isNull or column checks are done here.
        final Cursor _result = this.__db.query(_statement);
        return _result;
    }

    @Override
    public List<InstaxImageEntity> fetchAll() {
        // Rows come back newest first by creationDate; SQLite sorts NULL as the smallest value, so
        // rows with no date come last in this descending order.
        final String _sql = "SELECT * FROM instax_image ORDER BY creationDate DESC";
        // Zero bind arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfBuildNo = CursorUtil.getColumnIndexOrThrow(_cursor, "buildNo");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
            final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
            final int _cursorIndexOfIsImageWithFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageWithFrame");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            // Presized to the row count; an empty table gives an empty list, not null.
            final List<InstaxImageEntity> _result = new ArrayList<InstaxImageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InstaxImageEntity _item;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpCreationDate;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmpCreationDate = null;
                } else {
                    _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                }
                final String _tmpImagePath;
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpImagePath = null;
                } else {
                    _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                }
                final String _tmpAppVersion;
                if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _tmpAppVersion = null;
                } else {
                    _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                }
                final String _tmpBuildNo;
                if (_cursor.isNull(_cursorIndexOfBuildNo)) {
                    _tmpBuildNo = null;
                } else {
                    _tmpBuildNo = _cursor.getString(_cursorIndexOfBuildNo);
                }
                final String _tmpApplicationId;
                if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                    _tmpApplicationId = null;
                } else {
                    _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                }
                final Integer _tmpPhotoType;
                if (_cursor.isNull(_cursorIndexOfPhotoType)) {
                    _tmpPhotoType = null;
                } else {
                    _tmpPhotoType = _cursor.getInt(_cursorIndexOfPhotoType);
                }
                final Boolean _tmpIsImageWithFrame;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsImageWithFrame)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsImageWithFrame);
                }
                // Same three-way mapping as in getInstaxImage: NULL gives null, 0 gives false, any
                // other value gives true.
                if (_tmp == null) {
                    _tmpIsImageWithFrame = null;
                } else {
                    _tmpIsImageWithFrame = _tmp != 0;
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final String _tmpPhotoId;
                if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                    _tmpPhotoId = null;
                } else {
                    _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                }
                // One entity is built per row and appended, so the list keeps the creationDate
                // order of the query.
                _item = new InstaxImageEntity(_tmpUid,_tmpCreationDate,_tmpImagePath,_tmpAppVersion,_tmpBuildNo,_tmpApplicationId,_tmpPhotoType,_tmpIsImageWithFrame,_tmpNote,_tmpPhotoId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Cursor getAllDataAsCursor() {
        // Same ordered query as fetchAll, returned as a live cursor that the caller has to close.
        final String _sql = "SELECT * FROM instax_image ORDER BY creationDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _result = this.__db.query(_statement);
        return _result;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Columns are read as long, int, string or a Boolean built inline, so no type converters
        // are listed.
        return Collections.emptyList();
    }
}
