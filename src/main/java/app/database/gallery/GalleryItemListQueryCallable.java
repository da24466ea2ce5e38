/*
 * Executes a Room query that is already bound and maps the resulting cursor into a list of
 * ECGalleryItem, one object per row. It first looks up every column index by name, then walks the
 * rows. Nullable columns are boxed or left null, and timestamp text is passed through the DAO's
 * timestamp converter. 0/non-zero flags become Booleans, and the video info text goes through the
 * DAO's video info converter. Only the cursor is closed at the end of call; the query remains
 * owned by the callable and goes back to its pool in finalize, which allows repeated calls.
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
 * Nothing here schedules work; call does the query on the invoking thread.
 */
public final class GalleryItemListQueryCallable implements Callable<List<ECGalleryItem>> {
    /**
     * Source of the database and of the timestamp and video info converters, all reached through
     * static accessors.
     */
    public final ECGalleryItemDao_Impl dao;
    /**
     * Bound query reused by every call and released only from finalize.
     */
    public final RoomSQLiteQuery statement;

    public GalleryItemListQueryCallable(ECGalleryItemDao_Impl binder, RoomSQLiteQuery roomSQLiteQuery) {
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
        // The cursor is used as returned (no in-memory copy), and no cancellation signal is
        // passed.
        Cursor _cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(this.dao), this.statement, false, null);
        try {
            // Looking columns up by name keeps the mapping valid if the SELECT lists them in
            // another order. An absent column throws here, and the finally still closes the
            // cursor.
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
            // Presized to the row count; zero rows give an empty list rather than null.
            List<ECGalleryItem> _result = new ArrayList<>(_cursor.getCount());
            // Each moveToNext advances one row, starting from the position before row 0, until no
            // rows remain.
            while (_cursor.moveToNext()) {
                // id, printType and galleryItemType are read without a NULL check; all later
                // columns map SQL NULL to null.
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpPrintType = _cursor.getInt(_cursorIndexOfPrintType);
                int _tmpGalleryItemType = _cursor.getInt(_cursorIndexOfGalleryItemType);
                Integer _tmpNoOfCuts = _cursor.isNull(_cursorIndexOfNoOfCuts) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNoOfCuts));
                // Passes null for a NULL column and the stored text otherwise; the converter
                // builds the Date.
                Date _tmpShootingDate = ECGalleryItemDao_Impl.getTimestampConverter(this.dao).fromStringTimestamp(_cursor.isNull(_cursorIndexOfShootingDate) ? null : _cursor.getString(_cursorIndexOfShootingDate));
                Integer _tmpZydial = _cursor.isNull(_cursorIndexOfZydial) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfZydial));
                Integer _tmpDegree = _cursor.isNull(_cursorIndexOfDegree) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDegree));
                String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                String _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
                Integer _tmpQrPosition = _cursor.isNull(_cursorIndexOfQrPosition) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfQrPosition));
                // Both QR coordinates come back as Float, so a stored 0.5 becomes 0.5 and NULL
                // becomes null.
                Float _tmpQrXPosition = _cursor.isNull(_cursorIndexOfQrXPosition) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfQrXPosition));
                Float _tmpQrYPosition = _cursor.isNull(_cursorIndexOfQrYPosition) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfQrYPosition));
                Integer _tmpQrColor = _cursor.isNull(_cursorIndexOfQrColor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfQrColor));
                String _tmpQrUrl = _cursor.isNull(_cursorIndexOfQrUrl) ? null : _cursor.getString(_cursorIndexOfQrUrl);
                Date _tmpInsertDate = ECGalleryItemDao_Impl.getTimestampConverter(this.dao).fromStringTimestamp(_cursor.isNull(_cursorIndexOfInsertDate) ? null : _cursor.getString(_cursorIndexOfInsertDate));
                Date _tmpUpdatedDate = ECGalleryItemDao_Impl.getTimestampConverter(this.dao).fromStringTimestamp(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate));
                Integer _tmp = _cursor.isNull(_cursorIndexOfIsFavorite) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFavorite));
                // 0 becomes false, any non-zero value such as 1 or 3 becomes true, and NULL stays
                // null.
                Boolean _tmpIsFavorite = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                // The same _tmp holds the second flag, which is safe only because the favorite
                // flag was already converted on the line above.
                _tmp = _cursor.isNull(_cursorIndexOfIsQRCodeUploadPending) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsQRCodeUploadPending));
                Boolean _tmpIsQRCodeUploadPending = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                Integer _tmpDataSource = _cursor.isNull(_cursorIndexOfDataSource) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDataSource));
                // The column holds a single string that the converter expands into the list; NULL
                // is passed on as null.
                List<ECVideoInfo> _tmpVideoInfo = ECGalleryItemDao_Impl.getVideoInfoConvertor(dao).toVideoInfo(_cursor.isNull(_cursorIndexOfVideoInfo) ? null : _cursor.getString(_cursorIndexOfVideoInfo));
                String _tmpCameraId =_cursor.isNull(_cursorIndexOfCameraId) ? null : _cursor.getString(_cursorIndexOfCameraId);
                String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
                // Arguments are matched by position in the same order as the lookups above. Each
                // of the last two conditionals mixes null with an int, so its type is Integer and
                // the int is boxed; a NULL column yields null without any unboxing.
                _result.add(new ECGalleryItem(_tmpId, _tmpPrintType, _tmpGalleryItemType, _tmpNoOfCuts, _tmpShootingDate, _tmpZydial, _tmpDegree, _tmpFileName, _tmpUid, _tmpQrPosition,
                        _tmpQrXPosition, _tmpQrYPosition, _tmpQrColor, _tmpQrUrl, _tmpInsertDate, _tmpUpdatedDate, _tmpIsFavorite, _tmpIsQRCodeUploadPending, _tmpDataSource,
                        _tmpVideoInfo, _tmpCameraId, _tmpFirmwareVersion, _cursor.isNull(_cursorIndexOfOpenEditTemplate) ? null : _cursor.getInt(_cursorIndexOfOpenEditTemplate),
                        _cursor.isNull(_cursorIndexOfEndEditTemplate) ? null : _cursor.getInt(_cursorIndexOfEndEditTemplate)));
            }
            return _result;
        } finally {
            // Runs whether the loop returns or throws; the query is not released here, so another
            // call can run it again.
            _cursor.close();
        }
    }
}
