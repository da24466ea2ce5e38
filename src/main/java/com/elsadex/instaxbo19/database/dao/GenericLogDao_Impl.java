/*
 * Implements GenericLogDao on Room for the GenericLog table: insertData and deleteData each wrap
 * one statement in a transaction that commits only if the statement returns, and getGenericLog
 * reads up to a given number of rows into GenericLogEntity objects. The insert and delete helpers
 * are built once in the constructor and reused on every call.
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

import com.elsadex.instaxbo19.database.entity.GenericLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.adapter.GenericLogDeleteStatement;
import app.database.adapter.GenericLogInsertAdapter;

public final class GenericLogDao_Impl implements GenericLogDao {
    private final RoomDatabase __db;

    /**
     * Reused for every insert; insertAndReturnId gives back the new row's id, which insertData
     * passes to the caller.
     */
    private final EntityInsertionAdapter<GenericLogEntity> __insertionAdapterOfGenericLogEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteData;

    public GenericLogDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGenericLogEntity = new GenericLogInsertAdapter(this, __db);
        this.__preparedStmtOfDeleteData = new GenericLogDeleteStatement(this, __db);
    }

    @Override
    public long insertData(GenericLogEntity genericLog) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally rolls the insert back.
            long _result = this.__insertionAdapterOfGenericLogEntity.insertAndReturnId(genericLog);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteData(int id) {
        this.__db.assertNotSuspendingTransaction();
        // The shared delete statement is acquired and bound before the transaction starts, and
        // released in the outer finally whatever happens.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteData.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
            this.__db.beginTransaction();
            try {
                // The count of deleted rows is returned; 0 means no row matched the bound id.
                final int _result = _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteData.release(_stmt);
        }
    }

    @Override
    public List<GenericLogEntity> getGenericLog(int limit) {
        // There is no WHERE or ORDER BY, so a limit of 10 returns any ten rows in no guaranteed
        // order; a negative limit in SQLite returns them all.
        final String _sql = "SELECT * FROM GenericLog  LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "_category");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "_action");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "_label");
            // Presized to the row count; an empty table yields an empty list rather than null.
            final List<GenericLogEntity> _result = new ArrayList<GenericLogEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GenericLogEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCategory;
                // The category column is read without a null check, unlike action and label below.
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final String _tmpAction;
                // Action and label are checked with isNull first so a NULL column reaches the
                // entity as null.
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item = new GenericLogEntity(_tmpId,_tmpCategory,_tmpAction,_tmpLabel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Every column here maps to an int or a string, so no type converters are listed.
        return Collections.emptyList();
    }
}
