/*
 * Holds a reusable Room statement that deletes the print_gallery rows whose uid equals the one
 * bound argument.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.PrintGalleryDao_Impl;

public final class DeletePrintGalleryByUidStatement extends SharedSQLiteStatement {
    public DeletePrintGalleryByUidStatement(PrintGalleryDao_Impl dao, RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // The caller binds the placeholder each time. If no row has that uid, nothing is deleted.
        return "DELETE FROM print_gallery WHERE uid = ? ";
    }
}
