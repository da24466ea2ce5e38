/*
 * Implements the app's Room database: it builds the open helper that creates, migrates and checks
 * a schema of ten tables, hands out one lazily built DAO per table, and can wipe every table at
 * once. createOpenHelper wraps an InstaxSchemaOpenHelper in a RoomOpenHelper, which calls
 * createAllTables on a new file and onOpen each time a connection opens. onOpen stores the
 * connection on this database, turns foreign keys on and binds the invalidation tracker.
 * onValidateSchema compares each table found on disk with the expected layout. Each DAO getter
 * passes this object to its DAO, so every DAO runs its queries and transactions through this same
 * database.
 */
package com.elsadex.instaxbo19.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elsadex.instaxbo19.database.dao.CameraAnalyticsLogDao;
import com.elsadex.instaxbo19.database.dao.CameraAnalyticsLogDao_Impl;
import com.elsadex.instaxbo19.database.dao.CameraLogDao;
import com.elsadex.instaxbo19.database.dao.CameraLogDao_Impl;
import com.elsadex.instaxbo19.database.dao.DateLogDao;
import com.elsadex.instaxbo19.database.dao.DateLogDao_Impl;
import com.elsadex.instaxbo19.database.dao.FilterLogDao;
import com.elsadex.instaxbo19.database.dao.FilterLogDao_Impl;
import com.elsadex.instaxbo19.database.dao.GenericLogDao;
import com.elsadex.instaxbo19.database.dao.GenericLogDao_Impl;
import com.elsadex.instaxbo19.database.dao.InstaxImageDao;
import com.elsadex.instaxbo19.database.dao.InstaxImageDao_Impl;
import com.elsadex.instaxbo19.database.dao.NotificationDao;
import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;
import com.elsadex.instaxbo19.database.dao.PrintGalleryDao;
import com.elsadex.instaxbo19.database.dao.PrintGalleryDao_Impl;
import com.elsadex.instaxbo19.database.dao.SubTotalLogDao;
import com.elsadex.instaxbo19.database.dao.SubTotalLogDao_Impl;
import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao;
import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import java.util.Arrays;


