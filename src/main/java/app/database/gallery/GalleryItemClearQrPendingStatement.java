/*
 * Supplies Room with the reusable SQL that clears the QR-upload-pending flag for one gallery row.
 */
package app.database.gallery;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

@SuppressWarnings("unchecked")
public final class GalleryItemClearQrPendingStatement extends SharedSQLiteStatement {
  public GalleryItemClearQrPendingStatement(@NonNull final ECGalleryItemDao_Impl dao,
      @NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // The single parameter, index 1, must be bound to the uid string before execution; the flag is
    // written as 0, which the list query reads back as false.
    final String _query = "UPDATE ECGalleryItem SET isQRCodeUploadPending = 0 WHERE uid = ?";
    return _query;
  }
}
