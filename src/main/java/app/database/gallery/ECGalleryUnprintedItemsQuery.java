/*
 * Runs one prepared Room query against the database reached through the given DAO and turns each
 * returned row into an ECGalleryItem, keeping cursor order. The DAO also supplies the converters
 * for date text and video-info text, so every call depends on that DAO's state. The statement is
 * kept across calls and released only in finalize, so call can run more than once on the same
 * object. Each call opens its own cursor and closes it before returning.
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
 * As a Callable, the query runs on whatever thread invokes call, not when the object is
 * constructed.
 */
public final class ECGalleryUnprintedItemsQuery implements Callable<List<ECGalleryItem>> {
    /**
     * Gives access to the database handle and to the timestamp and video-info converters applied
     * to each row.
     */
    public final ECGalleryItemDao_Impl dao;
    /**
     * Bound query whose result set must contain every column name looked up in call; it stays
     * usable until finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public ECGalleryUnprintedItemsQuery(ECGalleryItemDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Releases the query statement once this callable is collected.
    @Override
    public void finalize() {
        // Because this waits on garbage collection, the statement stays acquired for as long as
        // this callable is reachable.
        this.statement.release();
    }

    /**
     * Each call executes the statement again and builds a new list, so the result reflects the
     * database at call time and nothing is cached between calls.
     */
    @Override
    @NonNull
    public List<ECGalleryItem> call() {
        ECGalleryItemDao_Impl dao = this.dao;
        // Opened with a null cancellation signal and without asking for a copied cursor; the
        // try/finally below closes it on every path, including a throw from a converter or a
        // missing column.
        Cursor _cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(dao), this.statement, false, null);
        List<ECGalleryItem> _result;
        try {
            // Column indexes are resolved once before the loop; if the result set lacks any of
            // these names, getColumnIndexOrThrow throws and no list is returned.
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
            // Sized to the row count, so a query with no rows yields an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The first three columns are read directly as int with no null check, while every
                // later column is tested with isNull and boxed, so SQL NULL becomes Java null.
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpPrintType = _cursor.getInt(_cursorIndexOfPrintType);
                int _tmpGalleryItemType = _cursor.getInt(_cursorIndexOfGalleryItemType);
                Integer _tmpNoOfCuts = _cursor.isNull(_cursorIndexOfNoOfCuts) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNoOfCuts));
                String _tmpShootingDateText = _cursor.isNull(_cursorIndexOfShootingDate) ? null : _cursor.getString(_cursorIndexOfShootingDate);
                // Dates are stored as text and parsed by the DAO's timestamp converter; a NULL
                // column hands it null.
                Date _tmpShootingDate = ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(_tmpShootingDateText);
                Integer _tmpZydial = _cursor.isNull(_cursorIndexOfZydial) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfZydial));
                Integer _tmpDegree = _cursor.isNull(_cursorIndexOfDegree) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDegree));
                String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                String _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
                Integer _tmpQrPosition = _cursor.isNull(_cursorIndexOfQrPosition) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfQrPosition));
                Float _tmpQrXPosition = _cursor.isNull(_cursorIndexOfQrXPosition) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfQrXPosition));
                Float _tmpQrYPosition = _cursor.isNull(_cursorIndexOfQrYPosition) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfQrYPosition));
                Integer _tmpQrColor = _cursor.isNull(_cursorIndexOfQrColor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfQrColor));
                String _tmpQrUrl = _cursor.isNull(_cursorIndexOfQrUrl) ? null : _cursor.getString(_cursorIndexOfQrUrl);
                String _tmpInsertDateText = _cursor.isNull(_cursorIndexOfInsertDate) ? null : _cursor.getString(_cursorIndexOfInsertDate);
                Date _tmpInsertDate = ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(_tmpInsertDateText);
                String _tmpUpdatedDateText = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate);
                Date _tmpUpdatedDate = ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(_tmpUpdatedDateText);
                Integer _tmp2 = _cursor.isNull(_cursorIndexOfIsFavorite) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFavorite));
                // Stored integers become Boolean by a non-zero test: 1 gives true, 0 gives false,
                // and NULL stays null rather than false.
                Boolean _tmpIsFavorite = _tmp2 == null ? null : Boolean.valueOf(_tmp2.intValue() != 0);
                Integer _tmp3 = _cursor.isNull(_cursorIndexOfIsQRCodeUploadPending) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsQRCodeUploadPending));
                Boolean _tmpIsQRCodeUploadPending = _tmp3 == null ? null : Boolean.valueOf(_tmp3.intValue() != 0);
                Integer _tmpDataSource = _cursor.isNull(_cursorIndexOfDataSource) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDataSource));
                String _tmpVideoInfoText = _cursor.isNull(_cursorIndexOfVideoInfo) ? null : _cursor.getString(_cursorIndexOfVideoInfo);
                // One text value in the videoInfo column is expanded by the DAO's converter into a
                // list of ECVideoInfo.
                List<ECVideoInfo> _tmpVideoInfo = ECGalleryItemDao_Impl.getVideoInfoConvertor(dao).toVideoInfo(_tmpVideoInfoText);
                String _tmpCameraId = _cursor.isNull(_cursorIndexOfCameraId) ? null : _cursor.getString(_cursorIndexOfCameraId);
                String _tmpFirmwareVersion = _cursor.isNull(_cursorIndexOfFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfFirmwareVersion);
                Integer _tmpOpenEditTemplate = _cursor.isNull(_cursorIndexOfOpenEditTemplate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOpenEditTemplate));
                Integer _tmpEndEditTemplate = _cursor.isNull(_cursorIndexOfEndEditTemplate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfEndEditTemplate));
                // Arguments are positional and many share a type, so this order must match the
                // ECGalleryItem constructor exactly; swapping two Integer or String arguments
                // would still compile but fill the wrong fields.
                ECGalleryItem eCGalleryItem = new ECGalleryItem(_tmpId, _tmpPrintType, _tmpGalleryItemType, _tmpNoOfCuts, _tmpShootingDate, _tmpZydial, _tmpDegree, _tmpFileName, _tmpUid, _tmpQrPosition, _tmpQrXPosition, _tmpQrYPosition, _tmpQrColor, _tmpQrUrl, _tmpInsertDate, _tmpUpdatedDate, _tmpIsFavorite, _tmpIsQRCodeUploadPending, _tmpDataSource, _tmpVideoInfo, _tmpCameraId, _tmpFirmwareVersion, _tmpOpenEditTemplate, _tmpEndEditTemplate);
                _result.add(eCGalleryItem);
            }
        } finally {
            // Closing in finally releases the cursor even when a row fails to map; the statement
            // itself stays open for later calls.
            _cursor.close();
        }
        // Reached only after the cursor is closed, so the returned items no longer depend on it.
        return _result;
    }
}
