/*
 * Deletes every gallery row whose id is in the given list with one DELETE using an IN clause, runs
 * it inside a transaction and returns the number of rows removed.
 */
package app.database.gallery;

import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GalleryItemDeleteByIdsTask implements Callable<Integer> {
  public final List ids;

  public final ECGalleryItemDao_Impl dao;

  public GalleryItemDeleteByIdsTask(ECGalleryItemDao_Impl dao, List ids) {
    this.dao = dao;
    this.ids = ids;
  }

  @Override
  @NonNull
  public Integer call() {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ECGalleryItem WHERE id IN (");
    final int _inputSize = ids.size();
    // One placeholder is appended per id; for three ids the SQL becomes DELETE FROM ECGalleryItem
    // WHERE id IN (?,?,?), and this count must match the bindings below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = ECGalleryItemDao_Impl.getDb(dao).compileStatement(_sql);
    // SQLite parameter indexes start at 1; each element is unboxed to a long, so a null element
    // throws before the transaction begins.
    int _argIndex = 1;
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
