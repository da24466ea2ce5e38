/*
 * Runs a prepared query over the gallery table and turns each cursor row into a gallery item
 * object. Column positions are looked up by name once, before the loop. Each row is then read
 * field by field: NULL columns become null, and stored strings go through the DAO's date and
 * video-info converters. The statement is kept for repeated calls and returned to Room's pool only
 * when this object is finalized.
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

@SuppressWarnings("unchecked")
public final class GalleryItemListQuery implements Callable<List<ECGalleryItem>> {
  public final RoomSQLiteQuery _statement;

  public final ECGalleryItemDao_Impl dao;

  public GalleryItemListQuery(ECGalleryItemDao_Impl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  /**
   * Releasing the statement here rather than at the end of call lets the same query run several
   * times. The pooled statement stays held until garbage collection.
   */
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  @NonNull
  public List<ECGalleryItem> call() {
    // The false and null arguments ask Room not to copy the cursor and to use no cancellation
    // signal, so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(ECGalleryItemDao_Impl.getDb(dao), _statement, false, null);
    try {
      // Each lookup throws if the result set lacks that column, so the query must select all 24
      // entity columns under these exact names. Extra columns are ignored, and column order in the
      // SELECT does not matter because positions are found by name.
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
      // The list is presized to the row count. An empty result set returns an empty list, not
      // null.
      final List<ECGalleryItem> _result = new ArrayList<ECGalleryItem>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row exactly once, in
      // the order the query returns them.
      while (_cursor.moveToNext()) {
        final ECGalleryItem _item;
        final int _tmpId;
        // id, printType and galleryItemType are read with no NULL check, unlike every later
        // column. A NULL stored there would come back from getInt as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPrintType;
        _tmpPrintType = _cursor.getInt(_cursorIndexOfPrintType);
        final int _tmpGalleryItemType;
        _tmpGalleryItemType = _cursor.getInt(_cursorIndexOfGalleryItemType);
        final Integer _tmpNoOfCuts;
        // isNull is checked first because getInt returns 0 for NULL. Checking keeps a missing
        // value distinct from a real zero.
        if (_cursor.isNull(_cursorIndexOfNoOfCuts)) {
          _tmpNoOfCuts = null;
        } else {
          _tmpNoOfCuts = _cursor.getInt(_cursorIndexOfNoOfCuts);
        }
        final Date _tmpShootingDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfShootingDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfShootingDate);
        }
        // When the column is NULL the converter receives null, and what Date it returns for that
        // is the converter's choice; the same converter handles insertDate and updatedDate below.
        _tmpShootingDate = ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(_tmp);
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
          // uid is the key used by the delete-by-uid and clear-pending statements, and it is read
          // as a plain string.
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final Integer _tmpQrPosition;
        if (_cursor.isNull(_cursorIndexOfQrPosition)) {
          _tmpQrPosition = null;
        } else {
          _tmpQrPosition = _cursor.getInt(_cursorIndexOfQrPosition);
        }
        final Float _tmpQrXPosition;
        if (_cursor.isNull(_cursorIndexOfQrXPosition)) {
          _tmpQrXPosition = null;
        } else {
          // The coordinates are bound as doubles on insert but read back as floats to fit the
          // Float fields. Any precision beyond float range is lost on the way back.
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
        _tmpInsertDate = ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(_tmp_1);
        final Date _tmpUpdatedDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = ECGalleryItemDao_Impl.getTimestampConverter(dao).fromStringTimestamp(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        // The stored integer becomes a three-state Boolean: NULL gives null, 0 gives false, and
        // any other value, such as 1 or 2, gives true.
        if(_tmp_3 == null) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _tmp_3 != 0;
        }
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsQRCodeUploadPending)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsQRCodeUploadPending);
        }
        final Boolean _tmpIsQRCodeUploadPending;
        // isQRCodeUploadPending uses the same mapping, so a row updated by the clear-pending
        // statement, which writes 0, reads back as false.
        if(_tmp_4 == null) {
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
        // The stored string is parsed back into a list of video info objects by the same convertor
        // that serialized it on insert. A null column hands null to the convertor.
        _tmpVideoInfo = ECGalleryItemDao_Impl.getVideoInfoConvertor(dao).toVideoInfo(_tmp_5);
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
        // The constructor arguments follow the column order of the insert adapter. Adding,
        // removing or moving a column means changing this call, the index lookups above and the
        // adapter's SQL and bind indexes together.
        _item = new ECGalleryItem(_tmpId,_tmpPrintType,_tmpGalleryItemType,_tmpNoOfCuts,_tmpShootingDate,_tmpZydial,_tmpDegree,_tmpFileName,_tmpUid,_tmpQrPosition,_tmpQrXPosition,_tmpQrYPosition,_tmpQrColor,_tmpQrUrl,_tmpInsertDate,_tmpUpdatedDate,_tmpIsFavorite,_tmpIsQRCodeUploadPending,_tmpDataSource,_tmpVideoInfo,_tmpCameraId,_tmpFirmwareVersion,_tmpOpenEditTemplate,_tmpEndEditTemplate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
