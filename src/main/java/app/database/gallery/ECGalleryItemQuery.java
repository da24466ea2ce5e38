/*
 * Runs a prepared Room query against the gallery DAO's database and turns every result row into an
 * ECGalleryItem, returning them as a list. As a Callable it does nothing until call() runs, and
 * each call opens, walks and closes its own cursor. The bound statement belongs to this object and
 * is released only in finalize, so repeated calls reuse the same query. Columns are looked up by
 * name once per call, and then each row is read field by field. Nullable columns keep SQL NULL as
 * a null value, text timestamps and video-info text go through the DAO's converters, and integer
 * flags become Booleans.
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

public final class ECGalleryItemQuery implements Callable<List<ECGalleryItem>> {
  /**
   * Bound query executed by every call; it is not released after a call, only when this object is
   * finalized.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Source of the database handle and of the timestamp and video-info converters used while
   * mapping rows.
   */
  public final ECGalleryItemDao_Impl __ECGalleryItemDao_Impl;

  public ECGalleryItemQuery(ECGalleryItemDao_Impl __ecgalleryItemDao_Impl,
      RoomSQLiteQuery query) {
    this.__ECGalleryItemDao_Impl = __ecgalleryItemDao_Impl;
    this._statement = query;
  }

  /**
   * Hands the statement back to Room once the garbage collector finalizes this object; until then
   * the statement stays held.
   */
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  @NonNull
  public List<ECGalleryItem> call() {
    // Passing false asks Room not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(__ECGalleryItemDao_Impl), _statement, false, null);
    try {
      // Each index is resolved once before the loop rather than per row. A column missing from the
      // result throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrintType = CursorUtil.getColumnIndexOrThrow(_cursor, "printType");
      final int _cursorIndexOfGalleryItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryItemType");
      final int _cursorIndexOfNoOfCuts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfCuts");
      final int _cursorIndexOfShootingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shootingDate");
      final int _cursorIndexOfZydial = CursorUtil.getColumnIndexOrThrow(_cursor, "zydial");
      final int _cursorIndexOfDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "degree");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfQrPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "qrPosition");
      final int _cursorIndexOfQrXPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "qrXPosition");
      final int _cursorIndexOfQrYPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "qrYPosition");
      final int _cursorIndexOfQrColor = CursorUtil.getColumnIndexOrThrow(_cursor, "qrColor");
      final int _cursorIndexOfQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qrUrl");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsQRCodeUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isQRCodeUploadPending");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cursorIndexOfVideoInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfo");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfOpenEditTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "openEditTemplate");
      final int _cursorIndexOfEndEditTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "endEditTemplate");
      // Presized to the row count; a query with no rows returns an empty list, not null.
      final List<ECGalleryItem> _result = new ArrayList<ECGalleryItem>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends when rows run out.
      while(_cursor.moveToNext()) {
        final ECGalleryItem _item;
        final int _tmpId;
        // Id, print type and gallery item type are read straight into primitives with no null
        // check, unlike the columns that follow.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPrintType;
        _tmpPrintType = _cursor.getInt(_cursorIndexOfPrintType);
        final int _tmpGalleryItemType;
        _tmpGalleryItemType = _cursor.getInt(_cursorIndexOfGalleryItemType);
        final Integer _tmpNoOfCuts;
        // Checking isNull first keeps SQL NULL as a null Integer instead of a number.
        if (_cursor.isNull(_cursorIndexOfNoOfCuts)) {
          _tmpNoOfCuts = null;
        } else {
          _tmpNoOfCuts = _cursor.getInt(_cursorIndexOfNoOfCuts);
        }
        final Date _tmpShootingDate;
        final String _tmp;
        // Shooting date is stored as text; the raw string, or null, is handed to the timestamp
        // converter, which produces the Date.
        if (_cursor.isNull(_cursorIndexOfShootingDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfShootingDate);
        }
        _tmpShootingDate = ECGalleryItemDao_Impl.getTimestampConverter(__ECGalleryItemDao_Impl).fromStringTimestamp(_tmp);
        final Integer _tmpZydial;
        if (_cursor.isNull(_cursorIndexOfZydial)) {
          _tmpZydial = null;
        } else {
          _tmpZydial = _cursor.getInt(_cursorIndexOfZydial);
        }
        final Integer _tmpDegree;
        if (_cursor.isNull(_cursorIndexOfDegree)) {
          _tmpDegree = null;
        } else {
          _tmpDegree = _cursor.getInt(_cursorIndexOfDegree);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Integer _tmpQrPosition;
        if (_cursor.isNull(_cursorIndexOfQrPosition)) {
          _tmpQrPosition = null;
        } else {
          _tmpQrPosition = _cursor.getInt(_cursorIndexOfQrPosition);
        }
        // QR x and y positions are read as floats and boxed, with NULL kept as null.
        final Float _tmpQrXPosition;
        if (_cursor.isNull(_cursorIndexOfQrXPosition)) {
          _tmpQrXPosition = null;
        } else {
          _tmpQrXPosition = _cursor.getFloat(_cursorIndexOfQrXPosition);
        }
        final Float _tmpQrYPosition;
        if (_cursor.isNull(_cursorIndexOfQrYPosition)) {
          _tmpQrYPosition = null;
        } else {
          _tmpQrYPosition = _cursor.getFloat(_cursorIndexOfQrYPosition);
        }
        final Integer _tmpQrColor;
        if (_cursor.isNull(_cursorIndexOfQrColor)) {
          _tmpQrColor = null;
        } else {
          _tmpQrColor = _cursor.getInt(_cursorIndexOfQrColor);
        }
        final String _tmpQrUrl;
        if (_cursor.isNull(_cursorIndexOfQrUrl)) {
          _tmpQrUrl = null;
        } else {
          _tmpQrUrl = _cursor.getString(_cursorIndexOfQrUrl);
        }
        final Date _tmpInsertDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInsertDate);
        }
        // Insert and update dates follow the same text-to-Date route through the timestamp
        // converter as the shooting date.
        _tmpInsertDate = ECGalleryItemDao_Impl.getTimestampConverter(__ECGalleryItemDao_Impl).fromStringTimestamp(_tmp_1);
        final Date _tmpUpdatedDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = ECGalleryItemDao_Impl.getTimestampConverter(__ECGalleryItemDao_Impl).fromStringTimestamp(_tmp_2);
        final Boolean _tmpIsFavorite;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        // Flags are stored as integers. Any non-zero value maps to true, so a stored 1 or 2
        // becomes true, 0 becomes false and NULL stays null.
        if (_tmp_3 == null) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _tmp_3 != 0;
        }
        final Boolean _tmpIsQRCodeUploadPending;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsQRCodeUploadPending)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsQRCodeUploadPending);
        }
        if (_tmp_4 == null) {
          _tmpIsQRCodeUploadPending = null;
        } else {
          _tmpIsQRCodeUploadPending = _tmp_4 != 0;
        }
        final Integer _tmpDataSource;
        if (_cursor.isNull(_cursorIndexOfDataSource)) {
          _tmpDataSource = null;
        } else {
          _tmpDataSource = _cursor.getInt(_cursorIndexOfDataSource);
        }
        final List<ECVideoInfo> _tmpVideoInfo;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVideoInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfVideoInfo);
        }
        // The video-info column holds text that the video-info converter turns into a list of
        // ECVideoInfo; the raw string, or null, is passed as is.
        _tmpVideoInfo = ECGalleryItemDao_Impl.getVideoInfoConvertor(__ECGalleryItemDao_Impl).toVideoInfo(_tmp_5);
        final String _tmpCameraId;
        if (_cursor.isNull(_cursorIndexOfCameraId)) {
          _tmpCameraId = null;
        } else {
          _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final Integer _tmpOpenEditTemplate;
        if (_cursor.isNull(_cursorIndexOfOpenEditTemplate)) {
          _tmpOpenEditTemplate = null;
        } else {
          _tmpOpenEditTemplate = _cursor.getInt(_cursorIndexOfOpenEditTemplate);
        }
        final Integer _tmpEndEditTemplate;
        if (_cursor.isNull(_cursorIndexOfEndEditTemplate)) {
          _tmpEndEditTemplate = null;
        } else {
          _tmpEndEditTemplate = _cursor.getInt(_cursorIndexOfEndEditTemplate);
        }
        // Arguments are positional and must follow the ECGalleryItem constructor's parameter
        // order. Swapping two Integer columns would still compile but store values in the wrong
        // fields.
        _item = new ECGalleryItem(_tmpId,_tmpPrintType,_tmpGalleryItemType,_tmpNoOfCuts,_tmpShootingDate,_tmpZydial,_tmpDegree,_tmpFileName,_tmpUid,_tmpQrPosition,_tmpQrXPosition,_tmpQrYPosition,_tmpQrColor,_tmpQrUrl,_tmpInsertDate,_tmpUpdatedDate,_tmpIsFavorite,_tmpIsQRCodeUploadPending,_tmpDataSource,_tmpVideoInfo,_tmpCameraId,_tmpFirmwareVersion,_tmpOpenEditTemplate,_tmpEndEditTemplate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup or a converter throws, so the cursor is closed on every
      // path out of call.
      _cursor.close();
    }
  }
}
