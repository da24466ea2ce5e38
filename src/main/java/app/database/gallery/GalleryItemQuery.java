/*
 * Runs a prepared Room query against the gallery item DAO's database and turns each result row
 * into an ECGalleryItem, returning them as a list. The DAO supplies the database plus the
 * converters for timestamps and video info, which are reached through its static accessors. Column
 * indexes are resolved by name once per call, then every row is read with null checks so that NULL
 * columns become null fields. The query is not released after call() returns, so repeated calls
 * reuse it until finalize releases it.
 */
package app.database.gallery;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GalleryItemQuery implements Callable<List<ECGalleryItem>> {
    /**
     * DAO whose database, timestamp converter and video info converter call() reads through static
     * accessors.
     */
    public final ECGalleryItemDao_Impl dao;

    /**
     * Prepared query with its bound arguments; this object holds it until finalize releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Releases the Room query only when the garbage collector finalizes this callable, so the
     * query stays usable across repeated call() invocations until then.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    @NonNull
    public List<ECGalleryItem> call() {
        Integer noOfCuts;
        // Passing false means the cursor is not copied into memory first, and null means there is
        // no cancellation signal; the finally block closes the cursor even when reading a row
        // throws.
        Cursor cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(dao), query, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a named column, so a query whose
            // projection omits any of these columns fails before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int printTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "printType");
            int galleryItemTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "galleryItemType");
            int noOfCutsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noOfCuts");
            int shootingDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shootingDate");
            int zydialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "zydial");
            int degreeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "degree");
            int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int qrPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qrPosition");
            int qrXPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qrXPosition");
            int qrYPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qrYPosition");
            int qrColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qrColor");
            int qrUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qrUrl");
            int insertDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "insertDate");
            int updatedDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
            int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isQRCodeUploadPendingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isQRCodeUploadPending");
            int dataSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dataSource");
            int videoInfoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoInfo");
            int cameraIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cameraId");
            int firmwareVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
            int openEditTemplateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "openEditTemplate");
            int endEditTemplateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endEditTemplate");
            // The list is presized to the row count; an empty result gives an empty list, never
            // null.
            ArrayList<ECGalleryItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String shootingDate;
                int id = cursor.getInt(idColumn);
                int printType = cursor.getInt(printTypeColumn);
                int galleryItemType = cursor.getInt(galleryItemTypeColumn);
                // isNull is checked before each read so a missing value stays null instead of
                // being read as a number.
                if (cursor.isNull(noOfCutsColumn)) {
                    noOfCuts = null;
                } else {
                    noOfCuts = cursor.getInt(noOfCutsColumn);
                }
                if (cursor.isNull(shootingDateColumn)) {
                    shootingDate = null;
                } else {
                    shootingDate = cursor.getString(shootingDateColumn);
                }
                // Arguments follow the column order resolved above. The shooting, insert and
                // updated dates go through the DAO's timestamp converter, and videoInfo goes
                // through its video info converter; each receives null when its column is NULL.
                // isFavorite and isQRCodeUploadPending are stored as integers, and any non-zero
                // value becomes true: 1 or 2 give true, 0 gives false and NULL gives null. The
                // converters are fetched again for every row rather than cached.
                ECGalleryItem newEntry = new ECGalleryItem(id, printType, galleryItemType, noOfCuts, ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(shootingDate), cursor.isNull(zydialColumn) ? null : cursor.getInt(zydialColumn), cursor.isNull(degreeColumn) ? null : cursor.getInt(degreeColumn), cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn), cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn), cursor.isNull(qrPositionColumn) ? null : cursor.getInt(qrPositionColumn), cursor.isNull(qrXPositionColumn) ? null : cursor.getFloat(qrXPositionColumn), cursor.isNull(qrYPositionColumn) ? null : cursor.getFloat(qrYPositionColumn), cursor.isNull(qrColorColumn) ? null : cursor.getInt(qrColorColumn), cursor.isNull(qrUrlColumn) ? null : cursor.getString(qrUrlColumn), ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(cursor.isNull(insertDateColumn) ? null : cursor.getString(insertDateColumn)), ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(cursor.isNull(updatedDateColumn) ? null : cursor.getString(updatedDateColumn)), cursor.isNull(isFavoriteColumn) ? null : cursor.getInt(isFavoriteColumn) != 0, cursor.isNull(isQRCodeUploadPendingColumn) ? null : cursor.getInt(isQRCodeUploadPendingColumn) != 0, cursor.isNull(dataSourceColumn) ? null : cursor.getInt(dataSourceColumn), ECGalleryItemDao_Impl.getVideoInfoConvertor(dao).toVideoInfo(cursor.isNull(videoInfoColumn) ? null : cursor.getString(videoInfoColumn)), cursor.isNull(cameraIdColumn) ? null : cursor.getString(cameraIdColumn), cursor.isNull(firmwareVersionColumn) ? null : cursor.getString(firmwareVersionColumn), cursor.isNull(openEditTemplateColumn) ? null : cursor.getInt(openEditTemplateColumn), cursor.isNull(endEditTemplateColumn) ? null : cursor.getInt(endEditTemplateColumn));
                arrayList.add(newEntry);
            }
            return arrayList;
        } finally {
            // Closing here releases the cursor on both return and exception, while the query
            // itself stays open for later calls.
            cursor.close();
        }
    }

    /**
     * Takes ownership of the query, which finalize releases.
     */
    public GalleryItemQuery(ECGalleryItemDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
