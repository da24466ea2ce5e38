/*
 * Runs a prepared single-value query, such as a count, and returns the first column of the first
 * row as an integer. The statement object is kept across calls and handed back to Room's pool only
 * when this object is finalized, so call can run more than once.
 */
package app.database.gallery;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GalleryItemCountQuery implements Callable<Integer> {
  public final RoomSQLiteQuery _statement;

  public final ECGalleryItemDao_Impl dao;

  public GalleryItemCountQuery(ECGalleryItemDao_Impl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  @NonNull
  public Integer call() {
    final Cursor _cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(dao), _statement, false, null);
    try {
      final Integer _result;
      // An empty result set yields 0 rather than null, so the caller gets a number in both
      // branches.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
