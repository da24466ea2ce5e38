/*
 * Inserts one gallery item through the DAO's insertion adapter inside a transaction and returns
 * the row id reported by the insert.
 */
package app.database.gallery;

import androidx.annotation.NonNull;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GalleryItemInsertCallable implements Callable<Long> {
  public final ECGalleryItem item;

  public final ECGalleryItemDao_Impl dao;

  public GalleryItemInsertCallable(ECGalleryItemDao_Impl dao, ECGalleryItem item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  @NonNull
  public Long call() {
    ECGalleryItemDao_Impl.getDb(dao).beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert back
      // and the exception reaches the caller.
      Long _result = ECGalleryItemDao_Impl.getInsertionAdapterOfECGalleryItem(dao).insertAndReturnId(item);
      ECGalleryItemDao_Impl.getDb(dao).setTransactionSuccessful();
      return _result;
    } finally {
      ECGalleryItemDao_Impl.getDb(dao).endTransaction();
    }
  }
}
