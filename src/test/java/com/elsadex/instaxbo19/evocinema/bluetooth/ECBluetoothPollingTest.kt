package com.elsadex.instaxbo19.evocinema.bluetooth

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.data.PacketTest.Companion.reply
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.Constants
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * B1, B2: the app's own BLE stack (ECBluetoothServiceClass, BleConnectionService, the GATT
 * manager and InstaxBo41Service) against a camera that answers each packet over Robolectric's GATT.
 */
@RunWith(RobolectricTestRunner::class)
class ECBluetoothPollingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val device: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
    private val service = ECBluetoothServiceClass.shared
    private val camera = FakeCamera()

    @Before
    fun pairedCameraAndBluetoothOn() {
        shadowOf(device).setName(NAME)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        InstaxPreferences.shared.ecLastConnectedDevice = Pair(NAME, device.address)
        shadowOf(adapter).setEnabled(true)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 90_000, 90_000)
        ECBluetoothServiceClass.isOnTopScreen = false
        // The service is an app-wide singleton: start each test from a dropped link.
        service.onDisconnected()
    }

    @Test
    fun pollingRunsItsStepsInOrderAndALostLinkReconnectsFromTheStart() {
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

    /** Runs the main looper in 50 ms steps (simulated) until [done], giving background work real time too. */
    private fun runUntil(limitMs: Long = 30_000, done: () -> Boolean) {
        var waited = 0L
        while (!done()) {
            check(waited < limitMs) { "gave up; camera saw ${camera.steps}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
            waited += 50
        }
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()

    /** The camera end of the link: answers every packet the app writes, as a BO41 camera does. */
    private inner class FakeCamera {
        /** The step the app was in for each packet, repeats folded, with AUTO_CONNECT per link. */
        val steps = mutableListOf<String>()
        val untransferred = ArrayDeque<ByteArray>()
        val completed = mutableListOf<Int>()

        private var links = shadowOf(device).bluetoothGatts.size
        private var gatt: BluetoothGatt? = null
        private lateinit var app: BluetoothGattCallback
        private val rx = BluetoothGattCharacteristic(Constants.OPRX_FF, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ).apply {
            addDescriptor(BluetoothGattDescriptor(Constants.OPRX_DESC, BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        private val printerService = BluetoothGattService(Constants.INSTAX_PRINTER_SERVICE_FF, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(Constants.OPTX_FF,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
            addCharacteristic(rx)
        }
        private val deviceInfo = listOf("maker", "FI041", "SN0001", "HW1", "0101", "SW3", "BT4", "OTA5")

        private fun step(name: String) {
            if (steps.lastOrNull() != name) steps += name
        }

        /** Waits for the app to open a GATT connection to the camera, then completes it. */
        fun acceptConnection() {
            runUntil { shadowOf(device).bluetoothGatts.size > links }
            links = shadowOf(device).bluetoothGatts.size
            val link = shadowOf(device).bluetoothGatts.last()
            step("AUTO_CONNECT")
            val shadowGatt = shadowOf(link)
            app = shadowGatt.gattCallback
            shadowGatt.setGattCallback(object : BluetoothGattCallback() {
                override fun onServicesDiscovered(g: BluetoothGatt?, status: Int) = app.onServicesDiscovered(g, status)
                override fun onDescriptorWrite(g: BluetoothGatt?, d: BluetoothGattDescriptor?, status: Int) =
                    app.onDescriptorWrite(g, d, status)
                override fun onMtuChanged(g: BluetoothGatt?, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
                override fun onCharacteristicWrite(g: BluetoothGatt?, c: BluetoothGattCharacteristic?, status: Int) {
                    app.onCharacteristicWrite(g, c, status)
                    answer(link, c!!.value)
                }
            })
            shadowGatt.addDiscoverableService(printerService)
            gatt = link
            app.onConnectionStateChange(link, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        }

        /** The camera goes out of range: the stack reports status 19 (terminated by peer). */
        fun dropLink() {
            val link = gatt!!
            gatt = null
            app.onConnectionStateChange(link, 19, BluetoothProfile.STATE_DISCONNECTED)
            shadowOf(Looper.getMainLooper()).idle()
        }

        private fun answer(link: BluetoothGatt, packet: ByteArray) {
            step(InstaxBo41Service.instance.currentTask?.taskType?.name ?: "?")
            val request = Request(packet)
            val answer = replyTo(request.serviceId, request.payload ?: ByteArray(0))
            Handler(Looper.getMainLooper()).post {
                if (gatt === link) {
                    rx.value = answer
                    app.onCharacteristicChanged(link, rx)
                }
            }
        }

        private fun int(v: Int) = intArrayOf(v ushr 24 and 0xFF, v ushr 16 and 0xFF, v ushr 8 and 0xFF, v and 0xFF)

        private fun bytes(b: ByteArray) = b.map { it.toInt() and 0xFF }.toIntArray()

        private fun replyTo(sid: SID, p: ByteArray): ByteArray = when (sid) {
            SID.TERMINAL_INFORMATION -> reply(sid, 0)
            SID.SUPPORT_FUNCTION_AND_VERSION_INFO -> reply(sid, 0, 0x1F, 1, 1, 1, 1, 1, 1, 1)
            SID.DEVICE_INFO_SERVICE -> {
                val text = deviceInfo[p[0].toInt()].toByteArray()
                reply(sid, 0, p[0].toInt(), text.size, *bytes(text))
            }
            SID.SUPPORT_FUNCTION_INFO -> when (p[0].toInt()) {
                0 -> reply(sid, 0, 0x00, 0x03, 0x20, 0x02, 0x58, 0x02, 0x08, 0x00, 0x01, 0x9A, 0x28)
                1 -> reply(sid, 0, 0x01, 0x03, 80, 0, 0)
                2 -> reply(sid, 0, 0x02, 10, 0, 0, 0, 0, 0, 0, 0)
                3 -> reply(sid, 0, 0x03, *int(12), *int(10))
                // Camera status: battery, capacity, untransferred count, charger, error, status, QR
                // prints, transfer size, link state, Wi-Fi request, films.
                4 -> reply(sid, 0, 0x04, 0x03, 80, untransferred.size, 0, *int(0), 0, 0,
                    *int(untransferred.sumOf { it.size }), 0, 0, 10)
                else -> reply(sid, 0, 0x05, *int(300))
            }
            SID.FW_PROGRAM_INFO -> reply(sid, 0, 0x01, 0x02)
            SID.PARAMETER_RW -> reply(sid, 0, 28, 1, 0, 0, 0)
            SID.ADDITIONAL_CAMERA_INFO -> reply(sid, 0, 0, 3, 1, 0, 0)
            // Subtotal log: 4 bytes in one frame (card and app version-up counts), then shooting and
            // print date logs with no entries.
            SID.CAMERA_LOG_SUBTOTAL_START -> reply(sid, 0, *int(4), *int(4), *int(0))
            SID.CAMERA_LOG_SUBTOTAL_DATA -> reply(sid, 0, *bytes(p.copyOf(4)), 0, 2, 0, 5)
            SID.CAMERA_LOG_SUBTOTAL_CLEAR -> reply(sid, 0)
            SID.CAMERA_LOG_RECORD_DATE_START -> reply(sid, 0, p[0].toInt(), *int(0), *int(0), *int(0))
            SID.CAMERA_LOG_RECORD_DATE_CLEAR -> reply(sid, 0, p[0].toInt())
            SID.IMAGE_AUTO_UPLOAD_INFO -> reply(sid, 0, *int(DB_INDEX), 1)
            // Size, frame size, date stamp, not printed, dial, degree, JPEG.
            SID.IMAGE_AUTO_UPLOAD_START -> reply(sid, 0, *int(untransferred.first().size), *int(FRAME),
                *bytes("20260101120000".toByteArray()), 0, 0, 0, 0x02)
            SID.IMAGE_AUTO_UPLOAD_DATA -> {
                val seq = ByteBuffer.wrap(p).int
                val photo = untransferred.first()
                val chunk = photo.copyOfRange(seq * FRAME, minOf(photo.size, (seq + 1) * FRAME))
                reply(sid, 0, *int(seq), *bytes(chunk))
            }
            SID.IMAGE_AUTO_UPLOAD_END -> reply(sid, 0)
            SID.IMAGE_AUTO_UPLOAD_COMPLETE -> {
                untransferred.removeFirst()
                completed += ByteBuffer.wrap(p).int
                reply(sid, 0)
            }
            else -> reply(sid, ResultCode.SID_NOT_SUPPORTED.value.toInt())
        }
    }

    private companion object {
        const val NAME = "instax-A1 BLE(0001)"
        const val DEVICE_ID = "FI041-SN0001"
        const val DB_INDEX = 7
        const val FRAME = 200
    }
}
