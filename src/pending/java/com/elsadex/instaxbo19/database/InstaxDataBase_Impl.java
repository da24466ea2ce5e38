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

import schema.InstaxSchemaOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstaxDataBase_Impl extends InstaxDataBase {
  // The DAO fields are volatile so the unlocked read in each accessor never sees a half-built DAO
  // published by another thread.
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

  @Override
  public CameraAnalyticsLogDao cameraAnalyticsLogDao() {
    // Fast path without the lock. Once a DAO is set it is never reset to null, so a non-null read
    // can be returned directly.
    if (_cameraAnalyticsLogDao != null) {
      return _cameraAnalyticsLogDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one instance.
        if(_cameraAnalyticsLogDao == null) {
          _cameraAnalyticsLogDao = new CameraAnalyticsLogDao_Impl(this);
        }
        return _cameraAnalyticsLogDao;
      }
    }
  }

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

  @Override
  public void clearAllTables() {
    // This throws on the main thread, because the deletes, checkpoint and VACUUM below can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred until commit, when every table is empty, so the deletes
      // below may run in any order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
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
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in the finally block, so they also run when a delete threw
      // and the transaction rolled back.
      super.endTransaction();
      // A FULL checkpoint first copies the write-ahead log back into the main file, so VACUUM can
      // reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction on this
      // connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views. These ten table names must stay in step with the entities and
    // with clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "print_gallery","CameraLog","DateLog","FilterLog","SubTotalLog","instax_image","GenericLog","CameraAnalyticsLog","NotificationEntity","ECGalleryItem");
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new InstaxSchemaOpenHelper(this, 5), "9d8dfe46c81da598b6a6dc9c018a7cd2", "9e95302b224c63be01734b01e7ef2bdd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so it decides which SQLite implementation backs
    // the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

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

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the spec map is ignored and every schema step must come
    // from manually supplied migrations.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that each listed converter class was given to the builder. An empty list for a
    // DAO requires none.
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
}
