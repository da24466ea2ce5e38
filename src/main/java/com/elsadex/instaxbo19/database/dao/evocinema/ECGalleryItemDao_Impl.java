/*
 * Reads and writes ECGalleryItem rows through Room, offering blocking list reads, a blocking
 * single-row lookup, observable Flow queries, and suspend writes and checks. Each blocking read
 * acquires a pooled RoomSQLiteQuery, runs it on the calling thread, turns every cursor row into an
 * ECGalleryItem column by column, and closes the cursor and releases the statement in a finally
 * block. Flow and suspend methods only build and bind their SQL here. They then hand the statement
 * or the raw arguments to separate helper objects that CoroutinesRoom runs, and those helpers
 * reach this DAO's database, insertion adapter, shared statements and converters through the
 * public static accessors. Every write passes the transaction flag as true; every read passes it
 * as false or uses no transaction at all.
 */
package com.elsadex.instaxbo19.database.dao.evocinema;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.converter.TimestampConverter;
import com.elsadex.instaxbo19.database.converter.evocinema.VideoInfoConvertor;
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem;
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.database.gallery.GalleryItemQuery;
import app.database.gallery.ECGalleryUnprintedItemsQuery;
import app.database.gallery.ECGalleryUnprintedVideosAndProjectsQuery;
import app.database.gallery.GalleryItemListQuery;
import app.database.gallery.GalleryItemExistsQuery;
import app.database.gallery.GalleryItemCountQuery;
import app.database.gallery.GalleryItemLongQuery;
import app.database.gallery.GalleryItemDeleteByIdsTask;
import app.database.gallery.GalleryItemSetFavoriteTask;
import app.database.gallery.GalleryItemInsertionAdapter;
import app.database.gallery.GalleryItemDeleteByUidStatement;
import app.database.gallery.GalleryItemClearQrPendingStatement;
import app.database.gallery.GalleryItemInsertCallable;
import app.database.gallery.GalleryItemDeleteByUidCallable;
import app.database.gallery.GalleryItemClearQrPendingCallable;
import app.database.gallery.GalleryItemListCallable;
import app.database.gallery.GalleryItemListQueryCallable;
import app.database.gallery.ECGalleryItemQuery;

