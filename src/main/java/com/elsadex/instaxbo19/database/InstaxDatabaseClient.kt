package com.elsadex.instaxbo19.database

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elsadex.bluetooth.models.DateLogInfo
import com.elsadex.bluetooth.models.FilterLogInfo
import com.elsadex.bluetooth.models.SettingsLog
import com.elsadex.bluetooth.models.SubTotalLogInfoBo19
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.instaxbo19.database.dao.NotificationDao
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
import com.elsadex.instaxbo19.ui.notification.NotificationRepository
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.extensions.DateExtensions.toUTCDateTimeStamp
import com.elsadex.instaxbo19.util.extensions.DateExtensions.toUTCStringTimeStamp
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import java.util.Date

/**
 * Class handles all operation related to the database.
 */
class InstaxDatabaseClient private constructor() {

    /**
     * Stores the instance of the class.
     */
    companion object {

        // Shared instance, created lazily
        val shared: InstaxDatabaseClient by lazy {
            // lazy is synchronized by default, so every thread gets the same instance. Any method
            // other than initWith throws UninitializedPropertyAccessException until initWith has
            // run. Calling initWith again replaces the database object.
            InstaxDatabaseClient()
        }

    }

    /**
     * Stores the database instance.
     */
    private lateinit var instaxDataBase: InstaxDataBase

