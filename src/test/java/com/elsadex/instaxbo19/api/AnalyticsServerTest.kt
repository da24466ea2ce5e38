package com.elsadex.instaxbo19.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.elsadex.instaxbo19.ProviderStartedApplication
import com.elsadex.instaxbo19.api.util.CameraLogAnalyticsHelper
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Brings the phone on line (Wi-Fi with internet), as the app's network checks read it. */
internal fun Context.online() {
    val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}

/**
 * A phone that an earlier run left a camera's log in (as the BO19 chain stores it), started again:
 * the start thread's camera-event upload then has something to send.
 */
class CameraLogStoredApplication : ProviderStartedApplication() {
    override fun onCreate() {
        online()
        InstaxDatabaseClient.shared.initWith(this)
        InstaxDatabaseClient.shared.addCameraAnalyticsLogForServer("FI019-70012345", JSONObject().put("printCount", 12))
        super.onCreate()
    }
}

/** The old analytics API against the servers' stand-in: the camera events sent at start (the camera registration: Bo19AutoConnectTest). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsServerTest {

    private val servers = ProviderStartedApplication.servers!!

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue("timed out; the servers saw ${servers.calls()}", done())
    }

    @Test
    @Config(application = CameraLogStoredApplication::class)
    fun theStoredCameraLogIsSentAtStart() {
        waitFor { InstaxDatabaseClient.shared.readCameraAnalyticsLogForServer().isEmpty() }

        assertTrue(servers.calls().containsAll(listOf("POST /api/user/authorizeSmartphone", "POST /api/user/updateCameraEvents")))
        JSONObject(servers.body("POST /api/user/updateCameraEvents")).let {
            assertEquals("FI019-70012345", it.getString("cameraId"))
            assertEquals(12, it.getInt("printCount"))
        }
        assertTrue(InstaxPreferences.shared.getLastRegisteredLogDateOfConnectedCamera("FI019-70012345") != null)
    }

    /** A server that refuses the upload (here: no such API) ends the run, which completes with the log kept. */
    @Test
    fun aRefusedCameraLogUploadCompletesAndKeepsTheLog() {
        val app = RuntimeEnvironment.getApplication()
        val rest = InstaxRestService.instance
        val baseUrl = rest.baseUrl
        rest.baseUrl = servers.address() + "gone/"
        try {
            app.online()
            InstaxDatabaseClient.shared.addCameraAnalyticsLogForServer("FI019-70012345", JSONObject().put("printCount", 12))
            var completed = false
            CameraLogAnalyticsHelper(app).sendCameraEventsToServer { completed = true }
            waitFor { completed }
        } finally {
            rest.baseUrl = baseUrl
        }
        assertEquals(1, InstaxDatabaseClient.shared.readCameraAnalyticsLogForServer().size)
    }
}
