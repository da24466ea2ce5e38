package com.elsadex.instaxbo19.evocinema.dataprovider

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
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
import com.elsadex.instaxbo19.util.OPERATIONS
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * B7 (with B6's delete): an expired token on a QR video's server delete gets a new smartphone
 * token (saved in prefs) and the delete is retried with it. The app's own network providers are
 * pointed at a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class TokenExpiryRetryTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The register API: a delete needs the newest token; the token request hands it out. */
    private val calls = mutableListOf<String>()
    private var tokenRequest: JSONObject? = null
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/v1/") { exchange ->
            val call = "${exchange.requestMethod} ${exchange.requestURI.path}"
            val bearer = exchange.requestHeaders.getFirst("Authorization")
            synchronized(calls) { calls += if (bearer == null) call else "$call $bearer" }
            val (code, body) = when {
                call == "POST /v1/smartphone" -> {
                    tokenRequest = JSONObject(exchange.requestBody.readBytes().decodeToString())
                    200 to """{"status":0,"message":"OK","data":{"token":"new-token"}}"""
                }
                call == "DELETE /v1/media/vid42" && bearer == "Bearer new-token" ->
                    200 to """{"status":0,"message":"OK","data":{"deletedId":"vid42"}}"""
                else -> 401 to """{"status":401,"message":"Token expired","data":null}"""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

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

    @Test
    fun expiredTokenOnADeleteGetsANewTokenAndTheDeleteIsRetried() {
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
        val item = InstaxDatabaseClient.shared.getECGalleryItems().single()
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
        assertEquals(smartphoneId, tokenRequest!!.getString("smartphoneId"))
        assertEquals("android", tokenRequest!!.getString("operatingSystem"))

        viewModel.deleteSelectedItemsFromGalleryDb(listOf(item))
        waitFor { InstaxDatabaseClient.shared.getECGalleryItems().isEmpty() }
        assertEquals(
            listOf("DELETE /v1/media/vid42 Bearer old-token", "POST /v1/smartphone", "DELETE /v1/media/vid42 Bearer new-token"),
            calls
        )
    }
}
