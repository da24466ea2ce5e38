/*
 * Defines the app's Room database: ten entity classes become tables at schema version 5, and each
 * abstract accessor returns the DAO Room generates for one of those tables. Two type converters
 * apply to every entity and DAO, so Date fields and lists of ECVideoInfo are stored as text
 * columns. Callers go through a DAO for all reads and writes, and Room runs the converters while
 * mapping columns to fields.
 */
package com.elsadex.instaxbo19.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.elsadex.instaxbo19.database.converter.TimestampConverter
import com.elsadex.instaxbo19.database.converter.evocinema.VideoInfoConvertor
import com.elsadex.instaxbo19.database.dao.CameraAnalyticsLogDao
import com.elsadex.instaxbo19.database.dao.CameraLogDao
import com.elsadex.instaxbo19.database.dao.DateLogDao
import com.elsadex.instaxbo19.database.dao.FilterLogDao
import com.elsadex.instaxbo19.database.dao.GenericLogDao
import com.elsadex.instaxbo19.database.dao.InstaxImageDao
import com.elsadex.instaxbo19.database.dao.NotificationDao
import com.elsadex.instaxbo19.database.dao.PrintGalleryDao
import com.elsadex.instaxbo19.database.dao.SubTotalLogDao
import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao
import com.elsadex.instaxbo19.database.entity.CameraAnalyticsLogEntity
import com.elsadex.instaxbo19.database.entity.CameraLogEntity
import com.elsadex.instaxbo19.database.entity.DateLogEntity
import com.elsadex.instaxbo19.database.entity.FilterLogEntity
import com.elsadex.instaxbo19.database.entity.GenericLogEntity
import com.elsadex.instaxbo19.database.entity.InstaxImageEntity
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.database.entity.SubTotalLogEntity
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

/**
 * The entity list and version together define the schema. If an entity is added or changed without
 * raising the version and giving a migration, Room refuses to open a database created with the old
 * schema.
 */
@Database(
    entities = [PrintGalleryEntity::class
        , CameraLogEntity::class
        , DateLogEntity::class
        , FilterLogEntity::class
        , SubTotalLogEntity::class
        , InstaxImageEntity::class
        , GenericLogEntity::class
        , CameraAnalyticsLogEntity::class
        , NotificationEntity::class
        , ECGalleryItem::class
               ],
    version = 5
)
/**
 * Registering the converters here makes them available to every entity and DAO query, not just to
 * one table.
 */
@TypeConverters(
    TimestampConverter::class,
    VideoInfoConvertor::class,
)
/**
 * Room generates the concrete subclass at build time, and each abstract method below returns that
 * subclass's DAO for one table.
 */
abstract class InstaxDataBase : RoomDatabase() {

    abstract fun printGalleryDao(): PrintGalleryDao
    abstract fun cameraLogDao(): CameraLogDao
    abstract fun dateLogDao(): DateLogDao
    abstract fun filterLogDao(): FilterLogDao
    abstract fun subTotalLogDao(): SubTotalLogDao
    abstract fun instaxImageDao(): InstaxImageDao
    abstract fun genericLogDao(): GenericLogDao
    abstract fun cameraAnalyticsLogDao(): CameraAnalyticsLogDao
    abstract fun notificationDao(): NotificationDao
    abstract fun ecGalleryItemDao(): ECGalleryItemDao
}
