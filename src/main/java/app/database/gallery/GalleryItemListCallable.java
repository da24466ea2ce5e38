/*
 * Runs a bound Room query against the DAO's database and turns each cursor row into an
 * ECGalleryItem, returning them all as a list. Column indexes are resolved by name once, then
 * every row is read field by field. SQL NULL becomes null, text timestamps become Date through the
 * DAO's timestamp converter, and stored integers become Booleans. A text column becomes a list of
 * ECVideoInfo through the video info converter. The cursor is closed inside call, but the query
 * stays with the callable until finalize returns it to its pool, so call can run the same query
 * more than once.
 */
package app.database.gallery;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem;
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The read happens inside call on whichever thread invokes it; nothing here switches threads.
 */
public final class GalleryItemListCallable implements Callable<List<ECGalleryItem>> {
    /**
     * DAO whose static accessors supply the database and the two converters used while mapping
     * rows.
     */
    public final ECGalleryItemDao_Impl dao;
    /**
     * Query with its arguments already bound; each call runs it unchanged, and it is kept until
     * finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public GalleryItemListCallable(ECGalleryItemDao_Impl binder, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = binder;
        this.statement = roomSQLiteQuery;
    }

    // Returns the pooled query once this callable is garbage collected
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    @NonNull
    public List<ECGalleryItem> call() {
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal, so the read cannot be cancelled from here.
        Cursor _cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(this.dao), this.statement, false, null);
        try {
            // Each index is resolved by column name rather than by position, so the mapping does
            // not depend on the SELECT's column order. A missing column throws before any row is
            // read, and the finally still closes the cursor.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPrintType = CursorUtil.getColumnIndexOrThrow(_cursor, "printType");
            int _cursorIndexOfGalleryItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryItemType");
            int _cursorIndexOfNoOfCuts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfCuts");
            int _cursorIndexOfShootingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shootingDate");
            int _cursorIndexOfZydial = CursorUtil.getColumnIndexOrThrow(_cursor, "zydial");
            int _cursorIndexOfDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "degree");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfQrPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "qrPosition");
            int _cursorIndexOfQrXPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "qrXPosition");
            int _cursorIndexOfQrYPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "qrYPosition");
            int _cursorIndexOfQrColor = CursorUtil.getColumnIndexOrThrow(_cursor, "qrColor");
            int _cursorIndexOfQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qrUrl");
            int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertDate");
            int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            int _cursorIndexOfIsQRCodeUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isQRCodeUploadPending");
            int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
            int _cursorIndexOfVideoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfo");
            int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
            int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            int _cursorIndexOfOpenEditTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "openEditTemplate");
            int _cursorIndexOfEndEditTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "endEditTemplate");
            // The capacity is the row count, so the list does not grow inside the loop; an empty
            // result gives an empty list, not null.
            List<ECGalleryItem> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while (_cursor.moveToNext()) {
                // These three ints are read with no NULL check, unlike every column after them,
                // where SQL NULL becomes null.
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpPrintType = _cursor.getInt(_cursorIndexOfPrintType);
                int _tmpGalleryItemType = _cursor.getInt(_cursorIndexOfGalleryItemType);
                Integer _tmpNoOfCuts = _cursor.isNull(_cursorIndexOfNoOfCuts) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNoOfCuts));
                // The converter receives null when the column is NULL, otherwise the stored text,
                // and the Date comes from it.
                Date _tmpShootingDate = ECGalleryItemDao_Impl.getTimestampConverter(this.dao).fromStringTimestamp(_cursor.isNull(_cursorIndexOfShootingDate) ? null : _cursor.getString(_cursorIndexOfShootingDate));
                Integer _tmpZydial = _cursor.isNull(_cursorIndexOfZydial) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfZydial));
                Integer _tmpDegree = _cursor.isNull(_cursorIndexOfDegree) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDegree));
                String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                String _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
                Integer _tmpQrPosition = _cursor.isNull(_cursorIndexOfQrPosition) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfQrPosition));
                // The coordinates are read as floats, so a stored 0.25 arrives as the Float 0.25
                // and NULL as null.
                Float _tmpQrXPosition = _cursor.isNull(_cursorIndexOfQrXPosition) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfQrXPosition));
                Float _tmpQrYPosition = _cursor.isNull(_cursorIndexOfQrYPosition) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfQrYPosition));
                Integer _tmpQrColor = _cursor.isNull(_cursorIndexOfQrColor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfQrColor));

                String _tmpQrUrl = _cursor.isNull(_cursorIndexOfQrUrl) ? null : _cursor.getString(_cursorIndexOfQrUrl);
                Date _tmpInsertDate = ECGalleryItemDao_Impl.getTimestampConverter(this.dao).fromStringTimestamp(_cursor.isNull(_cursorIndexOfInsertDate) ? null : _cursor.getString(_cursorIndexOfInsertDate));
                Date _tmpUpdatedDate = ECGalleryItemDao_Impl.getTimestampConverter(this.dao).fromStringTimestamp(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate));
                Integer _tmp = _cursor.isNull(_cursorIndexOfIsFavorite) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFavorite));
                // SQLite has no boolean type: 0 maps to false, any other value such as 1 or 5 maps
                // to true, and NULL maps to null.
                Boolean _tmpIsFavorite = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                // _tmp is reused only after isFavorite has been converted; moving this read above
                // the previous line would overwrite the first flag's value.
                _tmp = _cursor.isNull(_cursorIndexOfIsQRCodeUploadPending) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsQRCodeUploadPending));
                Boolean _tmpIsQRCodeUploadPending = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                Integer _tmpDataSource = _cursor.isNull(_cursorIndexOfDataSource) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDataSource));
                // The whole column is one string that the video info converter turns into the
                // list; null is passed when the column is NULL.
                List<ECVideoInfo> _tmpVideoInfo = ECGalleryItemDao_Impl.getVideoInfoConvertor(this.dao).toVideoInfo(_cursor.isNull(_cursorIndexOfVideoInfo) ? null : _cursor.getString(_cursorIndexOfVideoInfo));
                String _tmpCameraId = _cursor.isNull(_cursorIndexOfCameraId) ? null : _cursor.getString(_cursorIndexOfCameraId);
                String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
                // Arguments are positional and follow the order of the column lookups above.
                // Swapping two of the same type, such as qrXPosition and qrYPosition, would still
                // compile but store the wrong values. The two template columns are read inline.
                _result.add(new ECGalleryItem(_tmpId, _tmpPrintType, _tmpGalleryItemType, _tmpNoOfCuts, _tmpShootingDate, _tmpZydial, _tmpDegree, _tmpFileName, _tmpUid, _tmpQrPosition,
                        _tmpQrXPosition, _tmpQrYPosition, _tmpQrColor, _tmpQrUrl, _tmpInsertDate, _tmpUpdatedDate, _tmpIsFavorite, _tmpIsQRCodeUploadPending, _tmpDataSource, _tmpVideoInfo,
                        _tmpCameraId, _tmpFirmwareVersion, _cursor.isNull(_cursorIndexOfOpenEditTemplate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOpenEditTemplate)),
                        _cursor.isNull(_cursorIndexOfEndEditTemplate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfEndEditTemplate))));
            }
            return _result;
        } finally {
            // This runs on both the return and an exception; the query itself is not released
            // here, so it stays usable for a later call.
            _cursor.close();
        }
    }
}
