/*
 * Maps a PrintGalleryEntity onto a print_gallery update that is keyed by uid, for Room's
 * EntityDeletionOrUpdateAdapter. The superclass compiles createQuery once, calls bind per entity
 * and executes the statement. It counts the rows the update changes, which is zero when no row has
 * that uid.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.PrintGalleryDao_Impl;
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity;

public final class PrintGalleryUpdateAdapter extends
        EntityDeletionOrUpdateAdapter<PrintGalleryEntity> {
    public PrintGalleryUpdateAdapter(PrintGalleryDao_Impl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The sixth placeholder, in the
        // WHERE clause, selects the row by its current uid.
        return "UPDATE OR ABORT `print_gallery` SET `uid` = ?,`creationDate` = ?,`imagePath` = ?,`cameraId` = ?,`firmwareVersion` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt,
                           @NonNull PrintGalleryEntity value) {
        // Index 1 sets uid from the same getter that index 6 uses to match. The update therefore
        // rewrites uid to its existing value and never moves a row to a new uid.
        stmt.bindString(1, value.getUid());
        // Each nullable column binds SQL NULL when its getter returns null, just as the insert
        // adapter does.
        if (value.getCreationDate() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getCreationDate());
        }
        if (value.getImagePath() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getImagePath());
        }
        if (value.getCameraId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getCameraId());
        }
        if (value.getFirmwareVersion() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getFirmwareVersion());
        }
        // This bind is the WHERE key. It must match the uid stored in the row, or no row is
        // updated.
        stmt.bindString(6, value.getUid());
    }
}
