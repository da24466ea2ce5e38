/*
 * Deletes the gallery row matching one uid by borrowing the DAO's shared delete-by-uid statement.
 * It binds the uid, executes the statement inside a transaction and returns the affected row
 * count.
 */
package app.database.gallery;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GalleryItemDeleteByUidCallable implements Callable<Integer> {
  public final String uid;

  public final ECGalleryItemDao_Impl dao;

  public GalleryItemDeleteByUidCallable(ECGalleryItemDao_Impl dao, String uid) {
    this.dao = dao;
    this.uid = uid;
  }

  @Override
  @NonNull
  public Integer call() {
    final SupportSQLiteStatement _stmt = ECGalleryItemDao_Impl.getPreparedStmtOfDeleteECGalleryItemByUID(dao).acquire();
    int _argIndex = 1;
    // The shared statement has one parameter, so the uid always goes to index 1.
    _stmt.bindString(_argIndex, uid);
    try {
      ECGalleryItemDao_Impl.getDb(dao).beginTransaction();
      try {
        final Integer _result = _stmt.executeUpdateDelete();
        ECGalleryItemDao_Impl.getDb(dao).setTransactionSuccessful();
        return _result;
      } finally {
        ECGalleryItemDao_Impl.getDb(dao).endTransaction();
      }
    } finally {
      ECGalleryItemDao_Impl.getPreparedStmtOfDeleteECGalleryItemByUID(dao).release(_stmt);
    }
  }
}