/**
 * Implements ECGalleryItemDao on top of one RoomDatabase. Instances keep no per-call state, so one
 * instance can serve many callers; each call acquires its own query object, and only the prepared
 * statements and converters in the fields are shared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ECGalleryItemDao_Impl implements ECGalleryItemDao {
  // The database every query, flow and transaction in this class runs against. Helpers receive it
  // through getDb rather than holding their own reference.
  private final RoomDatabase __db;

  // Performs inserts of whole ECGalleryItem entities. It is built once in the constructor and
  // exposed to the insert callable through getInsertionAdapterOfECGalleryItem.
  private final EntityInsertionAdapter<ECGalleryItem> __insertionAdapterOfECGalleryItem;

  // Turns the stored shootingDate, insertDate and updatedDate strings into Date objects in the
  // blocking readers. It is created per DAO instance, and helpers share this same instance through
  // getTimestampConverter.
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  // Turns the stored videoInfo string into a List of ECVideoInfo in the blocking readers. Like the
  // timestamp converter, it is built here and shared with helpers through getVideoInfoConvertor.
  private final VideoInfoConvertor __videoInfoConvertor = new VideoInfoConvertor();

  // Reusable prepared statement for deleting by uid. Room's SharedSQLiteStatement hands out one
  // compiled statement at a time, so the callable that uses it has to acquire it and release it
  // around each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteECGalleryItemByUID;

  // Reusable prepared statement that the QR upload success callable uses. It is shared in the same
  // way as the delete statement above.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQRCodeUploadSuccess;

  // __db must be assigned first, because each helper constructed below receives both this instance
  // and the database. If a helper read getDb(this) during construction, it would find the field
  // already set.
  public ECGalleryItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfECGalleryItem = new GalleryItemInsertionAdapter(this, __db);
    this.__preparedStmtOfDeleteECGalleryItemByUID = new GalleryItemDeleteByUidStatement(this, __db);
    this.__preparedStmtOfUpdateQRCodeUploadSuccess = new GalleryItemClearQrPendingStatement(this, __db);
  }

  // Accessors used by the query and statement helper classes.
  public static RoomDatabase getDb(ECGalleryItemDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter<ECGalleryItem> getInsertionAdapterOfECGalleryItem(ECGalleryItemDao_Impl impl) {
    return impl.__insertionAdapterOfECGalleryItem;
  }

  public static SharedSQLiteStatement getPreparedStmtOfDeleteECGalleryItemByUID(ECGalleryItemDao_Impl impl) {
    return impl.__preparedStmtOfDeleteECGalleryItemByUID;
  }

  public static SharedSQLiteStatement getPreparedStmtOfUpdateQRCodeUploadSuccess(ECGalleryItemDao_Impl impl) {
    return impl.__preparedStmtOfUpdateQRCodeUploadSuccess;
  }

  public static TimestampConverter getTimestampConverter(ECGalleryItemDao_Impl impl) {
    return impl.__timestampConverter;
  }

  public static VideoInfoConvertor getVideoInfoConvertor(ECGalleryItemDao_Impl impl) {
    return impl.__videoInfoConvertor;
  }

  // Returns an empty list, so nothing outside the DAO has to supply a converter. Both converters
  // are built directly as fields of this class.
  @SuppressWarnings("unchecked")
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspends until the helper callable has run inside a Room transaction on Room's background
  // executor. The Integer it yields comes from that callable, typically the number of rows it
  // affected.
  @Override
  public Object deleteECGalleryItemByUID(final String uid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new GalleryItemDeleteByUidCallable(this, uid), $completion);
  }

  // Deletes every row whose id is in ids, in one transaction. The SQL, including how an empty list
  // is handled, is built inside GalleryItemDeleteByIdsTask and not here.
  @Override
  public Object deleteECGalleryItemsByIds(final List<Integer> ids,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new GalleryItemDeleteByIdsTask(this, ids), $completion);
  }

  // Blocking read of every row, newest insertDate first. It must not run on a thread that is
  // inside a suspending transaction, and it returns an empty list, never null, when the table is
  // empty.
  @Override
  public List<ECGalleryItem> fetchAll() {
    // insertDate holds strings, so DESC orders by SQLite's text comparison of the stored value.
    // That matches time order only if the converter writes a format that sorts the same way as
    // time.
    final String _sql = "SELECT * FROM ECGalleryItem ORDER BY insertDate DESC";
    // The 0 is the number of bind arguments. The acquired object comes from Room's shared pool and
    // has to be released when the read ends, which the finally block at the end of this method
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the current thread holds a suspending Room transaction. A blocking read there
    // could deadlock against the transaction's own connection.
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously with no cancellation signal. The false argument asks Room not
    // to copy the cursor into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before the loop, and the indexes are reused for every
      // row. If the table lacks any of these columns, getColumnIndexOrThrow throws
      // IllegalArgumentException, and the finally block still closes the cursor.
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
      // Sizing the list by getCount avoids regrowing it during the loop. Asking for the count also
      // makes the cursor work out its full row count up front.
      final List<ECGalleryItem> _result = new ArrayList<ECGalleryItem>(_cursor.getCount());
      // moveToNext returns false at once on an empty result, which leaves _result empty.
      while(_cursor.moveToNext()) {
        final ECGalleryItem _item;
        final int _tmpId;
        // id, printType and galleryItemType are read as primitive ints without a null check. They
        // are the only columns handled this way; every other column can become null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPrintType;
        _tmpPrintType = _cursor.getInt(_cursorIndexOfPrintType);
        final int _tmpGalleryItemType;
        _tmpGalleryItemType = _cursor.getInt(_cursorIndexOfGalleryItemType);
        final Integer _tmpNoOfCuts;
        // Each nullable column is tested with isNull before it is read. Calling getInt on a NULL
        // column would yield a number, so without the test a missing noOfCuts could not be told
        // apart from a real value.
        if (_cursor.isNull(_cursorIndexOfNoOfCuts)) {
          _tmpNoOfCuts = null;
        } else {
          _tmpNoOfCuts = _cursor.getInt(_cursorIndexOfNoOfCuts);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfShootingDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfShootingDate);
        }
        // The string, or null, goes to the converter unchanged. Whatever fromStringTimestamp
        // returns, including for null or text it cannot parse, becomes the item's shootingDate.
        final Date _tmpShootingDate = __timestampConverter.fromStringTimestamp(_tmp);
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
        // The QR offsets are read as floats. REAL values keep their fraction, and NULL stays null
        // rather than becoming 0.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInsertDate);
        }
        // insertDate goes through the same converter as shootingDate. That keeps the Date on each
        // item consistent with the string column used in ORDER BY.
        final Date _tmpInsertDate = __timestampConverter.fromStringTimestamp(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final Date _tmpUpdatedDate = __timestampConverter.fromStringTimestamp(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        // Booleans are stored as integers. NULL maps to null, 0 maps to false, and any other value
        // maps to true, so a stored 1 or a stored 2 both give true.
        final Boolean _tmpIsFavorite;
        if (_tmp_3 == null) {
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
        // The same three-way mapping applies to the pending flag. A stored NULL stays null and is
        // not read as false.
        final Boolean _tmpIsQRCodeUploadPending;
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
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVideoInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfVideoInfo);
        }
        // The whole list is stored as one string column and decoded here by the converter. Its
        // result for null or malformed text decides what the item carries.
        final List<ECVideoInfo> _tmpVideoInfo = __videoInfoConvertor.toVideoInfo(_tmp_5);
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
        // The arguments are positional and must follow ECGalleryItem's constructor order exactly.
        // Swapping two of them with matching types, such as qrXPosition and qrYPosition or
        // cameraId and firmwareVersion, would still compile but would mix up the values.
        _item = new ECGalleryItem(_tmpId,_tmpPrintType,_tmpGalleryItemType,_tmpNoOfCuts,_tmpShootingDate,_tmpZydial,_tmpDegree,_tmpFileName,_tmpUid,_tmpQrPosition,_tmpQrXPosition,_tmpQrYPosition,_tmpQrColor,_tmpQrUrl,_tmpInsertDate,_tmpUpdatedDate,_tmpIsFavorite,_tmpIsQRCodeUploadPending,_tmpDataSource,_tmpVideoInfo,_tmpCameraId,_tmpFirmwareVersion,_tmpOpenEditTemplate,_tmpEndEditTemplate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when column lookup or a
      // converter throws. Without this, every failed read would leak a cursor and a pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the favourite rows and emits again whenever Room reports a change to the ECGalleryItem
  // table. Only rows whose stored isFavorite is exactly 1 match.
  @Override
  public Flow<List<ECGalleryItem>> fetchAllFavoriteItems() {
    final String _sql = "SELECT * FROM ECGalleryItem WHERE isFavorite = 1 ORDER BY insertDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is passed to the helper and not released here. The helper runs it for the
    // first emission and again on each invalidation of the listed table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ECGalleryItem"}, new GalleryItemListQueryCallable(this, _statement));
  }

  // Emits the rows of one galleryItemType, newest first, and re-queries on every change to
  // ECGalleryItem.
  @Override
  public Flow<List<ECGalleryItem>> fetchAllItems(final int galleryItemType) {
    final String _sql = "SELECT * FROM ECGalleryItem WHERE galleryItemType = ? ORDER BY insertDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1. The int is widened to long to fill the single placeholder;
    // fetchAllItems(2), for example, binds 2 to galleryItemType = ?.
    _statement.bindLong(_argIndex, galleryItemType);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ECGalleryItem"}, new GalleryItemQuery(this, _statement));
  }

  @Override
  public Flow<List<ECGalleryItem>> fetchAllPrintedItems() {
    // Keeps rows whose printType is anything other than 0. This is the exact complement of the
    // printType == 0 filters used by the unprinted queries.
    final String _sql = "SELECT * FROM ECGalleryItem WHERE printType != 0 ORDER BY insertDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ECGalleryItem"}, new ECGalleryItemQuery(this, _statement));
  }

  @Override
  public Flow<List<ECGalleryItem>> fetchAllRecentItems() {
    // Same SQL as fetchAll, but observed as a Flow. Nothing here blocks the caller, and the rows
    // are read each time the flow runs its query.
    final String _sql = "SELECT * FROM ECGalleryItem ORDER BY insertDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ECGalleryItem"}, new GalleryItemListCallable(this, _statement));
  }

  @Override
  public Flow<List<ECGalleryItem>> fetchAllUnprintedItems(final int galleryItemType) {
    // In SQLite, == means the same as =. The query therefore selects rows of the bound type whose
    // printType is 0.
    final String _sql = "SELECT * FROM ECGalleryItem WHERE galleryItemType = ? AND printType == 0 ORDER BY insertDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, galleryItemType);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ECGalleryItem"}, new ECGalleryUnprintedItemsQuery(this, _statement));
  }

  @Override
  public Flow<List<ECGalleryItem>> fetchAllVideosAndProject() {
    // The two type values are fixed in the SQL, so this method takes no argument and the statement
    // has 0 placeholders. Both type filters are combined with printType == 0.
    final String _sql = "SELECT * FROM ECGalleryItem WHERE galleryItemType IN (1, 2) AND printType == 0 ORDER BY insertDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ECGalleryItem"}, new ECGalleryUnprintedVideosAndProjectsQuery(this, _statement));
  }

  // Blocking read of the rows with printType 0 and galleryItemType 1, newest first. The
  // cursor-to-item mapping below repeats fetchAll's exactly, so a schema change has to be applied
  // to both.
  @Override
  public List<ECGalleryItem> getAllUnprintedVideoItems() {
    final String _sql = "SELECT * FROM ECGalleryItem WHERE printType=0 AND galleryItemType=1 ORDER BY insertDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in fetchAll, this throws when called inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // An empty match yields an empty list rather than null.
      final List<ECGalleryItem> _result = new ArrayList<ECGalleryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ECGalleryItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPrintType;
        _tmpPrintType = _cursor.getInt(_cursorIndexOfPrintType);
        final int _tmpGalleryItemType;
        _tmpGalleryItemType = _cursor.getInt(_cursorIndexOfGalleryItemType);
        final Integer _tmpNoOfCuts;
        if (_cursor.isNull(_cursorIndexOfNoOfCuts)) {
          _tmpNoOfCuts = null;
        } else {
          _tmpNoOfCuts = _cursor.getInt(_cursorIndexOfNoOfCuts);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfShootingDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfShootingDate);
        }
        final Date _tmpShootingDate = __timestampConverter.fromStringTimestamp(_tmp);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInsertDate);
        }
        final Date _tmpInsertDate = __timestampConverter.fromStringTimestamp(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final Date _tmpUpdatedDate = __timestampConverter.fromStringTimestamp(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        if (_tmp_3 == null) {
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
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVideoInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfVideoInfo);
        }
        final List<ECVideoInfo> _tmpVideoInfo = __videoInfoConvertor.toVideoInfo(_tmp_5);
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
        // The constructor arguments here must stay in the same order as in the other two readers.
        _item = new ECGalleryItem(_tmpId,_tmpPrintType,_tmpGalleryItemType,_tmpNoOfCuts,_tmpShootingDate,_tmpZydial,_tmpDegree,_tmpFileName,_tmpUid,_tmpQrPosition,_tmpQrXPosition,_tmpQrYPosition,_tmpQrColor,_tmpQrUrl,_tmpInsertDate,_tmpUpdatedDate,_tmpIsFavorite,_tmpIsQRCodeUploadPending,_tmpDataSource,_tmpVideoInfo,_tmpCameraId,_tmpFirmwareVersion,_tmpOpenEditTemplate,_tmpEndEditTemplate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the cursor and the pooled query on both the normal path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup of one row by uid. It returns null when no row matches.
  @Override
  public ECGalleryItem getECGalleryItemByUID(final String uid) {
    final String _sql = "SELECT * FROM ECGalleryItem WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uid fills the single placeholder as text. Matching uses SQLite's default comparison,
    // which is case-sensitive.
    _statement.bindString(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final ECGalleryItem _result;
      // Only the first row is mapped. If several rows share a uid, the rest are ignored, and since
      // the SQL has no ORDER BY, which one comes first is not fixed.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPrintType;
        _tmpPrintType = _cursor.getInt(_cursorIndexOfPrintType);
        final int _tmpGalleryItemType;
        _tmpGalleryItemType = _cursor.getInt(_cursorIndexOfGalleryItemType);
        final Integer _tmpNoOfCuts;
        if (_cursor.isNull(_cursorIndexOfNoOfCuts)) {
          _tmpNoOfCuts = null;
        } else {
          _tmpNoOfCuts = _cursor.getInt(_cursorIndexOfNoOfCuts);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfShootingDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfShootingDate);
        }
        final Date _tmpShootingDate = __timestampConverter.fromStringTimestamp(_tmp);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInsertDate);
        }
        final Date _tmpInsertDate = __timestampConverter.fromStringTimestamp(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final Date _tmpUpdatedDate = __timestampConverter.fromStringTimestamp(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        if (_tmp_3 == null) {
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
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVideoInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfVideoInfo);
        }
        final List<ECVideoInfo> _tmpVideoInfo = __videoInfoConvertor.toVideoInfo(_tmp_5);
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
        // The mapping matches the list readers field for field, but builds one item instead of
        // filling a list.
        _result = new ECGalleryItem(_tmpId,_tmpPrintType,_tmpGalleryItemType,_tmpNoOfCuts,_tmpShootingDate,_tmpZydial,_tmpDegree,_tmpFileName,_tmpUid,_tmpQrPosition,_tmpQrXPosition,_tmpQrYPosition,_tmpQrColor,_tmpQrUrl,_tmpInsertDate,_tmpUpdatedDate,_tmpIsFavorite,_tmpIsQRCodeUploadPending,_tmpDataSource,_tmpVideoInfo,_tmpCameraId,_tmpFirmwareVersion,_tmpOpenEditTemplate,_tmpEndEditTemplate);
      } else {
        // No matching row leaves the cursor empty, and the method returns null instead of
        // throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every row on each table change. The SQL has no ORDER BY, so callers cannot rely on any
  // row order.
  @Override
  public Flow<List<ECGalleryItem>> getGalleryData() {
    final String _sql = "SELECT * FROM ECGalleryItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ECGalleryItem"}, new GalleryItemListQuery(this, _statement));
  }

  // COUNT(*) always returns exactly one row, giving 0 when nothing is pending. Each change to
  // ECGalleryItem makes the flow query again and emit the new count.
  @Override
  public Flow<Integer> getQRCodeUploadPendingCount() {
    final String _sql = "SELECT COUNT(*) FROM ECGalleryItem WHERE isQRCodeUploadPending = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ECGalleryItem"}, new GalleryItemCountQuery(this, _statement));
  }

  // Adds two independent counts in one scalar query. For example, 3 unread notifications plus 2
  // pending uploads gives 5, and since neither COUNT is ever NULL, the sum is never NULL.
  @Override
  public Flow<Long> getTotalPendingCountFlow() {
    final String _sql = "\n"
            + "        SELECT \n"
            + "            (SELECT COUNT(*) FROM NotificationEntity WHERE is_read = 0) + \n"
            + "            (SELECT COUNT(*) FROM ECGalleryItem WHERE isQRCodeUploadPending = 1)\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are listed, so a change to either NotificationEntity or ECGalleryItem makes the
    // flow query again. If a table were left out, its changes would not update the total.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"NotificationEntity","ECGalleryItem"}, new GalleryItemLongQuery(this, _statement));
  }

  // Runs the insert callable inside a transaction. The Long it completes with is whatever that
  // callable returns from the insertion adapter.
  @Override
  public Object insertData(final ECGalleryItem item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new GalleryItemInsertCallable(this, item), $completion);
  }

  // EXISTS gives a single 0 or 1, so the query always returns exactly one row. This read runs
  // outside a transaction.
  @Override
  public Object isGalleryItemExists(final String uid, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM ECGalleryItem WHERE uid = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    // The signal is passed to CoroutinesRoom so that cancelling the calling coroutine can also
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new GalleryItemExistsQuery(this, _statement), $completion);
  }

  // Sets isFavorite for every id in ids within one transaction. The SQL for the list, and the
  // Integer it yields, come from GalleryItemSetFavoriteTask.
  @Override
  public Object updateECGalleryItemFavoriteStatus(final boolean isFavorite, final List<Integer> ids,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new GalleryItemSetFavoriteTask(this, ids, isFavorite), $completion);
  }

  // Runs its callable in a transaction, and that callable uses the shared statement from
  // getPreparedStmtOfUpdateQRCodeUploadSuccess. Any change to isQRCodeUploadPending also re-runs
  // getQRCodeUploadPendingCount and getTotalPendingCountFlow, because both observe ECGalleryItem.
  @Override
  public Object updateQRCodeUploadSuccess(final String uid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new GalleryItemClearQrPendingCallable(this, uid), $completion);
  }
}
