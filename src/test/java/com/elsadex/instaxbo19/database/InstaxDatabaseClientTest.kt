/*
 * Drives the app-wide InstaxDatabaseClient singleton, which is initialised on the Robolectric
 * application before each test and so works on the named database file on disk. The migration test
 * shapes that file into version 4 by hand and then calls initWith again, so that Room upgrades it
 * on open.
 */
package com.elsadex.instaxbo19.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlinx.coroutines.runBlocking
import java.util.Date
import com.elsadex.instaxbo19.util.extensions.DateExtensions.isToday
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The database client the app opens at start, on its own database file with its migrations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstaxDatabaseClientTest {
    private val client = InstaxDatabaseClient.shared

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun open() = client.initWith(app)

    @Test
    fun printedImageGetsAMirrorRowWhoseDeletionRemovesTheGalleryEntry() {
        // The returned id names the mirror row, and deleting that row through the client also
        // removes the gallery entry.
        val imageId = client.insertPrintGalleryData(
            PrintGalleryEntity(uid = "p1", creationDate = "2024-01-01T00:00:00.000", imagePath = "/p1.jpg")
        )
        assertEquals(listOf("p1"), client.fetchPrintGalleryData().map { it.uid })

        assertEquals(1, client.deleteInstaxImageData(imageId))
        assertTrue(client.fetchPrintGalleryData().isEmpty())
    }

    @Test
    fun cameraLogDateIsKeptPerDevice() {
        // Stores today's date for "cam1" only; a device with no stored date reads null.
        client.insertCameraLogAcquisitionDateForDeviceId("cam1")
        assertTrue(client.getCameraLogAcquisitionDateForDeviceId("cam1")!!.isToday())
        assertNull(client.getCameraLogAcquisitionDateForDeviceId("cam2"))
    }

    @Test
    fun versionFourDatabaseIsMigratedKeepingItsNotifications() {
        // Build the version 4 file: the current tables without the gallery table and without
        // the notification image column, which is how version 3 to 4 created it.
        Room.databaseBuilder(app, InstaxDataBase::class.java, "instaxBO-19").build().apply {
            // Room opens the file lazily, so asking for the writable database is what creates it
            // at the current version.
            openHelper.writableDatabase
            close()
        }
        SQLiteDatabase.openDatabase(app.getDatabasePath("instaxBO-19").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Dropping the gallery table and recreating NotificationEntity without its local image
            // column gives the version 4 layout.
            it.execSQL("DROP TABLE ECGalleryItem")
            it.execSQL("DROP TABLE NotificationEntity")
            it.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `title` TEXT, `content` TEXT, `image_url` TEXT, `type` INTEGER, `event_type` TEXT, `custom_campaign_id` TEXT, `event_url` TEXT,`button_title` TEXT, `is_read` INTEGER NOT NULL DEFAULT 0 , `message_id` TEXT,`message_type` INTEGER NOT NULL)")
            it.execSQL("INSERT INTO NotificationEntity (date, title, custom_campaign_id, message_type) VALUES ('2024-01-01T00:00:00.000', 'old', 'c9', 1)")
            // Setting user_version to 4 makes Room run the migrations from 4 onward the next time
            // it opens the file.
            it.version = 4
        }

        // The second initWith opens the same file, and the migrations run here.
        client.initWith(app)

        val kept = client.getNotificationByCampaignId("c9")!!
        assertEquals("old", kept.title)
        // The migrated row has no value in the column added by the migration, so it reads null.
        assertNull(kept.localImageUrl)
        // The old row counts as unread because is_read defaulted to 0 when it was inserted.
        assertEquals(1, client.getUnreadECNotificationCount())
        // insertECGalleryItem is a suspend function, hence runBlocking. The insert and the read
        // show that the migration recreated the gallery table.
        runBlocking { client.insertECGalleryItem(ECGalleryItem(uid = "g1", insertDate = Date())) }
        assertEquals("g1", client.getECGalleryItemByUID("g1")?.uid)
    }
}