    /**
     * Helps to init the class with the database instance.
     */
    fun initWith(context: Context) {
       // Each migration SQL must produce exactly the table Room expects for the entity at the
       // target version. Otherwise Room fails its schema check when the database opens. IF NOT
       // EXISTS keeps a table that is already there from causing an error.
       val migrationFrom1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `GenericLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_category` TEXT NOT NULL, `_action` TEXT,  `_label` TEXT)")
            }
        }

        val migrationFrom2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `CameraAnalyticsLog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_cameraId` TEXT NOT NULL, `_logs` TEXT)")
            }
        }

        val migrationFrom3To4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `title` TEXT, `content` TEXT, `image_url` TEXT, `type` INTEGER, `event_type` TEXT, `custom_campaign_id` TEXT, `event_url` TEXT,`button_title` TEXT, `is_read` INTEGER NOT NULL DEFAULT 0 , `message_id` TEXT,`message_type` INTEGER NOT NULL)")
            }
        }

        //Create the EC gallery table and add a column for storing local image URL in notifications.
        val migrationFrom4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS ECGalleryItem (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, printType INTEGER NOT NULL, galleryItemType INTEGER NOT NULL, noOfCuts INTEGER, shootingDate TEXT, zydial INTEGER, degree INTEGER," +
                        "fileName TEXT, uid TEXT, qrPosition INTEGER, qrXPosition FLOAT, qrYPosition FLOAT, qrColor INTEGER, qrUrl TEXT, insertDate TEXT, updatedDate TEXT, isFavorite INTEGER, isQRCodeUploadPending INTEGER, dataSource INTEGER, videoInfo TEXT, cameraId TEXT, firmwareVersion TEXT, openEditTemplate INTEGER, endEditTemplate INTEGER)")
                // Rows that already exist get NULL in the new local_image_url column.
                database.execSQL("ALTER TABLE NotificationEntity ADD COLUMN local_image_url TEXT")
            }
        }

        // Room chains migrations by their version numbers, not their order in this list. An
        // upgrade path with no migration makes the open fail. allowMainThreadQueries lets the
        // non-suspend methods here run on whatever thread calls them, the main thread included.
        instaxDataBase = Room.databaseBuilder(
            context,
            InstaxDataBase::class.java, "instaxBO-19"
        ).allowMainThreadQueries()
            .addMigrations(
                migrationFrom1To2,
                migrationFrom2To3,
                migrationFrom3To4,
                migrationFrom4To5
            )
            .build()
    }

    /**
     * Helps to insert instax image table.
     *
     * @param instaxImageEntity Instax image info needs to be inserted.
     * @return Row number of the data inserted.
     */
    fun insertInstaxImageData(instaxImageEntity: InstaxImageEntity) : Long {
        return instaxDataBase.instaxImageDao().insertData(instaxImageEntity)
    }

    /**
     * provide list of allUnprintedVideos
     *
     * @return List<ECGalleryItem>
     */
     fun getAllUnprintedVideoItems(): List<ECGalleryItem> {
         return instaxDataBase.ecGalleryItemDao().getAllUnprintedVideoItems()
     }

    /**
     * Helps to insert EC Gallery Item table.
     *
     * @param ecGalleryItem Gallery item to be inserted.
     * @return Row number of the data inserted.
     */
    suspend fun insertECGalleryItem(ecGalleryItem: ECGalleryItem) : Long {
        return instaxDataBase.ecGalleryItemDao().insertData(ecGalleryItem)
    }

    /**
     * Helps to get the EC Gallery Item matching uid.
     *
     * @param uid unique identifier.
     * @return Filtered Entry.
     */
    fun getECGalleryItemByUID(uid: String): ECGalleryItem? {
        return instaxDataBase.ecGalleryItemDao().getECGalleryItemByUID(uid)
    }

    /**
     * Helps to check entry of the EC Gallery Item with specific uid exist or not.
     *
     * @param uid Unique ID of an object to be checked.
     * @return true : If matching entry exist in the table, false otherwise.
     */
    suspend fun isGalleryItemExists(uid: String): Boolean? {
        return instaxDataBase.ecGalleryItemDao().isGalleryItemExists(uid)
    }

    //Marks the QR code upload of the gallery item with the given uid as successful
    suspend fun updateQRCodeUploadSuccess(uid: String): Int? {
        return instaxDataBase.ecGalleryItemDao().updateQRCodeUploadSuccess(uid)
    }


    /**
     * Helps to fetch the all print gallery records from the table.
     *
     * @return Gallery entity.
     */
    fun fetchPrintGalleryData() : List<PrintGalleryEntity> {
        return instaxDataBase.printGalleryDao().fetchAll()
    }

    /**
     * Helps to insert the print gallery records into the table.
     *
     * @param printGalleryEntity Gallery info needs to be inserted.
     * @return Row number of the instax image data inserted.
     */
    fun insertPrintGalleryData(printGalleryEntity: PrintGalleryEntity) : Long {
        // The gallery insert result is discarded. The value returned is the row id from the instax
        // image table.
        instaxDataBase.printGalleryDao().insertData(printGalleryEntity)
        // Each gallery record gets a mirror image row whose photoId is the gallery uid.
        // deleteInstaxImageData depends on this link to remove the gallery record again.
        val instaxImageEntity = InstaxImageEntity(
            photoId = printGalleryEntity.uid,
            creationDate = printGalleryEntity.creationDate,
            imagePath = printGalleryEntity.imagePath,
            appVersion = "2.0.0",
            buildNo = "158",
            applicationID = "com.elsadex.instaxBo19",
            photoType = InstaxImageEntity.Companion.PhotoType.MINI.value,
            isImageWithFrame = false
        )
        return insertInstaxImageData(instaxImageEntity)
    }

    /**
     * Helps to fetch the image details and delete the gallery object if it is exists.
     *
     * @param id Database Id.
     * @return Number of rows affected.
     */
    fun deleteInstaxImageData(id : Long) : Int {
        // The image row is read before it is deleted because its photoId is needed afterwards to
        // find the matching print gallery row.
        val instaxImageEntity: InstaxImageEntity = instaxDataBase.instaxImageDao().getInstaxImage(id)
        var totalRowsAffected: Int = instaxDataBase.instaxImageDao().deleteData(id = id)
        // When photoId is non-null, the gallery delete count replaces the image delete count, so
        // the caller gets the number of gallery rows removed. When photoId is null, no gallery row
        // is touched and the image count is returned.
        instaxImageEntity.photoId?.let {
            totalRowsAffected = instaxDataBase.printGalleryDao().deleteData(it)
        }
        return totalRowsAffected
    }


    /**
     * Helps to delete a print gallery records.
     *
     * @param id identifier.
     * @return Row number of the data affected.
     */
    fun deletePrintGalleryData(id : String) : Int {
        return instaxDataBase.printGalleryDao().deleteData(uid = id)
    }

    /**
     * Helps to delete a notification by type
     *
     * @param eventType event type.
     */
    fun deleteNotificationByEventType(eventType: String) {
        instaxDataBase.notificationDao().deleteNotificationByEventType(eventType)
    }

    /**
     * Helps to update the instax image entity info.
     *
     * @return Row number of the data affected.
     */
    fun updateInstaxImageEntity(instaxImageEntity: InstaxImageEntity) : Int {
        return instaxDataBase.instaxImageDao().updateData(instaxImageEntity)
    }

    /**
     * Helps to update the print gallery record.
     *
     * @return Row number of the data affected.
     */
    fun updatePrintGalleryData(printGalleryEntity: PrintGalleryEntity) : Int {
        // The gallery update result is discarded. The mirror image row is rebuilt with the same
        // fixed values as in insertPrintGalleryData, so a change to one builder must be made in
        // the other.
        instaxDataBase.printGalleryDao().updateData(printGalleryEntity)

        // Create an updated instance of InstaxImageEntity from the PrintGalleryEntity
        val instaxImageEntity = InstaxImageEntity(
            photoId = printGalleryEntity.uid,
            creationDate = printGalleryEntity.creationDate,
            imagePath = printGalleryEntity.imagePath,
            appVersion = "2.0.0",
            buildNo = "158",
            applicationID = "com.elsadex.instaxBo19",
            photoType = InstaxImageEntity.Companion.PhotoType.MINI.value,
            isImageWithFrame = false
        )

        // Update the instax image record
        return instaxDataBase.instaxImageDao().updateData(instaxImageEntity)
    }

    /**
     * Helps to get the instax image table info.
     *
     * @return Cursor object.
     */
    fun getInstaxImagesAsCursor() : Cursor {
        return instaxDataBase.instaxImageDao().getAllDataAsCursor()
    }

    /**
     * Helps to get the instax image record.
     *
     * @return Cursor object.
     */
    fun getInstaxImageDataAsCursor(id: Long) : Cursor {
        return instaxDataBase.instaxImageDao().getDataMatchingIdAsCursor(id)
    }

    /**
     * Helps to insert entry into the camera log table.
     *
     * @param deviceId device id.
     * @return Row number of the data inserted.
     */
    fun insertCameraLogAcquisitionDateForDeviceId(deviceId: String): Long {

        // The timestamp is stored as a UTC string. getCameraLogAcquisitionDateForDeviceId parses
        // it back with toUTCDateTimeStamp, so the two formats must stay matched.
        val cameraLogEntity: CameraLogEntity =
            CameraLogEntity(deviceId = deviceId, logDate = Date().toUTCStringTimeStamp())
        return instaxDataBase.cameraLogDao().insertData(cameraLogEntity)
    }

    /**
     * Helps to get the update date for a camera.
     *
     * @param deviceId camera id.
     * @return Date.
     */
    fun  getCameraLogAcquisitionDateForDeviceId(deviceId: String): Date? {
        // Entries are walked in the order the DAO returns them, and the date from the last one is
        // kept. If the device has no entries, the result is null.
        val allItems: List<CameraLogEntity> = instaxDataBase.cameraLogDao().getCameraLog(deviceId)
        var lastUpdateDate: Date? = null

        for (item in allItems) {
            lastUpdateDate = item.logDate.toUTCDateTimeStamp()
        }

        return lastUpdateDate
    }

    /**
     * Helps to insert logs into the table.
     *
     * @param dateLog log info.
     * @param type log type
     */
    fun addDateLogs(dateLog: DateLogInfo, type: CameraLogDateType) {
        for (date in dateLog.dates) {
            // A null entry in dates throws NullPointerException. Entries before it have already
            // been inserted and stay stored.
            val dateLogEntity: DateLogEntity = DateLogEntity(logDate = date!!, logType = type.value)
            instaxDataBase.dateLogDao().insertData(dateLogEntity)
        }
    }

    /**
     * Helps to read logs from the table and remove them.
     *
     * @param type log type.
     * @param count size.
     * @return Logs.
     */
    fun readDateLog(type: CameraLogDateType, count: Int): ArrayList<String>  {
        val allItems: List<DateLogEntity> =
            instaxDataBase.dateLogDao().getDateLog(type.value, count)
        val allItemsList: ArrayList<String> = ArrayList()

        // Reading is destructive. Each row is deleted by its id right after its value is copied,
        // one delete per row with no shared transaction, so a failure partway leaves the rows
        // already copied deleted.
        for (item in allItems) {
            allItemsList.add(item.logDate)
            instaxDataBase.dateLogDao().deleteData(item.id)
        }
        return allItemsList
    }

    /**
     * Helps to read all logs of a type from the table and remove them.
     *
     * @param type log type.
     * @return Logs.
     */
    fun readDateLog(type: CameraLogDateType): ArrayList<String> {
        // Same read-then-delete pattern as the counted overload, applied to every row of the type.
        val allItems: List<DateLogEntity> = instaxDataBase.dateLogDao().getWholeDateLog(type.value)
        val allItemsList: ArrayList<String> = ArrayList()

        for (item in allItems) {
            allItemsList.add(item.logDate)
            instaxDataBase.dateLogDao().deleteData(item.id)
        }

        return allItemsList
    }

    /**
     * Helps to insert logs into the table.
     *
     * @param filterLogInfo log info.
     * @param type log type
     */
    fun addFilterLog(filterLogInfo: FilterLogInfo, type: CameraLogFilterType) {
        for (filter in filterLogInfo.filters) {
            // A null entry in filters throws NullPointerException after the earlier filters have
            // been inserted.
            val filterLog: FilterLogEntity = FilterLogEntity(filter = filter!!, filterType = type.value)
            instaxDataBase.filterLogDao().insertData(filterLog)
        }
    }

    /**
     * Helps to read logs from the table and remove them.
     *
     * @param type log type.
     * @return Logs.
     */
    fun readFilterLog(type: CameraLogFilterType): ArrayList<String>  {
        val list: List<FilterLogEntity> = instaxDataBase.filterLogDao().getFilterLog(type.value)
        val allItemsList: ArrayList<String> = ArrayList()

        // Every row returned is deleted by id after its filter value is copied.
        for (item in list) {
            allItemsList.add(item.filter)
            instaxDataBase.filterLogDao().deleteData(item.id)
        }
        return allItemsList
    }

    /**
     * Helps to read logs from the table and remove them.
     *
     * @param type log type.
     * @param count size.
     * @return Logs.
     */
    fun readFilterLog(type: CameraLogFilterType, count: Int): ArrayList<String>  {
        val list: List<FilterLogEntity> = instaxDataBase.filterLogDao().getFilterLog(type.value, count)
        val allItemsList: ArrayList<String> = ArrayList()
        // Same read-then-delete pattern, limited by the count passed to the DAO.
        for (item in list) {
            allItemsList.add(item.filter)
            instaxDataBase.filterLogDao().deleteData(item.id)
        }
        return allItemsList
    }

    /**
     * Helps to insert subtotal logs into the table.
     *
     * @param subTotalLogInfo log data.
     */
    fun addSubtotalLog(subTotalLogInfo: SubTotalLogInfoBo19) {

        val subTotalLogDao = this

        // Each call goes through addRow, so every counter is added to its stored total rather than
        // replacing it.
        addRow(client = subTotalLogDao, key = "recordTimes", value = subTotalLogInfo.recordTimes)
        addRow(client = subTotalLogDao, key = "favorite1RecordTimes", value = subTotalLogInfo.favorite1RecordTimes)
        addRow(client = subTotalLogDao, key = "favorite2RecordTimes", value = subTotalLogInfo.favorite2RecordTimes)
        addRow(client = subTotalLogDao, key = "favorite3RecordTimes", value = subTotalLogInfo.favorite3RecordTimes)
        addRow(client = subTotalLogDao, key = "remotoRecordTimes", value = subTotalLogInfo.remotoRecordTimes)
        addRow(client = subTotalLogDao, key = "fcExitTimes", value = subTotalLogInfo.fcExitTimes)
        addRow(client = subTotalLogDao, key = "printTimes", value = subTotalLogInfo.printTimes)
        addRow(client = subTotalLogDao, key = "datePrintTimes", value = subTotalLogInfo.datePrintTimes)
        addRow(client = subTotalLogDao, key = "remotoPrintTimes", value = subTotalLogInfo.remotoPrintTimes)
        addRow(client = subTotalLogDao, key = "threeDLutPrintTimes", value = subTotalLogInfo.threeDLutPrintTimes)
        addRow(client = subTotalLogDao, key = "doubleDensityPrintTimes", value = subTotalLogInfo.doubleDensityPrintTimes)

        addRow(client = subTotalLogDao, key = "filterA01PrintTimes", value = subTotalLogInfo.filterA01PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA02PrintTimes", value = subTotalLogInfo.filterA02PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA03PrintTimes", value = subTotalLogInfo.filterA03PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA04PrintTimes", value = subTotalLogInfo.filterA04PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA05PrintTimes", value = subTotalLogInfo.filterA05PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA06PrintTimes", value = subTotalLogInfo.filterA06PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA07PrintTimes", value = subTotalLogInfo.filterA07PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA08PrintTimes", value = subTotalLogInfo.filterA08PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA09PrintTimes", value = subTotalLogInfo.filterA09PrintTimes)
        addRow(client = subTotalLogDao, key = "filterA10PrintTimes", value = subTotalLogInfo.filterA10PrintTimes)

        addRow(client = subTotalLogDao, key = "filterB01PrintTimes", value = subTotalLogInfo.filterB01PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB02PrintTimes", value = subTotalLogInfo.filterB02PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB03PrintTimes", value = subTotalLogInfo.filterB03PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB04PrintTimes", value = subTotalLogInfo.filterB04PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB05PrintTimes", value = subTotalLogInfo.filterB05PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB06PrintTimes", value = subTotalLogInfo.filterB06PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB07PrintTimes", value = subTotalLogInfo.filterB07PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB08PrintTimes", value = subTotalLogInfo.filterB08PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB09PrintTimes", value = subTotalLogInfo.filterB09PrintTimes)
        addRow(client = subTotalLogDao, key = "filterB10PrintTimes", value = subTotalLogInfo.filterB10PrintTimes)

        addRow(client = subTotalLogDao, key = "favorite1PrintTimes", value = subTotalLogInfo.favorite1PrintTimes)
        addRow(client = subTotalLogDao, key = "favorite2PrintTimes", value = subTotalLogInfo.favorite2PrintTimes)
        addRow(client = subTotalLogDao, key = "favorite3PrintTimes", value = subTotalLogInfo.favorite3PrintTimes)

        addRow(client = subTotalLogDao, key = "favoriteResetTimes", value = subTotalLogInfo.favoriteResetTimes)

        addRow(client = subTotalLogDao, key = "cardVersionUPTimes", value = subTotalLogInfo.cardVersionUPTimes)
        addRow(client = subTotalLogDao, key = "appVersionUPTimes", value = subTotalLogInfo.appVersionUPTimes)

        // When settingsLog is null, only the counter rows are written and no settings rows are
        // added to the generic log.
        subTotalLogInfo.settingsLog?.let {
            addSettingsLog(it)
        }
    }

    /**
     * Helps to read records logs from the table.
     *
     * @param key Type of the log.
     * @param readCount Log count.
     * @return number of records read; the rest stays stored.
     */
    fun readSubtotalLog(key: String, readCount: Int): Int {
        var totalCount = 0
        var readSize = readCount

        val savedCount = instaxDataBase.subTotalLogDao().getSubTotalCount(key)


        // The stored count for the key is cut down by what is handed out, and the method returns
        // how many were handed out. For example, 10 stored and readCount 4 stores 6 and returns 4.
        // 3 stored and readCount 5 stores 0 and returns 3. 0 or less stored stores 0 and returns
        // 0. A negative readCount is not clamped.
        if (savedCount <= 0) {
            readSize = 0
            totalCount = 0
        } else if (savedCount > readSize) {
            totalCount = savedCount - readSize
        } else {
            readSize = savedCount
        }

        val subtotalEntity: SubTotalLogEntity
            = SubTotalLogEntity(key = key, count = totalCount)

        // A row is written for the key on every call, even when nothing was read, so the stored
        // count for the key is the remainder left after this read.
        instaxDataBase.subTotalLogDao().insertData(subtotalEntity)

        return readSize
    }

    /**
     * Helps to insert subtotal logs into the table.
     *
     * @param key type key.
     * @param value count.
     */
    private fun addRow(client : InstaxDatabaseClient, key: String, value: Int) {

        var count = value

        // A zero or negative value writes nothing and leaves the stored count for the key
        // unchanged.
        if (count <= 0) {
            return
        }

        val subTotalLogDao = client.instaxDataBase.subTotalLogDao()

        // Counters add up. The new row holds the incoming value plus the count already stored for
        // the key, so stored 7 and value 3 writes 10.
        val rows = subTotalLogDao.getSubTotalCount(key)
        count += rows

        val subTotalLogEntityObj: SubTotalLogEntity
                = SubTotalLogEntity(key = key, count = count)

        subTotalLogDao.insertData(subTotalLogEntityObj)
    }


    /**
     * Helps to insert logs into the table.
     *
     * @param client instance of InstaxDatabaseClient.
     * @param category type of the category.
     * @param action type of the action.
     * @param label label.
     */
    private fun addLog(client: InstaxDatabaseClient,
                       category: String, action: String, label: String) {

        val genericLog: GenericLogEntity
                = GenericLogEntity(category = category, action = action, label = label)

        client.instaxDataBase.genericLogDao().insertData(genericLog)
    }

    /**
     * Helps to insert settings logs.
     *
     * @param settingsLog is a instance of SettingsLog.
     */
    private fun addSettingsLog(settingsLog : SettingsLog) {
        // These strings are both the values matched in generateLabelAndAddLog and the categories
        // written to the generic log, so renaming them changes the stored data.
        val settingsA: String = "FavoriteA_Settings"
        val settingsB: String = "FavoriteB_Settings"

        val client = this

        generateLabelAndAddLog(settingsA = settingsA, settingsB = settingsB, client = client, type = settingsA, category = "Favorite1", label = settingsLog.favorite1A.toString())
        generateLabelAndAddLog(settingsA = settingsA, settingsB = settingsB, client = client, type = settingsA, category = "Favorite2", label = settingsLog.favorite2A.toString())
        generateLabelAndAddLog(settingsA = settingsA, settingsB = settingsB, client = client, type = settingsA, category = "Favorite3", label = settingsLog.favorite3A.toString())

        generateLabelAndAddLog(settingsA = settingsA, settingsB = settingsB, client = client, type = settingsB, category = "Favorite1", label = settingsLog.favorite1B.toString())
        generateLabelAndAddLog(settingsA = settingsA, settingsB = settingsB, client = client, type = settingsB, category = "Favorite2", label = settingsLog.favorite2B.toString())
        generateLabelAndAddLog(settingsA = settingsA, settingsB = settingsB, client = client, type = settingsB, category = "Favorite3", label = settingsLog.favorite3B.toString())
    }

    /**
     * Helps to generate the label when adding settings log into the table.
     *
     * @param settingsA Identifier.
     * @param settingsB Identifier.
     * @param client instance of InstaxDatabaseClient.
     * @param type String type.
     * @param category String type.
     * @param label label
     */
    private fun generateLabelAndAddLog(
        settingsA: String,
        settingsB: String,
        client: InstaxDatabaseClient,
        type: String, category: String, label: String)
    {
        // type is compared against the two group names passed in. Any other type gives an empty
        // string, and then no log row is written.
        val favSetting: String = when(type) {
            settingsA -> "A" + label.padStart(2, '0')
            settingsB -> "B" + label.padStart(2, '0')
            else -> {
                ""
            }
        }

        if (favSetting.isNotEmpty()) {
            // The group name is stored as the log category and the favourite slot name as its
            // action. For type FavoriteA_Settings and category Favorite2, the row gets category
            // "FavoriteA_Settings", action "Favorite2", and a label starting with "A".
            addLog(client = client, category = type, action =  category, label = favSetting)
        }
    }

    /**
     * Helps to read records logs from the table and remove them.
     *
     * @param count Log count.
     * @return Logs read.
     */
    fun readGenericLog(count: Int) : List<GenericLogEntity> {
        val genericLogDao = instaxDataBase.genericLogDao()

        val counts: List<GenericLogEntity> = genericLogDao.getGenericLog(count)

        // The rows are deleted but the list still holds them, so the caller receives what was
        // removed.
        for (obj in counts) {
            genericLogDao.deleteData(obj.id)
        }

        return counts;
    }

    /**
     * Helps to insert genericLog for server.
     *
     * @param deviceId UIID of the device.
     * @param cameraAnalyticsLog  Logs.
     */
    fun addCameraAnalyticsLogForServer(deviceId: String, cameraAnalyticsLog: JSONObject) {
        // The JSON object is stored as its toString() form.
        val cameraAnalyticsLogEntity: CameraAnalyticsLogEntity = CameraAnalyticsLogEntity(
            cameraId = deviceId,
            logs = cameraAnalyticsLog.toString()
        )

        instaxDataBase.cameraAnalyticsLogDao().insertData(cameraAnalyticsLogEntity)
    }

    /**
     * Helps to read camera analytics log to the server.
     *
     * @return List of camera analytics logs.
     */
    fun readCameraAnalyticsLogForServer(): List<CameraAnalyticsLogEntity> {
        // Unlike the other read methods in this class, this one leaves the rows stored. Here they
        // are removed only through deleteCameraAnalyticsLog, one row at a time by id.
        return instaxDataBase.cameraAnalyticsLogDao().fetchAll()
    }

    /**
     * Helps to delete camera analytics data from the table.
     *
     * @param cameraAnalyticsLogEntity Filter data to be removed.
     * @return count.
     */
    fun deleteCameraAnalyticsLog(cameraAnalyticsLogEntity: CameraAnalyticsLogEntity) : Int {
        return instaxDataBase.cameraAnalyticsLogDao().deleteData(cameraAnalyticsLogEntity.id)
    }

    /**
     * Helps to insert notification entity into the table.
     *
     * @param notificationEntity entry.
     */
    fun insertNotificationEntityData(notificationEntity: NotificationEntity) {
        // The insert goes through NotificationRepository instead of calling the DAO directly, so
        // any handling the repository adds applies here too.
        val notificationRepository = NotificationRepository.getInstance(instaxDataBase.notificationDao())
        notificationRepository.insertNotification(notificationEntity)
    }

    /**
     * Helps to fetch all the notification.
     *
     * @return List<NotificationEntity>.
     */
    fun getECNotificationItems(): Flow<List<NotificationEntity>> {
        return instaxDataBase.notificationDao().fetchAll()
    }

    /**
     * Helps to know the unread notification count.
     *
     * @return Unread count.
     */
    fun getUnreadECNotificationCount(): Int {
        return instaxDataBase.notificationDao().getUnreadNotificationsCount()
    }

    /**
     * Helps to read the notification matching a campaign id.
     * @param campaignId campaign id.
     * @return notification info.
     */
    fun getNotificationByCampaignId(campaignId: String): NotificationEntity? {
        return instaxDataBase.notificationDao().getNotificationByCampaignId(campaignId)
    }

    /**
     * Helps to read the notification matching an event type.
     * @param eventType event type.
     * @return notification info.
     */
    fun getNotificationByEventType(eventType: String): NotificationEntity? {
        return instaxDataBase.notificationDao().getNotificationByEventType(eventType)
    }

    fun getNotificationDaoInstance(): NotificationDao = instaxDataBase.notificationDao()

    /**
     * Helps to mark all un read notifications as read.
     * @return Number of rows updated.
     */
    fun markReadAllNotifications(): Int {
        return instaxDataBase.notificationDao().markNotificationsAsRead()
    }

    suspend fun deleteECGalleryItemByUID(uid: String): Int? {
        return instaxDataBase.ecGalleryItemDao().deleteECGalleryItemByUID(uid)
    }

    suspend fun deleteECGalleryItemsByIds(ids: List<Int>): Int? {
        return instaxDataBase.ecGalleryItemDao().deleteECGalleryItemsByIds(ids)
    }

    suspend fun updateECGalleryItemFavoriteStatus(addToFavorite: Boolean, ids: List<Int>): Int? {
        return instaxDataBase.ecGalleryItemDao().updateECGalleryItemFavoriteStatus(addToFavorite, ids)
    }
    /**
     * The item type is passed to the DAO as its value field.
     */
    fun getECGalleryItems(galleryItemType: ECGalleryItemType): Flow<List<ECGalleryItem>> {
        return instaxDataBase.ecGalleryItemDao().fetchAllItems(galleryItemType.value)
    }

    fun getECGalleryItems(): List<ECGalleryItem> {
        return instaxDataBase.ecGalleryItemDao().fetchAll()
    }

    fun getGalleryData(): Flow<List<ECGalleryItem>> {
        return instaxDataBase.ecGalleryItemDao().getGalleryData()
    }

    fun getECGalleryUnprintedItems(galleryItemType: ECGalleryItemType): Flow<List<ECGalleryItem>> {
        return instaxDataBase.ecGalleryItemDao().fetchAllUnprintedItems(galleryItemType.value)
    }

    fun getECGalleryPrintedItems(): Flow<List<ECGalleryItem>> {
        return instaxDataBase.ecGalleryItemDao().fetchAllPrintedItems()
    }

    fun getECGalleryVideoTabItems(): Flow<List<ECGalleryItem>> {
        return instaxDataBase.ecGalleryItemDao().fetchAllVideosAndProject()
    }

    fun getECGalleryFavoriteItems(): Flow<List<ECGalleryItem>> {
        return instaxDataBase.ecGalleryItemDao().fetchAllFavoriteItems()
    }

    fun getECGalleryRecentItems(): Flow<List<ECGalleryItem>> {
        return instaxDataBase.ecGalleryItemDao().fetchAllRecentItems()
    }

    fun getQRCodeUploadPendingCount(): Flow<Int> {
        return instaxDataBase.ecGalleryItemDao().getQRCodeUploadPendingCount()
    }

    fun getTotalPendingCountFlow(): Flow<Long> {
        return instaxDataBase.ecGalleryItemDao().getTotalPendingCountFlow()
    }
}
