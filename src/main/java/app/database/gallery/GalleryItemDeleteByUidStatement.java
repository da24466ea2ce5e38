/*
 * Supplies Room with the reusable SQL that deletes the gallery row whose uid is bound to its
 * single parameter. Callers borrow the compiled statement through acquire and release.
 */
package app.database.gallery;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

@SuppressWarnings("unchecked")
public final class GalleryItemDeleteByUidStatement extends SharedSQLiteStatement {
  public GalleryItemDeleteByUidStatement(@NonNull final ECGalleryItemDao_Impl dao,
      @NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM ECGalleryItem WHERE uid = ?";
    return _query;
  }
}
