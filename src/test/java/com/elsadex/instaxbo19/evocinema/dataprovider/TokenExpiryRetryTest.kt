package com.elsadex.instaxbo19.evocinema.dataprovider

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoDeleteRepository
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoUploadRepository
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel.ECGalleryViewModel
import com.elsadex.instaxbo19.evocinema.utility.network.DefaultDispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelperImpl
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryTab
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MediaType
import com.elsadex.instaxbo19.util.OPERATIONS
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * B7 with B6: an expired token on a QR video's server delete or upload gets a new smartphone
 * token (saved in prefs) and the call is retried with it. The app's own network providers are
 * pointed at a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class TokenExpiryRetryTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The register API and the upload store: calls with the old token are refused as expired; the
     * token request hands out the new one.
     */
    private val calls = mutableListOf<String>()
    private val bodies = mutableMapOf<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val call = "${exchange.requestMethod} ${exchange.requestURI.path}"
            val bearer = exchange.requestHeaders.getFirst("Authorization")
            synchronized(calls) {
                calls += if (bearer == null) call else "$call $bearer"
                bodies[call] = exchange.requestBody.readBytes()
            }
            val store = "http://127.0.0.1:${address.port}/upload"
            val (code, body) = when {
                call == "POST /v1/smartphone" -> 200 to """{"status":0,"message":"OK","data":{"token":"new-token"}}"""
                call.startsWith("PUT /upload/") -> 201 to ""
                bearer != "Bearer new-token" -> 401 to """{"status":401,"message":"Token expired","data":null}"""
                call == "DELETE /v1/media/vid42" -> 200 to """{"status":0,"message":"OK","data":{"deletedId":"vid42"}}"""
                call == "POST /v1/Media" ->
                    200 to """{"status":0,"message":"OK","data":{"thumbnailUploadUrl":"$store/thumb","videoUploadUrl":"$store/video"}}"""
                call == "PUT /v1/Media" -> 200 to """{"status":0,"message":"OK","data":{"expirationDateTime":"2026-02-01"}}"""
                else -> 404 to ""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private fun json(call: String) = JSONObject(synchronized(calls) { bodies.getValue(call) }.decodeToString())

    @After
    fun stopServer() = server.stop(0)

    private fun viewModel(): ECGalleryViewModel {
        val base = "http://127.0.0.1:${server.address.port}/v1/"
        val dispatchers = DefaultDispatcherProvider()
        val gson = NetworkModule.provideGsonConverterFactory()
        val client = NetworkModule.provideOkHttpClient(
            NetworkModule.provideApiKeyInterceptor("test-key", NetworkModule.provideTokenProvider(), "log"))
        val auth = NetworkModule.provideAuthNetworkService(base, client, NetworkModule.provideGsonConverterFactoryDisableHtmlEscaping())
        return ECGalleryViewModel(
            VideoUploadRepository(auth, NetworkModule.provideNonAuthNetworkService(base, gson)),
            GenerateTokenRepository(NetworkModule.provideTokenNetworkService(base, "test-key", gson, "log"), dispatchers),
            VideoDeleteRepository(auth, dispatchers),
            dispatchers,
            NetworkHelperImpl(app),
            ECGalleryTab.RECENT_ITEMS
        )
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("timed out; server saw $calls")
    }

    /** Online, with an expired token stored, and one uploaded QR print video in the gallery. */
    private fun qrPrintWithExpiredToken(): ECGalleryItem {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        InstaxPreferences.shared.apiToken = "old-token"
        runBlocking {
            InstaxDatabaseClient.shared.insertECGalleryItem(ECGalleryItem(
                printType = ECPrintType.VIDEO_QR_PRINT.value, galleryItemType = ECGalleryItemType.VIDEO.value,
                uid = "clip1", qrUrl = "https://qr.example/v/vid42", isQRCodeUploadPending = false))
        }
        return InstaxDatabaseClient.shared.getECGalleryItems().single()
    }

    @Test
    fun expiredTokenOnADeleteGetsANewTokenAndTheDeleteIsRetried() {
        val item = qrPrintWithExpiredToken()
        val viewModel = viewModel()

        viewModel.deleteSelectedItemsFromGalleryDb(listOf(item))
        waitFor { viewModel.tokenExpired.value != null }
        assertEquals(OPERATIONS.DELETE, viewModel.tokenExpired.value)
        assertEquals(listOf(item.id), InstaxDatabaseClient.shared.getECGalleryItems().map { it.id })

        // What the gallery list does on each signal (TokenExpiredCollector, NewTokenGeneratedCollector).
        viewModel.generateToken(app, viewModel.tokenExpired.value!!)
        waitFor { viewModel.newTokenGenerated.value != null }
        assertEquals(OPERATIONS.DELETE, viewModel.newTokenGenerated.value!!.operations)
        assertEquals("new-token", InstaxPreferences.shared.apiToken)
        val smartphoneId = InstaxPreferences.shared.ecSmartPhoneId!!
        assertTrue(smartphoneId.startsWith("BO41_"))
        assertEquals(smartphoneId, json("POST /v1/smartphone").getString("smartphoneId"))
        assertEquals("android", json("POST /v1/smartphone").getString("operatingSystem"))

        viewModel.deleteSelectedItemsFromGalleryDb(listOf(item))
        waitFor { InstaxDatabaseClient.shared.getECGalleryItems().isEmpty() }
        assertEquals(
            listOf("DELETE /v1/media/vid42 Bearer old-token", "POST /v1/smartphone", "DELETE /v1/media/vid42 Bearer new-token"),
            calls
        )
    }

    @Test
    fun expiredTokenOnAnUploadGetsANewTokenThenTheFilesGoUpAndAreConfirmed() {
        val item = qrPrintWithExpiredToken()
        val video = File(app.cacheDir, "clip1.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val thumbnail = File(app.cacheDir, "clip1.jpg").apply { writeBytes(ByteArray(500) { 7 }) }
        fun medias() = listOf(MediaUpload(MediaType.MEDIA_VIDEO, video, uid = "clip1"), MediaUpload(MediaType.MEDIA_IMAGE, thumbnail, uid = "clip1"))
        val viewModel = viewModel()

        viewModel.startMediaUrlFetch(medias(), "vid42", "FI041-SN0001", "0101", item)
        waitFor { viewModel.tokenExpired.value != null }
        assertEquals(OPERATIONS.UPLOAD, viewModel.tokenExpired.value)

        // What the gallery list does on each signal (TokenExpiredCollector, NewTokenGeneratedCollector).
        viewModel.generateToken(app, viewModel.tokenExpired.value!!)
        waitFor { viewModel.newTokenGenerated.value != null }
        assertEquals(OPERATIONS.UPLOAD, viewModel.newTokenGenerated.value!!.operations)
        viewModel.startMediaUrlFetch(medias(), "vid42", "FI041-SN0001", "0101", item)
        waitFor { viewModel.mediaUploadStatus.value is MediaUploadStatus.Completed }

        assertEquals(listOf("POST /v1/Media Bearer old-token", "POST /v1/smartphone", "POST /v1/Media Bearer new-token"), calls.take(3))
        assertEquals(setOf("PUT /upload/video", "PUT /upload/thumb"), calls.subList(3, 5).toSet())
        assertEquals("PUT /v1/Media Bearer new-token", calls.last())
        // The URL request is built from the gallery item and the settings; this build is the CN
        // flavour, so the share password goes too, "0000" while none is set.
        json("POST /v1/Media").let {
            assertEquals("FI041-SN0001", it.getString("cameraId"))
            assertEquals("0101", it.getString("firmwareVersion"))
            assertEquals("vid42", it.getString("uid"))
            assertEquals(InstaxPreferences.shared.isDownloadEnabled, it.getBoolean("isDownloadEnabled"))
            assertEquals("0000", it.getString("password"))
        }
        assertArrayEquals(video.readBytes(), bodies["PUT /upload/video"])
        // The confirmation carries the MD5 of what was stored.
        json("PUT /v1/Media").let {
            assertEquals("vid42", it.getString("uid"))
            assertEquals(md5(bodies.getValue("PUT /upload/video")), it.getString("videoChecksum"))
            assertEquals(md5(bodies.getValue("PUT /upload/thumb")), it.getString("thumbnailChecksum"))
        }
    }

    private fun md5(bytes: ByteArray) =
        java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("MD5").digest(bytes))
}
