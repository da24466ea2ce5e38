package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.ProviderStartedApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Upload from the gallery with the smartphone token: a QR-print video whose upload is pending is sent from its row's
 * cloud icon to the servers' stand-in. With no smartphone token stored, and later with one the
 * server no longer knows, the call is refused as expired, a new token is asked for and saved, and
 * the upload runs again: upload addresses, both files, the confirmation; the row is no longer pending.
 * Deleting the uploaded videos deletes the server's copies too.
 */
@RunWith(RobolectricTestRunner::class)
class ECGalleryQrUploadTest {

    private val app = RuntimeEnvironment.getApplication()
    private val servers = ProviderStartedApplication.servers!!

    @Before
    fun online() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        throw AssertionError("timed out; the servers saw ${servers.calls()}")
    }

    /** A printed QR video as the transfer leaves it: one clip, its thumbnail, upload pending. */
    private fun pendingQrVideo(uid: String): File {
        val folder = File(app.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$uid").apply { mkdirs() }
        File(folder, "${uid}_thumbnail.jpg").writeBytes(ByteArray(500) { 7 })
        runBlocking {
            InstaxDatabaseClient.shared.insertECGalleryItem(ECGalleryItem(
                uid = uid, printType = ECPrintType.VIDEO_QR_PRINT.value, galleryItemType = ECGalleryItemType.VIDEO.value,
                videoInfo = listOf(ECVideoInfo(fileName = "clip", videoDuration = 1.0)), qrUrl = "https://qr.example/v/$uid",
                cameraId = "FI041-SN0001", firmwareVersion = "0101", isQRCodeUploadPending = true))
        }
        return File(folder, "clip.mp4").apply { writeBytes(ByteArray(3000) { (it * 7).toByte() }) }
    }

    /** Opens the gallery, taps the pending row's cloud icon and sends. */
    private fun sendFromGallery(): ActivityController<ECGalleryNewActivity> {
        val gallery = Robolectric.buildActivity(ECGalleryNewActivity::class.java).setup()
        val list = gallery.get().findViewById<RecyclerView>(R.id.rv_gallery)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<View>(R.id.ivUploadFailedIcon).visibility == View.VISIBLE }
        row.findViewById<View>(R.id.ivUploadFailedIcon).performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        return gallery
    }

    /** Sends the pending row from the gallery; waits until the row is uploaded. */
    private fun uploadFromGallery(uid: String, video: File) {
        val gallery = sendFromGallery()
        waitFor { InstaxDatabaseClient.shared.getECGalleryItemByUID(uid)?.isQRCodeUploadPending == false }
        assertArrayEquals(video.readBytes(), servers.file("media/$uid/video"))
        assertArrayEquals(ByteArray(500) { 7 }, servers.file("media/$uid/thumbnail"))
        gallery.pause().stop().destroy()
    }

    @Test
    fun withoutInternetTheGallerySaysSoAndTheVideoStaysPending() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        pendingQrVideo("qroffline")
        val before = servers.calls().size
        val gallery = sendFromGallery()
        // The upload's progress and the cloud icon's own check both report it; the dialog keeps whichever comes first.
        val code = "(${ApiErrorCodes.APP_NO_INTERNET_ERROR.value})"
        waitFor { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<TextView>(R.id.alert_message)?.text?.endsWith(code) == true } }
        assertEquals(true, InstaxDatabaseClient.shared.getECGalleryItemByUID("qroffline")!!.isQRCodeUploadPending)
        assertTrue(servers.calls().drop(before).none { "/v1/" in it || "/blob/" in it })
        gallery.pause().stop().destroy()
    }

    @Test
    fun aPendingQrVideoIsUploadedFromTheGalleryWithANewTokenWhenNoneOrAnExpiredOneIsStored() {
        InstaxPreferences.shared.apiToken = ""
        val first = pendingQrVideo("qrfirst")
        val before = servers.calls().size
        uploadFromGallery("qrfirst", first)
        val calls = servers.calls().drop(before).filterNot { "/api/user/" in it }
        // With no token the gallery asks for one first.
        assertEquals(listOf("POST /v1/smartphone", "POST /v1/Media"), calls.take(2))
        assertEquals(setOf("PUT /blob/media/qrfirst/video", "PUT /blob/media/qrfirst/thumbnail"), calls.subList(2, 4).toSet())
        assertEquals("PUT /v1/Media", calls[4])
        val token = InstaxPreferences.shared.apiToken
        assertTrue(token.isNotEmpty())
        val smartphone = JSONObject(servers.body("POST /v1/smartphone"))
        assertEquals(InstaxPreferences.shared.ecSmartPhoneId, smartphone.getString("smartphoneId"))
        assertTrue(smartphone.getString("smartphoneId").startsWith("BO41_"))
        // The URL request is built from the gallery item and the settings; this build is the CN
        // flavour, so the share password goes too, "0000" while none is set.
        JSONObject(servers.body("POST /v1/Media")).let {
            assertEquals("FI041-SN0001", it.getString("cameraId"))
            assertEquals("0101", it.getString("firmwareVersion"))
            assertEquals("qrfirst", it.getString("uid"))
            assertEquals("0000", it.getString("password"))
        }

        // A token the server no longer honours: refused as expired, renewed, and the upload retried.
        InstaxPreferences.shared.apiToken = "a0b1c2d3e4f5a6b7c8d9e0f1a2b3c4d5"
        val second = pendingQrVideo("qrsecond")
        val beforeSecond = servers.calls().size
        uploadFromGallery("qrsecond", second)
        assertEquals(listOf("POST /v1/Media", "POST /v1/smartphone", "POST /v1/Media"), servers.calls().drop(beforeSecond).filterNot { "/api/user/" in it }.take(3))
        assertNotEquals("a0b1c2d3e4f5a6b7c8d9e0f1a2b3c4d5", InstaxPreferences.shared.apiToken)
        assertNotEquals(token, InstaxPreferences.shared.apiToken)

        // Deleting both from the gallery: the server's copies go with the rows. (After an expired
        // token the retry reads the selection, which the failed attempt's COMPLETED may already
        // have cleared; that race is the app's, so the delete runs with the renewed token.)
        val beforeDelete = servers.calls().size
        val gallery = Robolectric.buildActivity(ECGalleryNewActivity::class.java).setup().get()
        val list = gallery.findViewById<RecyclerView>(R.id.rv_gallery)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        gallery.findViewById<View>(R.id.menuTitle).performClick()
        ShadowLooper.idleMainLooper()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0 until 2).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        gallery.findViewById<View>(R.id.ivBottomBarEnd3).performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        waitFor { InstaxDatabaseClient.shared.getECGalleryItems().isEmpty() }
        val deleteCalls = servers.calls().drop(beforeDelete).filterNot { "/api/user/" in it }
        assertEquals(setOf("DELETE /v1/media/qrfirst", "DELETE /v1/media/qrsecond"), deleteCalls.toSet())
        assertTrue("the servers saw ${servers.calls().drop(beforeDelete)}", (servers.files("media/qrfirst/") + servers.files("media/qrsecond/")).isEmpty())
    }
}
