package com.elsadex.instaxbo19.ui

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.api.InstaxRestService
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** M12: the settings tab's camera-log setting stores the user's choice; M16: analytics consent turned on. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    private fun openSettingsTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.startMain(RuntimeEnvironment.getApplication(), false)).setup().get()
        main.findViewById<View>(R.id.settings_btn).performClick()
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun cameraLogSettingTurnedOnIsStored() {
        InstaxPreferences.shared.shouldGetCameraLogOnEveryTime = false
        val main = openSettingsTab()
        // The camera-log viewer's entry stays hidden in this tab.
        assertFalse(main.findViewById<View>(R.id.btn_show_camera_log).isShown)

        main.findViewById<View>(R.id.btn_camera_log_settings).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.onRadio).performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()

        assertTrue(InstaxPreferences.shared.shouldGetCameraLogOnEveryTime)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun analyticsTurnedOnFromOffIsStored() {
        // The analytics API's one reply for this call: accepted. Online, with a token stored.
        val sent = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                synchronized(sent) { sent += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString() }
                val reply = """{"status":0,"message":"OK"}""".toByteArray()
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val appServer = InstaxRestService.instance.baseUrl
        InstaxRestService.instance.baseUrl = "http://127.0.0.1:${server.address.port}/"
        InstaxPreferences.shared.serverToken = "token"
        InstaxPreferences.shared.isAnalyticsEnabled = false
        try {
            val main = openSettingsTab()
            main.findViewById<View>(R.id.btn_analytics_settings).performClick()
            val dialog = ShadowDialog.getLatestDialog() as Dialog
            dialog.findViewById<View>(R.id.onRadio).performClick()
            dialog.findViewById<View>(R.id.btnOk).performClick()
            for (i in 0 until 200) {
                if (!dialog.isShowing) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }

            assertFalse(dialog.isShowing)
            assertTrue(InstaxPreferences.shared.isAnalyticsEnabled)
            assertEquals(1, sent.size)
            assertTrue(sent[0], sent[0].startsWith("/user/addAnalyticsStatus") && sent[0].contains("true"))
        } finally {
            InstaxRestService.instance.baseUrl = appServer
            server.stop(0)
        }
    }
}
