package com.elsadex.instaxbo19.evocinema.bluetooth

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import com.elsadex.bluetooth.DeviceType
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.ble.BleConnectionService
import com.elsadex.bluetooth.ble.BluetoothLeScannerSupplier
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera.Companion.DB_INDEX
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera.Companion.DEVICE_ID
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera.Companion.NAME
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.wifi.enums.SID as WifiSID
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowStatFs

/**
 * The app's own BLE stack (ECBluetoothServiceClass, BleConnectionService, the GATT
 * manager and InstaxBo41Service) against a camera that answers each packet over Robolectric's GATT.
 */
@RunWith(RobolectricTestRunner::class)
class ECBluetoothPollingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val device: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
    private val service = ECBluetoothServiceClass.shared
    private val camera = FakeCamera(device) { done -> runUntil(done = done) }
    private val wifiCamera = WifiCamera(camera)

    @Before
    fun pairedCameraAndBluetoothOn() {
        shadowOf(device).setName(NAME)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        InstaxPreferences.shared.ecLastConnectedDevice = Pair(NAME, device.address)
        shadowOf(adapter).setEnabled(true)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 90_000, 90_000)
        dropLinks()
    }

    @After
    fun closeCamera() {
        camera.switchedOff = true
        wifiCamera.close()
        dropLinks()
    }

    /** The services are app-wide singletons: each test starts, and leaves, with dropped links. */
    private fun dropLinks() {
        ECBluetoothServiceClass.isOnTopScreen = false
        ECWifiServiceClass.shared.isWifiConnectionActive = false
        service.onDisconnected()
    }

    @Test
    fun pollingRunsItsStepsInOrderAndALostLinkReconnectsFromTheStart() {
        camera.maker = "maker"
        service.startService()
        camera.acceptConnection()
        runUntil { camera.steps.count { it == "CAMERA_INFO" } == 2 }

        // This camera's log step sends nothing (its task refuses a camera of another make before
        // any request), so the chain goes on to printer info.
        val connectAndPoll = listOf("AUTO_CONNECT", "SEND_DEVICE_NAME", "INSTAX_INFO", "CAMERA_INFO_ADDITIONAL",
            "PRINTER_INFO", "CAMERA_INFO")
        assertEquals(connectAndPoll + listOf("PRINTER_INFO", "CAMERA_INFO"), camera.steps)
        assertTrue(ECBluetoothServiceClass.Camera.isConnected)
        assertEquals(300, ECBluetoothServiceClass.Camera.cameraInfo!!.totalShootNum)
        assertEquals(Pair(NAME, device.address), InstaxPreferences.shared.lastConnectedDeviceProfile)

        camera.dropLink()
        assertFalse(ECBluetoothServiceClass.Camera.isConnected)
        assertNull(ECBluetoothServiceClass.Camera.connectedDevice)

        camera.steps.clear()
        camera.acceptConnection()
        runUntil { "CAMERA_INFO" in camera.steps }
        assertEquals(connectAndPoll, camera.steps)
        assertTrue(ECBluetoothServiceClass.Camera.isConnected)
    }

    /** A camera of the maker has its logs read once a day, the date stored for the device. */
    @Test
    fun cameraLogIsReadAndDatedOnceADayPerDevice() {
        service.startService()
        camera.acceptConnection()
        runUntil { "CAMERA_INFO" in camera.steps }

        assertTrue("CAMERA_LOG" in camera.steps)
        // The subtotal log's card and app version-up counts.
        assertEquals(2, service.cardVersionUpCount)
        assertEquals(5, service.appVersionUpCount)
        assertNotNull(InstaxDatabaseClient.shared.getCameraLogAcquisitionDateForDeviceId(DEVICE_ID))

        camera.dropLink()
        camera.steps.clear()
        camera.acceptConnection()
        runUntil { "CAMERA_INFO" in camera.steps }
        assertFalse("CAMERA_LOG" in camera.steps)
    }

    @Test
    fun untransferredPhotoIsDownloadedIntoAFileAndAGalleryRow() {
        // The top screen is showing: it allows auto transfer and runs the firmware check that must
        // complete before a transfer starts.
        ECBluetoothServiceClass.isOnTopScreen = true
        service.allowAutoTransfer(true)
        val photo = jpeg()
        camera.untransferred += photo

        service.startService()
        camera.acceptConnection()
        runUntil { InstaxDatabaseClient.shared.getECGalleryItems().isNotEmpty() }
        runUntil { camera.steps.last() == "CAMERA_INFO" && "AUTO_IMAGE_TRANSFER" in camera.steps }

        assertEquals(listOf("CAMERA_INFO", "AUTO_IMAGE_TRANSFER", "CAMERA_INFO"), camera.steps.takeLast(3))
        assertEquals(listOf(DB_INDEX), camera.completed)
        val item = InstaxDatabaseClient.shared.getECGalleryItems().single()
        assertEquals(ECGalleryItemType.IMAGE.value, item.galleryItemType)
        // Auto transfer stores the photo as not printed.
        assertEquals(ECPrintType.DEFAULT.value, item.printType)
        assertEquals(DEVICE_ID, item.cameraId)
        val file = ECGalleryFileUtil.getTransferredGalleryImage(app, item.uid!!, ECGalleryFileUtil.FileRetrievingMode.FILE_PATH) as File
        assertTrue(file.length() > 0)
    }

    @Test
    fun highSpeedSwitchJoinsTheCameraWifiAndTransfersThePhotoOverIt() {
        ECBluetoothServiceClass.isOnTopScreen = true
        // A camera of another make: its log step, whose end allows auto transfer, sends nothing.
        camera.maker = "maker"
        ECWifiServiceClass.shared.initWifiService(app)
        camera.untransferred += jpeg()
        service.startService()
        camera.acceptConnection()
        // Auto transfer is not allowed yet: polling goes on over BLE with the photo waiting.
        runUntil { "CAMERA_INFO" in camera.steps && camera.steps.last() == "PRINTER_INFO" }

        // "High speed" in the transfer sheet (ECBaseActivity.switchToWifi).
        service.cancelTransferAndContinueOnWifi()
        // The camera starts its access point and hands its name and pass phrase over BLE; the
        // phone is asked to join it.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        runUntil(stepMs = 10) { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        shadowOf(connectivity).networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(7))
        runUntil(stepMs = 10) { InstaxDatabaseClient.shared.getECGalleryItems().isNotEmpty() }

        assertTrue(camera.steps.containsAll(listOf("WIFI_STARTUP", "CAMERA_INFO")))
        assertEquals(listOf(WifiSID.WIFI_CONNECT, WifiSID.SUPPORT_FUNCTION_INFO, WifiSID.IMAGE_AUTO_UPLOAD_INFO,
            WifiSID.IMAGE_AUTO_UPLOAD_START), wifiCamera.asked.take(4))
        assertEquals(listOf(DB_INDEX), camera.completed)
        val item = InstaxDatabaseClient.shared.getECGalleryItems().single()
        assertEquals(ECGalleryItemType.IMAGE.value, item.galleryItemType)
        assertEquals(ECPrintType.DEFAULT.value, item.printType)
        val file = ECGalleryFileUtil.getTransferredGalleryImage(app, item.uid!!, ECGalleryFileUtil.FileRetrievingMode.FILE_PATH) as File
        assertTrue(file.length() > 0)

        // Done: the app leaves the camera's Wi-Fi, has it shut down over BLE and polls there again.
        runUntil(stepMs = 10) { !ECWifiServiceClass.shared.isWifiConnectionActive && camera.steps.last() == "CAMERA_INFO" }
        assertEquals(WifiSID.WIFI_DISCONNECT, wifiCamera.asked.last())
        // The start-up and the shut-down tasks (both of type WIFI_STARTUP).
        assertEquals(2, camera.steps.count { it == "WIFI_STARTUP" })
    }

    /** Bluetooth off, and the phone's Bluetooth scanning too: the adapter has no LE scanner, and the supplier says so. */
    @Test
    fun scannerSupplierGivesNoScannerWhileBluetoothIsOff() {
        shadowOf(adapter).setEnabled(false)
        shadowOf(adapter).setBleScanAlwaysAvailable(false)
        assertNull(BluetoothLeScannerSupplier(BleConnectionService(app, DeviceType.BO41)).invoke())
    }

    /** Runs the main looper in [stepMs] steps of simulated time until [done], giving background work real time too. */
    private fun runUntil(limitMs: Long = 30_000, stepMs: Long = 50, done: () -> Boolean) {
        var waited = 0L
        while (!done()) {
            check(waited < limitMs) { "gave up; camera saw ${camera.steps}, over Wi-Fi ${wifiCamera.asked}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            // Socket threads run in real time: keep simulated time close to it.
            Thread.sleep(stepMs)
            waited += stepMs
        }
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()
}
