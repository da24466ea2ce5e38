/*
 * Implements FilterLogDao on top of Room. Inserts and deletes go through helper objects built once
 * in the constructor. The two getFilterLog overloads run parameterized SELECTs on the FilterLog
 * table and turn each row into a FilterLogEntity. Each write runs in its own transaction, so a
 * thrown exception leaves nothing committed.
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

import com.elsadex.instaxbo19.database.entity.FilterLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.adapter.FilterLogDeleteStatement;
import app.database.adapter.FilterLogInsertAdapter;

public final class FilterLogDao_Impl implements FilterLogDao {
    private final RoomDatabase __db;

    /**
     * Created once with this DAO and the database; insertData relies on its insertAndReturnId to
     * return the row id of the stored entity.
     */
    private final EntityInsertionAdapter<FilterLogEntity> __insertionAdapterOfFilterLogEntity;

    /**
     * Holds one reusable compiled statement; each acquire must be matched by a release, which
     * deleteData does in its outer finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteData;

    public FilterLogDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFilterLogEntity = new FilterLogInsertAdapter(this, __db);
        this.__preparedStmtOfDeleteData = new FilterLogDeleteStatement(this, __db);
    }

    @Override
    public long insertData(FilterLogEntity filterLog) {
        // Room rejects this blocking call when it is made from inside a suspending transaction, so
        // the check comes before any work starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfFilterLogEntity.insertAndReturnId(filterLog);
            // Only this mark makes endTransaction commit; if insertAndReturnId throws, the finally
            // ends the transaction unmarked and the insert is rolled back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteData(int id) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteData.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
            this.__db.beginTransaction();
            try {
                // Returns how many rows the statement removed, so 0 means nothing matched the
                // bound id.
                final int _result = _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // The release sits in the outer finally so the shared statement is handed back even if
            // beginTransaction or the delete throws.
            this.__preparedStmtOfDeleteData.release(_stmt);
        }
    }

    @Override
    public List<FilterLogEntity> getFilterLog(int type, int limit) {
        // Example: type 3 with limit 5 returns at most five rows whose _filterType is 3, in no set
        // order since there is no ORDER BY; in SQLite a negative limit removes the bound.
        final String _sql = "SELECT * FROM FilterLog WHERE _filterType=? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfFilterJson = CursorUtil.getColumnIndexOrThrow(_cursor, "_filter");
            final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "_filterType");
            // Presized to the row count; with no matching rows the loop never runs and an empty
            // list, not null, is returned.
            final List<FilterLogEntity> _result = new ArrayList<FilterLogEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FilterLogEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFilterJson;
                _tmpFilterJson = _cursor.getString(_cursorIndexOfFilterJson);
                final int _tmpFilterType;
                _tmpFilterType = _cursor.getInt(_cursorIndexOfFilterType);
                _item = new FilterLogEntity(_tmpId,_tmpFilterJson,_tmpFilterType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FilterLogEntity> getFilterLog(int type) {
        // Same mapping as the overload above but with no LIMIT, so every row of the given type is
        // returned.
        final String _sql = "SELECT * FROM FilterLog WHERE _filterType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfFilterJson = CursorUtil.getColumnIndexOrThrow(_cursor, "_filter");
            final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "_filterType");
            final List<FilterLogEntity> _result = new ArrayList<FilterLogEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FilterLogEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFilterJson;
                _tmpFilterJson = _cursor.getString(_cursorIndexOfFilterJson);
                final int _tmpFilterType;
                _tmpFilterType = _cursor.getInt(_cursorIndexOfFilterType);
                _item = new FilterLogEntity(_tmpId,_tmpFilterJson,_tmpFilterType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, as every column read in this class is an int or a string.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
