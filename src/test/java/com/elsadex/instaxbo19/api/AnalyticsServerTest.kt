package com.elsadex.instaxbo19.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxService
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.instaxbo19.ProviderStartedApplication
import com.elsadex.instaxbo19.api.util.CameraRegistrationHelper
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

/** The old analytics API against the servers' stand-in: M15's camera registration and the camera events sent at start. */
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
    fun aConnectedCameraIsRegisteredOnceThePhoneIsAuthorised() {
        val app = RuntimeEnvironment.getApplication()
        app.online()
        // What the BO19 connection reads off the camera (its info task sets it) before the
        // after-connect chain registers it; no camera is connected here.
        InstaxService::class.java.getDeclaredField("instaxInfo").apply { isAccessible = true }
            .set(InstaxBo19Service.instance, InstaxInfo().apply { modelNumber = "FI019"; serialNumber = "70012345"; fwRevision = "0105" })
        val before = servers.calls().size
        var done = false
        CameraRegistrationHelper.registerCameraOnServer(app) { done = true }
        waitFor { done }

        assertEquals(listOf("POST /api/user/authorizeSmartphone", "POST /api/user/registerCamera"), servers.calls().drop(before))
        val smartphoneId = JSONObject(servers.body("POST /api/user/authorizeSmartphone")).getString("smartphoneId")
        assertEquals(InstaxPreferences.shared.smartPhoneId, smartphoneId)
        assertTrue(smartphoneId.startsWith("bo19_"))
        assertTrue(!InstaxPreferences.shared.serverToken.isNullOrEmpty())
        JSONObject(servers.body("POST /api/user/registerCamera")).let {
            assertEquals("FI019-70012345", it.getString("cameraId"))
            assertEquals("0105", it.getString("firmwareVersion"))
            assertEquals("BO-19", it.getString("productId"))
        }
        assertTrue(InstaxPreferences.shared.getLastRegisteredDateOfConnectedCamera("FI019-70012345") != null)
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
}