/**
 * Each DAO field starts null and is filled at most once by its getter. The fields are volatile, so
 * a DAO built under the lock by one thread is seen fully built by other threads that read it
 * without locking. The ten table names appear in clearAllTables, createInvalidationTracker,
 * createAllTables and dropAllTables, and each table has its own block in onValidateSchema. Adding,
 * removing or renaming a table therefore means changing all five places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InstaxDataBase_Impl extends InstaxDataBase {
  // Cached DAO for CameraAnalyticsLog, and like the nine fields below it stays null until its
  // getter is first called.
  private volatile CameraAnalyticsLogDao _cameraAnalyticsLogDao;

  private volatile CameraLogDao _cameraLogDao;

  private volatile DateLogDao _dateLogDao;

  private volatile ECGalleryItemDao _eCGalleryItemDao;

  private volatile FilterLogDao _filterLogDao;

  private volatile GenericLogDao _genericLogDao;

  private volatile InstaxImageDao _instaxImageDao;

  private volatile NotificationDao _notificationDao;

  private volatile PrintGalleryDao _printGalleryDao;

  private volatile SubTotalLogDao _subTotalLogDao;

  // Uses double-checked locking. After the first call, the unlocked read returns the cached DAO
  // without taking a lock. The second null check inside synchronized(this) covers two threads that
  // both saw null: whichever enters the lock first builds the CameraAnalyticsLogDao_Impl, and the
  // other then returns that same instance instead of building a second one.
  @Override
  public CameraAnalyticsLogDao cameraAnalyticsLogDao() {
    if (_cameraAnalyticsLogDao != null) {
      return _cameraAnalyticsLogDao;
    } else {
      synchronized(this) {
        // Re-checks under the lock, because another thread may have built the DAO between the
        // unlocked read and entering the lock.
        if(_cameraAnalyticsLogDao == null) {
          _cameraAnalyticsLogDao = new CameraAnalyticsLogDao_Impl(this);
        }
        return _cameraAnalyticsLogDao;
      }
    }
  }

  // Same lazy creation as cameraAnalyticsLogDao. All getters lock on this database object, so
  // first calls to different getters briefly wait for each other, while later calls never lock.
  @Override
  public CameraLogDao cameraLogDao() {
    if (_cameraLogDao != null) {
      return _cameraLogDao;
    } else {
      synchronized(this) {
        if(_cameraLogDao == null) {
          _cameraLogDao = new CameraLogDao_Impl(this);
        }
        return _cameraLogDao;
      }
    }
  }

  // Empties all ten tables in one transaction, then checkpoints and compacts the file. Only tables
  // listed here lose their rows, so the list must stay in step with createAllTables.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the database was built to allow main-thread
    // queries, because the deletes and the VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls back the whole wipe, so no table is left half cleared.
      super.beginTransaction();
      // Defers foreign key checks until commit. This lets tables be emptied in any order without
      // failing midway on the reference from instax_image.photoId to print_gallery.uid; by commit
      // both tables are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Because onOpen turns foreign keys on, deleting print_gallery first also cascades to the
      // instax_image rows that reference it. The later DELETE on instax_image removes whatever
      // remains, including rows whose photoId is null.
      _db.execSQL("DELETE FROM `print_gallery`");
      _db.execSQL("DELETE FROM `CameraLog`");
      _db.execSQL("DELETE FROM `DateLog`");
      _db.execSQL("DELETE FROM `FilterLog`");
      _db.execSQL("DELETE FROM `SubTotalLog`");
      _db.execSQL("DELETE FROM `instax_image`");
      _db.execSQL("DELETE FROM `GenericLog`");
      _db.execSQL("DELETE FROM `CameraAnalyticsLog`");
      _db.execSQL("DELETE FROM `NotificationEntity`");
      _db.execSQL("DELETE FROM `ECGalleryItem`");
      // Marks the transaction for commit. Without this call, endTransaction would roll back every
      // DELETE above.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so this method's transaction is always closed
      // before the checkpoint runs.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // this method's transaction was nested in it, and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The tracker watches the same ten tables, so observers registered on any of them are told when
  // its rows change. Both maps are empty because this schema declares no shadow tables and no
  // views.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "print_gallery","CameraLog","DateLog","FilterLog","SubTotalLog","instax_image","GenericLog","CameraAnalyticsLog","NotificationEntity","ECGalleryItem");
  }

  // Builds the platform open helper from the configuration the Room builder supplies. The factory
  // in that configuration chooses the concrete helper, and nothing here opens the file; the file
  // opens on the first request for a readable or writable database.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // RoomOpenHelper receives the schema delegate for version 5, the identity hash and a legacy
    // hash. The first hash must stay equal to the one createAllTables writes into
    // room_master_table; if a file holds neither hash, RoomOpenHelper refuses to open it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new InstaxSchemaOpenHelper(this, 5), "9d8dfe46c81da598b6a6dc9c018a7cd2", "9e95302b224c63be01734b01e7ef2bdd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lazily builds and caches the DateLog DAO under the shared lock, and returns the same instance
  // on every later call.
  @Override
  public DateLogDao dateLogDao() {
    if (_dateLogDao != null) {
      return _dateLogDao;
    } else {
      synchronized(this) {
        if(_dateLogDao == null) {
          _dateLogDao = new DateLogDao_Impl(this);
        }
        return _dateLogDao;
      }
    }
  }

  // The field is named _eCGalleryItemDao while the method is ecGalleryItemDao. Both refer to the
  // single cached ECGalleryItemDao_Impl, built on the first call.
  @Override
  public ECGalleryItemDao ecGalleryItemDao() {
    if (_eCGalleryItemDao != null) {
      return _eCGalleryItemDao;
    } else {
      synchronized(this) {
        if(_eCGalleryItemDao == null) {
          _eCGalleryItemDao = new ECGalleryItemDao_Impl(this);
        }
        return _eCGalleryItemDao;
      }
    }
  }

  // Lazily builds and caches the FilterLog DAO under the shared lock, in the same way as the other
  // getters.
  @Override
  public FilterLogDao filterLogDao() {
    if (_filterLogDao != null) {
      return _filterLogDao;
    } else {
      synchronized(this) {
        if(_filterLogDao == null) {
          _filterLogDao = new FilterLogDao_Impl(this);
        }
        return _filterLogDao;
      }
    }
  }

  // Lazily builds and caches the GenericLog DAO under the shared lock, in the same way as the
  // other getters.
  @Override
  public GenericLogDao genericLogDao() {
    if (_genericLogDao != null) {
      return _genericLogDao;
    } else {
      synchronized(this) {
        if(_genericLogDao == null) {
          _genericLogDao = new GenericLogDao_Impl(this);
        }
        return _genericLogDao;
      }
    }
  }

  // Returns a new empty list, so no automatic migration is declared for any version step up to 5.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Empty because getAutoMigrations declares no auto migrations, so no AutoMigrationSpec instance
  // has to be supplied.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each of the ten DAO interfaces to the converter classes its implementation says it needs,
  // so Room can check that every required converter was registered. For the DAOs whose
  // implementations are shown, these lists are empty.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrintGalleryDao.class, PrintGalleryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CameraLogDao.class, CameraLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DateLogDao.class, DateLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterLogDao.class, FilterLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubTotalLogDao.class, SubTotalLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstaxImageDao.class, InstaxImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericLogDao.class, GenericLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CameraAnalyticsLogDao.class, CameraAnalyticsLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ECGalleryItemDao.class, ECGalleryItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazily builds and caches the instax_image DAO under the shared lock, in the same way as the
  // other getters.
  @Override
  public InstaxImageDao instaxImageDao() {
    if (_instaxImageDao != null) {
      return _instaxImageDao;
    } else {
      synchronized(this) {
        if(_instaxImageDao == null) {
          _instaxImageDao = new InstaxImageDao_Impl(this);
        }
        return _instaxImageDao;
      }
    }
  }

  // Lazily builds and caches the NotificationEntity DAO under the shared lock, in the same way as
  // the other getters.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Lazily builds and caches the print_gallery DAO under the shared lock, in the same way as the
  // other getters.
  @Override
  public PrintGalleryDao printGalleryDao() {
    if (_printGalleryDao != null) {
      return _printGalleryDao;
    } else {
      synchronized(this) {
        if(_printGalleryDao == null) {
          _printGalleryDao = new PrintGalleryDao_Impl(this);
        }
        return _printGalleryDao;
      }
    }
  }

  // Lazily builds and caches the SubTotalLog DAO under the shared lock, in the same way as the
  // other getters.
  @Override
  public SubTotalLogDao subTotalLogDao() {
    if (_subTotalLogDao != null) {
      return _subTotalLogDao;
    } else {
      synchronized(this) {
        if(_subTotalLogDao == null) {
          _subTotalLogDao = new SubTotalLogDao_Impl(this);
        }
        return _subTotalLogDao;
      }
    }
  }

  // Schema delegate that RoomOpenHelper calls to create, drop, open, pre-migrate and validate the
  // tables. It keeps a reference to the database so it can read the registered callbacks and store
  // the live connection on it.
  static final class InstaxSchemaOpenHelper extends RoomOpenHelper.Delegate {

      public final InstaxDataBase_Impl database;

      public InstaxSchemaOpenHelper(InstaxDataBase_Impl database, int version) {
          super(version);
          this.database = database;
      }

      /**
       * Runs on a brand-new file. Every statement uses IF NOT EXISTS, so a table that already
       * exists is left as it is. The last statement stores the identity hash in row 42 of
       * room_master_table, which is the row RoomOpenHelper reads on later opens to confirm the
       * file matches this schema.
       */
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `print_gallery` (`uid` TEXT NOT "
                  + "NULL, `creationDate` TEXT, `imagePath` TEXT, `cameraId` TEXT, "
                  + "`firmwareVersion` TEXT, PRIMARY KEY(`uid`))");
          // The unique index on print_gallery.uid is created alongside the primary key, and
          // onValidateSchema expects both to be present.
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_print_gallery_uid` ON `print_gallery` (`uid`)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `CameraLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_deviceId` TEXT NOT NULL, `_logDate` TEXT NOT NULL)");
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CameraLog__deviceId` ON `CameraLog` (`_deviceId`)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `DateLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_logDate` TEXT NOT NULL, `_logType` INTEGER NOT NULL)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `FilterLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_filter` TEXT NOT NULL, `_filterType` INTEGER NOT NULL)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `SubTotalLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_subTotalKey` TEXT NOT NULL, `_subTotalCount` INTEGER NOT NULL)");
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SubTotalLog__subTotalKey` ON `SubTotalLog` (`_subTotalKey`)");
          // instax_image.photoId references print_gallery.uid with ON DELETE CASCADE, so deleting
          // a print_gallery row also removes the images that point at it. This only happens while
          // foreign_keys is on, which onOpen sets on each connection.
          db.execSQL("CREATE TABLE IF NOT EXISTS `instax_image` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationDate` TEXT, `imagePath` "
                  + "TEXT, `appVersion` TEXT, `buildNo` TEXT, `applicationId` TEXT, `photoType` INTEGER, `isImageWithFrame` INTEGER, `note` "
                  + "TEXT, `photoId` TEXT, FOREIGN KEY(`photoId`) REFERENCES `print_gallery`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          db.execSQL("CREATE TABLE IF NOT EXISTS `GenericLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_category` TEXT NOT "
                  + "NULL, `_action` TEXT, `_label` TEXT)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `CameraAnalyticsLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_cameraId` TEXT NOT NULL, `_logs` TEXT)");
          // is_read defaults to 0 here, and the validation block for this table expects the same
          // default, so the two must change together. message_type is NOT NULL without a default,
          // so every insert must supply a value for it.
          db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `title` TEXT, `content` TEXT, `image_url` TEXT, `type` INTEGER, `event_type` TEXT, `custom_campaign_id` TEXT, `event_url` TEXT, `button_title` TEXT, `is_read` INTEGER NOT NULL DEFAULT 0, `message_id` TEXT, `message_type` INTEGER NOT NULL, `local_image_url` TEXT)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `ECGalleryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printType` INTEGER NOT NULL, `galleryItemType` INTEGER NOT NULL, `noOfCuts` INTEGER, `shootingDate` TEXT, `zydial` INTEGER, `degree` INTEGER, `fileName` TEXT, `uid` TEXT, `qrPosition` INTEGER, `qrXPosition` REAL, `qrYPosition` REAL, `qrColor` INTEGER, `qrUrl` TEXT, `insertDate` TEXT, `updatedDate` TEXT, `isFavorite` INTEGER, `isQRCodeUploadPending` INTEGER, `dataSource` INTEGER, `videoInfo` TEXT, `cameraId` TEXT, `firmwareVersion` TEXT, `openEditTemplate` INTEGER, `endEditTemplate` INTEGER)");
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                  + "identity_hash TEXT)");
          // INSERT OR REPLACE keeps exactly one identity row, even if this method runs again on a
          // file that already has one.
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                  + " VALUES(42, '9d8dfe46c81da598b6a6dc9c018a7cd2')");
      }

      /**
       * Drops all ten tables, then tells each registered callback that a destructive migration
       * happened. When RoomOpenHelper falls back to rebuilding the file, it calls createAllTables
       * after this method.
       */
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
          db.execSQL("DROP TABLE IF EXISTS `print_gallery`");
          db.execSQL("DROP TABLE IF EXISTS `CameraLog`");
          db.execSQL("DROP TABLE IF EXISTS `DateLog`");
          db.execSQL("DROP TABLE IF EXISTS `FilterLog`");
          db.execSQL("DROP TABLE IF EXISTS `SubTotalLog`");
          db.execSQL("DROP TABLE IF EXISTS `instax_image`");
          db.execSQL("DROP TABLE IF EXISTS `GenericLog`");
          db.execSQL("DROP TABLE IF EXISTS `CameraAnalyticsLog`");
          db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`");
          db.execSQL("DROP TABLE IF EXISTS `ECGalleryItem`");

          // The callback list can be null when the builder received no callbacks, so it is checked
          // before looping. Callbacks run in the order they were registered.
          if (this.database.mCallbacks != null) {
              for (int i = 0, size = this.database.mCallbacks.size(); i < size; i++) {
                  RoomDatabase.Callback callback = this.database.mCallbacks.get(i);
                  callback.onDestructiveMigration(db);
              }
          }
      }

      /**
       * Runs after createAllTables on a new file and only forwards the event to the registered
       * callbacks.
       */
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
          if (this.database.mCallbacks != null) {
              for (int i = 0, size = this.database.mCallbacks.size(); i < size; i++) {
                  RoomDatabase.Callback callback = this.database.mCallbacks.get(i);
                  callback.onCreate(db);
              }
          }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
          // Stores the live connection on the database before the steps below, so that the tracker
          // setup and the callbacks can reach it through the database.
          this.database.mDatabase = db;
          // SQLite keeps foreign key enforcement off on each connection unless it is switched on.
          // Without this line, the CASCADE from print_gallery to instax_image would not fire and
          // orphaned image rows could remain.
          db.execSQL("PRAGMA foreign_keys = ON");
          // Binds the invalidation tracker to this connection, so that writes to the ten watched
          // tables are detected from now on.
          this.database.internalInitInvalidationTracker(db);
          if (this.database.mCallbacks != null) {
              for (int i = 0, size = this.database.mCallbacks.size(); i < size; i++) {
                  RoomDatabase.Callback callback = this.database.mCallbacks.get(i);
                  callback.onOpen(db);
              }
          }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {

          // Removes any FTS content-sync triggers before a migration alters tables, so that they
          // do not fire during the migration.
          DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      /**
       * Checks the ten tables in the same order as createAllTables and returns at the first
       * mismatch, with the expected and found TableInfo in the message; the result is valid only
       * when all ten match. Each Column call takes the name, SQL type, not-null flag, primary-key
       * position (1 for the key column, 0 otherwise) and default value. Editing a CREATE TABLE
       * statement therefore means editing the matching Column lines as well.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
              @NonNull SupportSQLiteDatabase db) {
          final HashMap<String, TableInfo.Column> _columnsPrintGallery = new HashMap<>(5);
          // uid is TEXT, not null and at primary-key position 1, which matches PRIMARY KEY(`uid`)
          // in createAllTables.
          _columnsPrintGallery.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPrintGallery.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPrintGallery.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPrintGallery.put("cameraId", new TableInfo.Column("cameraId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPrintGallery.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysPrintGallery = new HashSet<>(0);
          final HashSet<TableInfo.Index> _indicesPrintGallery = new HashSet<>(1);
          // TableInfo.equals also compares indices, so a file that lacks index_print_gallery_uid
          // fails validation even though uid is already the primary key.
          _indicesPrintGallery.add(new TableInfo.Index("index_print_gallery_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
          final TableInfo _infoPrintGallery = new TableInfo("print_gallery", _columnsPrintGallery, _foreignKeysPrintGallery, _indicesPrintGallery);
          // Reads the table's columns, foreign keys and indices as they actually exist in the open
          // file.
          final TableInfo _existingPrintGallery = TableInfo.read(db, "print_gallery");
          // A mismatch ends the check here, so later tables are not examined and the error names
          // only this table.
          if (!_infoPrintGallery.equals(_existingPrintGallery)) {
              return new RoomOpenHelper.ValidationResult(false, "print_gallery(com.elsadex.instaxbo19.database.entity.PrintGalleryEntity).\n"
                      + " Expected:\n" + _infoPrintGallery + "\n"
                      + " Found:\n" + _existingPrintGallery);
          }
          final HashMap<String, TableInfo.Column> _columnsCameraLog = new HashMap<>(3);
          // _id is INTEGER, not null and at key position 1. AUTOINCREMENT is not one of the
          // compared properties.
          _columnsCameraLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCameraLog.put("_deviceId", new TableInfo.Column("_deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCameraLog.put("_logDate", new TableInfo.Column("_logDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCameraLog = new HashSet<>(0);
          final HashSet<TableInfo.Index> _indicesCameraLog = new HashSet<>(1);
          // This expected unique index on _deviceId is why a lookup by device id can return at
          // most one CameraLog row.
          _indicesCameraLog.add(new TableInfo.Index("index_CameraLog__deviceId", true, Arrays.asList("_deviceId"), Arrays.asList("ASC")));
          final TableInfo _infoCameraLog = new TableInfo("CameraLog", _columnsCameraLog, _foreignKeysCameraLog, _indicesCameraLog);
          final TableInfo _existingCameraLog = TableInfo.read(db, "CameraLog");
          if (!_infoCameraLog.equals(_existingCameraLog)) {
              return new RoomOpenHelper.ValidationResult(false, "CameraLog(com.elsadex.instaxbo19.database.entity.CameraLogEntity).\n"
                      + " Expected:\n" + _infoCameraLog + "\n"
                      + " Found:\n" + _existingCameraLog);
          }
          final HashMap<String, TableInfo.Column> _columnsDateLog = new HashMap<>(3);
          _columnsDateLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsDateLog.put("_logDate", new TableInfo.Column("_logDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsDateLog.put("_logType", new TableInfo.Column("_logType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysDateLog = new HashSet<>(0);
          // DateLog has no indices, so the expected set is empty; an extra index found in the file
          // would make validation fail.
          final HashSet<TableInfo.Index> _indicesDateLog = new HashSet<>(0);
          final TableInfo _infoDateLog = new TableInfo("DateLog", _columnsDateLog, _foreignKeysDateLog, _indicesDateLog);
          final TableInfo _existingDateLog = TableInfo.read(db, "DateLog");
          if (!_infoDateLog.equals(_existingDateLog)) {
              return new RoomOpenHelper.ValidationResult(false, "DateLog(com.elsadex.instaxbo19.database.entity.DateLogEntity).\n"
                      + " Expected:\n" + _infoDateLog + "\n"
                      + " Found:\n" + _existingDateLog);
          }
          final HashMap<String, TableInfo.Column> _columnsFilterLog = new HashMap<>(3);
          _columnsFilterLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsFilterLog.put("_filter", new TableInfo.Column("_filter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsFilterLog.put("_filterType", new TableInfo.Column("_filterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysFilterLog = new HashSet<>(0);
          final HashSet<TableInfo.Index> _indicesFilterLog = new HashSet<>(0);
          final TableInfo _infoFilterLog = new TableInfo("FilterLog", _columnsFilterLog, _foreignKeysFilterLog, _indicesFilterLog);
          final TableInfo _existingFilterLog = TableInfo.read(db, "FilterLog");
          if (!_infoFilterLog.equals(_existingFilterLog)) {
              return new RoomOpenHelper.ValidationResult(false, "FilterLog(com.elsadex.instaxbo19.database.entity.FilterLogEntity).\n"
                      + " Expected:\n" + _infoFilterLog + "\n"
                      + " Found:\n" + _existingFilterLog);
          }
          final HashMap<String, TableInfo.Column> _columnsSubTotalLog = new HashMap<>(3);
          _columnsSubTotalLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsSubTotalLog.put("_subTotalKey", new TableInfo.Column("_subTotalKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsSubTotalLog.put("_subTotalCount", new TableInfo.Column("_subTotalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysSubTotalLog = new HashSet<>(0);
          final HashSet<TableInfo.Index> _indicesSubTotalLog = new HashSet<>(1);
          // The unique index on _subTotalKey allows only one row per key.
          _indicesSubTotalLog.add(new TableInfo.Index("index_SubTotalLog__subTotalKey", true, Arrays.asList("_subTotalKey"), Arrays.asList("ASC")));
          final TableInfo _infoSubTotalLog = new TableInfo("SubTotalLog", _columnsSubTotalLog, _foreignKeysSubTotalLog, _indicesSubTotalLog);
          final TableInfo _existingSubTotalLog = TableInfo.read(db, "SubTotalLog");
          if (!_infoSubTotalLog.equals(_existingSubTotalLog)) {
              return new RoomOpenHelper.ValidationResult(false, "SubTotalLog(com.elsadex.instaxbo19.database.entity.SubTotalLogEntity).\n"
                      + " Expected:\n" + _infoSubTotalLog + "\n"
                      + " Found:\n" + _existingSubTotalLog);
          }
          final HashMap<String, TableInfo.Column> _columnsInstaxImage = new HashMap<>(10);
          _columnsInstaxImage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("buildNo", new TableInfo.Column("buildNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("photoType", new TableInfo.Column("photoType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("isImageWithFrame", new TableInfo.Column("isImageWithFrame", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsInstaxImage.put("photoId", new TableInfo.Column("photoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysInstaxImage = new HashSet<>(1);
          // The arguments are, in order: the referenced table, the ON DELETE action, the ON UPDATE
          // action, the local columns and the referenced columns. They mirror FOREIGN
          // KEY(`photoId`) REFERENCES `print_gallery`(`uid`) ON UPDATE NO ACTION ON DELETE
          // CASCADE.
          _foreignKeysInstaxImage.add(new TableInfo.ForeignKey("print_gallery", "CASCADE", "NO ACTION", Arrays.asList("photoId"), Arrays.asList("uid")));
          final HashSet<TableInfo.Index> _indicesInstaxImage = new HashSet<>(0);
          final TableInfo _infoInstaxImage = new TableInfo("instax_image", _columnsInstaxImage, _foreignKeysInstaxImage, _indicesInstaxImage);
          final TableInfo _existingInstaxImage = TableInfo.read(db, "instax_image");
          if (!_infoInstaxImage.equals(_existingInstaxImage)) {
              return new RoomOpenHelper.ValidationResult(false, "instax_image(com.elsadex.instaxbo19.database.entity.InstaxImageEntity).\n"
                      + " Expected:\n" + _infoInstaxImage + "\n"
                      + " Found:\n" + _existingInstaxImage);
          }
          final HashMap<String, TableInfo.Column> _columnsGenericLog = new HashMap<>(4);
          _columnsGenericLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsGenericLog.put("_category", new TableInfo.Column("_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsGenericLog.put("_action", new TableInfo.Column("_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsGenericLog.put("_label", new TableInfo.Column("_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysGenericLog = new HashSet<>(0);
          final HashSet<TableInfo.Index> _indicesGenericLog = new HashSet<>(0);
          final TableInfo _infoGenericLog = new TableInfo("GenericLog", _columnsGenericLog, _foreignKeysGenericLog, _indicesGenericLog);
          final TableInfo _existingGenericLog = TableInfo.read(db, "GenericLog");
          if (!_infoGenericLog.equals(_existingGenericLog)) {
              return new RoomOpenHelper.ValidationResult(false, "GenericLog(com.elsadex.instaxbo19.database.entity.GenericLogEntity).\n"
                      + " Expected:\n" + _infoGenericLog + "\n"
                      + " Found:\n" + _existingGenericLog);
          }
          final HashMap<String, TableInfo.Column> _columnsCameraAnalyticsLog = new HashMap<>(3);
          _columnsCameraAnalyticsLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCameraAnalyticsLog.put("_cameraId", new TableInfo.Column("_cameraId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCameraAnalyticsLog.put("_logs", new TableInfo.Column("_logs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCameraAnalyticsLog = new HashSet<>(0);
          final HashSet<TableInfo.Index> _indicesCameraAnalyticsLog = new HashSet<>(0);
          final TableInfo _infoCameraAnalyticsLog = new TableInfo("CameraAnalyticsLog", _columnsCameraAnalyticsLog, _foreignKeysCameraAnalyticsLog, _indicesCameraAnalyticsLog);
          final TableInfo _existingCameraAnalyticsLog = TableInfo.read(db, "CameraAnalyticsLog");
          if (!_infoCameraAnalyticsLog.equals(_existingCameraAnalyticsLog)) {
              return new RoomOpenHelper.ValidationResult(false, "CameraAnalyticsLog(com.elsadex.instaxbo19.database.entity.CameraAnalyticsLogEntity).\n"
                      + " Expected:\n" + _infoCameraAnalyticsLog + "\n"
                      + " Found:\n" + _existingCameraAnalyticsLog);
          }
          final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<>(14);
          _columnsNotificationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("event_type", new TableInfo.Column("event_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("custom_campaign_id", new TableInfo.Column("custom_campaign_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("event_url", new TableInfo.Column("event_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("button_title", new TableInfo.Column("button_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // The default "0" must match the DEFAULT 0 clause in the file's CREATE TABLE statement
          // for is_read.
          _columnsNotificationEntity.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationEntity.put("local_image_url", new TableInfo.Column("local_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<>(0);
          final HashSet<TableInfo.Index> _indicesNotificationEntity = new HashSet<>(0);
          final TableInfo _infoNotificationEntity = new TableInfo("NotificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
          final TableInfo _existingNotificationEntity = TableInfo.read(db, "NotificationEntity");
          if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
              return new RoomOpenHelper.ValidationResult(false, "NotificationEntity(com.elsadex.instaxbo19.database.entity.NotificationEntity).\n"
                      + " Expected:\n" + _infoNotificationEntity + "\n"
                      + " Found:\n" + _existingNotificationEntity);
          }
          final HashMap<String, TableInfo.Column> _columnsECGalleryItem = new HashMap<>(24);
          // ECGalleryItem has 24 columns, and only id, printType and galleryItemType are NOT NULL.
          // qrXPosition and qrYPosition are the only REAL columns in the whole schema.
          _columnsECGalleryItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("printType", new TableInfo.Column("printType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("galleryItemType", new TableInfo.Column("galleryItemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("noOfCuts", new TableInfo.Column("noOfCuts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("shootingDate", new TableInfo.Column("shootingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("zydial", new TableInfo.Column("zydial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("degree", new TableInfo.Column("degree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("qrPosition", new TableInfo.Column("qrPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("qrXPosition", new TableInfo.Column("qrXPosition", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("qrYPosition", new TableInfo.Column("qrYPosition", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("qrColor", new TableInfo.Column("qrColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("qrUrl", new TableInfo.Column("qrUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("insertDate", new TableInfo.Column("insertDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("isQRCodeUploadPending", new TableInfo.Column("isQRCodeUploadPending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("dataSource", new TableInfo.Column("dataSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("videoInfo", new TableInfo.Column("videoInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("cameraId", new TableInfo.Column("cameraId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("openEditTemplate", new TableInfo.Column("openEditTemplate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsECGalleryItem.put("endEditTemplate", new TableInfo.Column("endEditTemplate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysECGalleryItem = new HashSet<>(0);
          final HashSet<TableInfo.Index> _indicesECGalleryItem = new HashSet<>(0);
          final TableInfo _infoECGalleryItem = new TableInfo("ECGalleryItem", _columnsECGalleryItem, _foreignKeysECGalleryItem, _indicesECGalleryItem);
          final TableInfo _existingECGalleryItem = TableInfo.read(db, "ECGalleryItem");
          if (!_infoECGalleryItem.equals(_existingECGalleryItem)) {
              return new RoomOpenHelper.ValidationResult(false, "ECGalleryItem(com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem).\n"
                      + " Expected:\n" + _infoECGalleryItem + "\n"
                      + " Found:\n" + _existingECGalleryItem);
          }
          // Reached only when all ten tables matched their expected layout.
          return new RoomOpenHelper.ValidationResult(true, null);
      }
  }
}
