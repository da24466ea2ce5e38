/*
 * Sets up what a finished QR-print transfer leaves: a token obtained from the servers object, two
 * clips made with FFmpegKit, a thumbnail, and a pending gallery row that is also added to
 * ECBluetoothServiceClass.shared.transferredGalleryItems. It then sets up ECNotificationActivity,
 * invokes QrTransferNotifier, and polls until the row's pending flag turns false. Finally it
 * checks the call order (POST /v1/Media, the two blob PUTs in either order, then PUT /v1/Media)
 * and that the uploaded video is larger than each clip.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.elsadex.instaxbo19.ProviderStartedApplication
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.bluetooth.QrTransferNotifier
import com.elsadex.instaxbo19.evocinema.ui.notifications.ECNotificationActivity
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Automatic upload: when a QR-print transfer from the camera ends, the screen on show joins the
 * video's clips into one, asks the servers' stand-in for upload addresses, sends both files and
 * confirms; the gallery row is then no longer pending.
 */
@RunWith(RobolectricTestRunner::class)
class ECQrTransferUploadTest {

    private val app = RuntimeEnvironment.getApplication()
    private val servers = ProviderStartedApplication.servers!!

    @Test
    fun aTransferredQrVideoIsJoinedUploadedAndConfirmed() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // The phone holds the smartphone token an earlier upload obtained.
        val request = (URL(servers.address() + "v1/smartphone").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("{\"smartphoneId\":\"BO41_earlier\"}".toByteArray()) }
        }
        InstaxPreferences.shared.apiToken = JSONObject(request.inputStream.readBytes().decodeToString()).getJSONObject("data").getString("token")

        // What the transfer leaves: two cut clips, the thumbnail and a row pending upload.
        val folder = File(app.filesDir, "${ECGalleryDirectory.VIDEOS.value}/qrauto").apply { mkdirs() }
        val clips = listOf("cut1", "cut2").map { name ->
            val made = FFmpegKit.execute("-y -f lavfi -i testsrc=duration=1:size=64x80:rate=10 -pix_fmt yuv420p -c:v libx264 \"${File(folder, "$name.mp4").path}\"")
            assertTrue(ReturnCode.isSuccess(made.returnCode))
            // videoDuration 1.0 matches the one-second clips.
            ECVideoInfo(fileName = name, videoDuration = 1.0)
        }
        // These 300 bytes of 9 are compared byte for byte with the stored thumbnail at the end.
        File(folder, "qrauto_thumbnail.jpg").writeBytes(ByteArray(300) { 9 })
        // At the servers the media goes by auto42, the last segment of qrUrl, not by the row's uid
        // qrauto, as the calls and the POST body checked below show.
        val item = ECGalleryItem(
            uid = "qrauto", printType = ECPrintType.VIDEO_QR_PRINT.value, galleryItemType = ECGalleryItemType.VIDEO.value,
            videoInfo = clips, qrUrl = "https://qr.example/v/auto42", cameraId = "FI041-SN0002", firmwareVersion = "0102",
            isQRCodeUploadPending = true, shootingDate = Date()
        )
        runBlocking { InstaxDatabaseClient.shared.insertECGalleryItem(item) }
        ECBluetoothServiceClass.shared.transferredGalleryItems.add(item)

        // setup() brings the screen to resumed before the notifier is invoked, so a screen is on
        // show when the transfer end is reported.
        Robolectric.buildActivity(ECNotificationActivity::class.java).setup()
        QrTransferNotifier(ECBluetoothServiceClass.shared)()
        var waited = 0
        // "!= false" keeps polling while the row is missing (null) or still pending, for up to
        // 3000 rounds of 20 ms.
        while (InstaxDatabaseClient.shared.getECGalleryItemByUID("qrauto")?.isQRCodeUploadPending != false && waited++ < 3000) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals("the servers saw ${servers.calls()}", false, InstaxDatabaseClient.shared.getECGalleryItemByUID("qrauto")?.isQRCodeUploadPending)
        // Keeping only calls that name auto42 or end in /v1/Media means other traffic, such as the
        // token request above, cannot shift the indices checked below.
        val calls = servers.calls().filter { "auto42" in it || it.endsWith("/v1/Media") }
        assertEquals("POST /v1/Media", calls.first())
        // The two blob uploads are compared as a set, so either order passes.
        assertEquals(setOf("PUT /blob/media/auto42/video", "PUT /blob/media/auto42/thumbnail"), calls.subList(1, 3).toSet())
        assertEquals("PUT /v1/Media", calls[3])
        assertEquals("auto42", JSONObject(servers.body("POST /v1/Media")).getString("uid"))
        assertArrayEquals(ByteArray(300) { 9 }, servers.file("media/auto42/thumbnail"))
        // One video made of both clips: longer than either.
        val joined = servers.file("media/auto42/video")
        // Each clip lasts one second. The uploaded video must be larger in bytes than each clip
        // file, which shows both clips were joined rather than one sent alone.
        assertTrue(clips.all { joined.size > File(folder, "${it.fileName}.mp4").length() })
    }
}
