/*
 * Sets or clears the favorite flag on every gallery row whose id is listed, using one UPDATE run
 * inside a transaction, and returns the number of rows changed.
 */
package app.database.gallery;

import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GalleryItemSetFavoriteTask implements Callable<Integer> {
  public final List ids;

  public final boolean favorite;

  public final ECGalleryItemDao_Impl dao;

  public GalleryItemSetFavoriteTask(ECGalleryItemDao_Impl dao, List ids, boolean favorite) {
    this.dao = dao;
    this.ids = ids;
    this.favorite = favorite;
  }

  @Override
  @NonNull
  public Integer call() {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE ECGalleryItem SET isFavorite = ");
    // The flag has its own placeholder, so it is parameter 1 and the ids start at 2. For ids [4,
    // 9] the SQL is UPDATE ECGalleryItem SET isFavorite = ? WHERE id IN (?,?), bound as 1 or 0,
    // then 4, then 9.
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = ECGalleryItemDao_Impl.getDb(dao).compileStatement(_sql);
    int _argIndex = 1;
    // The boolean is stored as 1 or 0, and the list query reads any nonzero value back as true.
    _stmt.bindLong(_argIndex, favorite ? 1 : 0);
    _argIndex = 2;
    // Each id is unboxed when bound, so a null element throws before the transaction starts and
    // nothing is changed.
    for (Integer _item : (List<Integer>) ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    ECGalleryItemDao_Impl.getDb(dao).beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      ECGalleryItemDao_Impl.getDb(dao).setTransactionSuccessful();
      return _result;
    } finally {
      ECGalleryItemDao_Impl.getDb(dao).endTransaction();
    }
  }
}
