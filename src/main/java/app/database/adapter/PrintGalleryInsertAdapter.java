/*
 * Maps a PrintGalleryEntity onto the placeholders of a print_gallery insert for Room's
 * EntityInsertionAdapter. The superclass compiles createQuery once, calls bind for each entity and
 * executes the statement. The five fields go to placeholders 1 to 5 in the order of the column
 * list.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.PrintGalleryDao_Impl;
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity;

public final class PrintGalleryInsertAdapter extends
        EntityInsertionAdapter<PrintGalleryEntity> {
    public PrintGalleryInsertAdapter(PrintGalleryDao_Impl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // With OR ABORT, a constraint violation on this insert fails the statement with an
        // exception. It does not replace or skip the conflicting row.
        return "INSERT OR ABORT INTO `print_gallery` (`uid`,`creationDate`,`imagePath`,`cameraId`,`firmwareVersion`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt,
                           @NonNull PrintGalleryEntity value) {
        // Placeholder indexes are 1-based and follow the column list. uid is bound with no null
        // check, so the entity must carry a non-null uid.
        stmt.bindString(1, value.getUid());
        // The four remaining columns store SQL NULL whenever their getter returns null, instead of
        // binding a null string.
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
    }
}
