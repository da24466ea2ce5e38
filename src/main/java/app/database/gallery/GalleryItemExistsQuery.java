/*
 * Answers a yes-or-no query by reading the first column of the first row as an integer and
 * treating any nonzero value as true.
 */
package app.database.gallery;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GalleryItemExistsQuery implements Callable<Boolean> {
  public final RoomSQLiteQuery _statement;

  public final ECGalleryItemDao_Impl dao;

  public GalleryItemExistsQuery(ECGalleryItemDao_Impl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public Boolean call() {
    final Cursor _cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(dao), _statement, false, null);
    try {
      final Boolean _result;
      // Both no rows and a zero value give false; a value of 1 or 5 gives true.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
