package com.elsadex.instaxbo19.ui.bo19

import android.widget.TextView
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.util.SID
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.ProviderStartedApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.api.online
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The main screen reconnects the last camera and runs the after-connect chain: device info,
 * the status bar, the camera log (stored for the day), the camera registration on the servers'
 * stand-in once the phone is authorised and the URL upload check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19AutoConnectTest {
    private val rig = Bo19Rig()

    @After
    fun switchOff() = rig.close()

    @Test
    fun theLastCameraIsReconnectedAndItsLogReadBeforeTheUploadCheck() {
        RuntimeEnvironment.getApplication().online()
        val main = rig.launchMain().get()
        val deviceId = "FI019-70010019"
        rig.runUntil { InstaxDatabaseClient.shared.getCameraLogAcquisitionDateForDeviceId(deviceId) != null }
        // The upload check follows the log: battery, then the camera's count of pictures to send.
        rig.runUntil { rig.camera.asked.lastIndexOf(SID.CAMERA_LOG_FILTER_CLEAR) < rig.camera.asked.size - 5 }

        assertTrue(InstaxApplication.isConnected)
        assertEquals("0108", InstaxBo19Service.instance.instaxInfo!!.fwRevision)
        assertEquals("10/10", main.findViewById<TextView>(R.id.deviceFilmStatus).text.toString())
        val log = rig.camera.asked.dropWhile { it != SID.CAMERA_LOG_SUBTOTAL_START }
        assertEquals(listOf(SID.CAMERA_LOG_SUBTOTAL_START, SID.CAMERA_LOG_SUBTOTAL_DATA, SID.CAMERA_LOG_SUBTOTAL_DATA,
            SID.CAMERA_LOG_SUBTOTAL_DATA, SID.CAMERA_LOG_SUBTOTAL_CLEAR, SID.CAMERA_SETTINGS_GET, SID.CAMERA_SETTINGS_GET),
            log.take(7))
        assertEquals(3, log.count { it == SID.CAMERA_LOG_DATE_CLEAR })
        assertEquals(2, log.count { it == SID.CAMERA_LOG_FILTER_CLEAR })
        assertTrue(SID.URL_UPLOAD_INFO !in log) // the camera holds no picture
        // The registration step ran with this camera's firmware: the phone authorised, the camera registered.
        assertEquals("0108", InstaxPreferences.shared.getFirmwareVersionLoggedOnAnalyticsFor(deviceId))
        rig.runUntil { InstaxPreferences.shared.getLastRegisteredDateOfConnectedCamera(deviceId) != null }
        val servers = ProviderStartedApplication.servers!!
        assertTrue(servers.calls().contains("POST /api/user/authorizeSmartphone"))
        JSONObject(servers.body("POST /api/user/registerCamera")).let {
            assertEquals(deviceId, it.getString("cameraId"))
            assertEquals("0108", it.getString("firmwareVersion"))
        }
        assertNotNull(InstaxPreferences.shared.lastConnectedCameraId)
    }
}
