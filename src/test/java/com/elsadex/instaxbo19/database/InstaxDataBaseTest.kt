/*
 * Exercises the notification, print-gallery and subtotal DAOs on an in-memory Room database that
 * is built fresh before each test and closed after it, so no rows carry over between tests.
 * Flow-returning queries are read once with runBlocking and first(), while the plain queries
 * return at once.
 */
package com.elsadex.instaxbo19.database

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.database.entity.SubTotalLogEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The app's Room database (generated implementation and schema helper) with its DAOs, in memory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstaxDataBaseTest {
    private lateinit var db: InstaxDataBase

    @Before
    fun open() {
        // In memory, nothing reaches disk. allowMainThreadQueries is needed because Room otherwise
        // refuses queries on the main thread, where these DAO calls run.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), InstaxDataBase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun notificationReadStateIsCountedAndReplacedRowsStartUnread() {
        val dao = db.notificationDao()
        // insert returns the new row id as a Long. It is narrowed to Int because updateReadStatus
        // takes the id as an Int.
        val first = dao.insert(NotificationEntity(date = Date(1000), title = "a", messageType = 1)).toInt()
        dao.insert(NotificationEntity(date = Date(2000), title = "b", messageType = 1))

        dao.updateReadStatus(first, true)
        assertEquals(1, dao.getUnreadNotificationsCount())
        // With one of the two rows marked read, both the unread and the read counts are 1.
        assertEquals(1, runBlocking { dao.getReadNotificationCount().first() })

        // REPLACE on the same id writes a fresh, unread row.
        dao.insert(NotificationEntity(id = first, date = Date(1000), title = "a2", messageType = 1))
        // Both rows now count as unread: the replaced row came in with is_read left at its
        // default.
        assertEquals(2, runBlocking { dao.getUnreadNotificationCount().first() })
        // Newest date first: "b" at 2000 comes before "a2" at 1000.
        assertEquals(listOf("b", "a2"), runBlocking { dao.fetchAll().first() }?.map { it?.title })

        // Returns the number of rows changed, here both.
        assertEquals(2, dao.markNotificationsAsRead())
        assertEquals(0, dao.getUnreadNotificationsCount())
        // Still 2, because the replace overwrote a row instead of adding one.
        assertEquals(2, runBlocking { dao.getTotalNotificationCount().first() })
    }

    @Test
    fun notificationIsFoundAndDeletedByCampaignAndEventType() {
        val dao = db.notificationDao()
        dao.insert(NotificationEntity(date = Date(5000), customCampaignId = "c1", eventType = "e1", messageType = 2))

        assertEquals(Date(5000), dao.getNotificationByCampaignId("c1")?.date)
        assertEquals("c1", dao.getNotificationByEventType("e1")?.customCampaignId)
        // An unknown campaign id gives null, not an exception.
        assertNull(dao.getNotificationByCampaignId("other"))

        dao.deleteNotificationByEventType("e1")
        assertNull(dao.getNotificationByCampaignId("c1"))
    }

    @Test
    fun printGalleryListsNewestFirstDeletesByUidAndRefusesDuplicates() {
        val dao = db.printGalleryDao()
        dao.insertData(PrintGalleryEntity(uid = "old", creationDate = "2024-01-01T00:00:00.000", imagePath = "/a.jpg"))
        dao.insertData(PrintGalleryEntity(uid = "new", creationDate = "2024-02-01T00:00:00.000", imagePath = "/b.jpg"))
        // With this fixed-width date text, text order and time order agree, so "new" comes first.
        assertEquals(listOf("new", "old"), dao.fetchAll().map { it.uid })

        // The row is matched by uid and 1 row is changed. Its March date moves "old" ahead.
        assertEquals(1, dao.updateData(PrintGalleryEntity(uid = "old", creationDate = "2024-03-01T00:00:00.000")))
        assertEquals(listOf("old", "new"), dao.fetchAll().map { it.uid })

        assertEquals(1, dao.deleteData("old"))
        // Deleting an uid that is already gone changes 0 rows without throwing.
        assertEquals(0, dao.deleteData("old"))
        try {
            // The insert keeps the existing row for a duplicate uid and throws instead. The test
            // fails only if this line returns.
            dao.insertData(PrintGalleryEntity(uid = "new"))
            throw AssertionError("a second row with the same uid was inserted")
        } catch (expected: SQLiteConstraintException) {
        }
    }

    @Test
    fun subTotalCountIsReplacedPerKeyAndMissingKeyReadsZero() {
        val dao = db.subTotalLogDao()
        dao.insertData(SubTotalLogEntity(key = "print", count = 3))
        dao.insertData(SubTotalLogEntity(key = "print", count = 7))
        // The second insert replaces the count for the key, so the result is 7, not the sum 10.
        assertEquals(7, dao.getSubTotalCount("print"))
        // A key with no row reads 0 rather than null.
        assertEquals(0, dao.getSubTotalCount("shoot"))
    }
}
