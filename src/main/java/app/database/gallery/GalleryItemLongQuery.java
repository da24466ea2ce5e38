/*
 * Runs a prepared single-value query and returns the first column of the first row as a long, or 0
 * when there are no rows. The statement is held for repeated calls and handed back to Room's pool
 * when this object is finalized.
 */
package app.database.gallery;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GalleryItemLongQuery implements Callable<Long> {
  public final RoomSQLiteQuery _statement;

  public final ECGalleryItemDao_Impl dao;

  public GalleryItemLongQuery(ECGalleryItemDao_Impl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  @NonNull
  public Long call() {
    final Cursor _cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(dao), _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final long _tmp;
        // getLong keeps the full 64-bit value, so a result such as 3000000000 survives, whereas
        // getInt would not hold it.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
