package com.elsadex.instaxbo19.database

import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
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

    @Before
    fun open() = client.initWith(RuntimeEnvironment.getApplication())

    @Test
    fun printedImageGetsAMirrorRowWhoseDeletionRemovesTheGalleryEntry() {
        val imageId = client.insertPrintGalleryData(
            PrintGalleryEntity(uid = "p1", creationDate = "2024-01-01T00:00:00.000", imagePath = "/p1.jpg")
        )
        assertEquals(listOf("p1"), client.fetchPrintGalleryData().map { it.uid })

        assertEquals(1, client.deleteInstaxImageData(imageId))
        assertTrue(client.fetchPrintGalleryData().isEmpty())
    }

    @Test
    fun cameraLogDateIsKeptPerDevice() {
        client.insertCameraLogAcquisitionDateForDeviceId("cam1")
        assertTrue(client.getCameraLogAcquisitionDateForDeviceId("cam1")!!.isToday())
        assertNull(client.getCameraLogAcquisitionDateForDeviceId("cam2"))
    }
}
