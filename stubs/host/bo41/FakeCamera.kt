package com.elsadex.instaxbo19.evocinema.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.Constants
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.ShootingMode
import com.elsadex.bluetooth.util.TransferType
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Collections
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the BO41 camera's Bluetooth end (BLE over Robolectric's GATT shadows): answers every
 * packet the app writes from the state it keeps, as the camera does. Its Wi-Fi end is [WifiCamera].
 */
class FakeCamera(private val device: BluetoothDevice, private val runUntil: (done: () -> Boolean) -> Unit) {
    /** The step the app was in for each packet, repeats folded, with AUTO_CONNECT per link. */
    val steps: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val untransferred: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf())
    val completed: MutableList<Int> = Collections.synchronizedList(mutableListOf())
    /** Every picture the camera holds, listed for selective transfer. */
    val pictures: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf())
    /** Films left in the pack: each print takes one. */
    var films = 10
    /** Battery level, 0 (empty) to 3 (full). */
    var battery = 3
    /** Each image the app sent, as it was printed. */
    val printed: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf())
    /** A print with its QR: the QR information the app sent for it (as sent) and the upload address the camera gave it. */
    class QrPrint(val information: ByteArray, val address: String)
    /** Each print that carried a QR, in order. */
    val qrPrints: MutableList<QrPrint> = Collections.synchronizedList(mutableListOf())
    /** The QR information sent for the next print, until that print takes it. */
    private var qrInformation: ByteArray? = null
    /** The firmware image the app sent, once its download ended. */
    var firmware = ByteArray(0)
    /** The program number the camera runs; an applied update moves it on. */
    var programNumber = 0x0102
    /** Records of the activity log, 40 bytes each (one a dial). */
    val activityRecords: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf())
    /** The flash and timer the app set, and the auto-transfer parameter. */
    var flash = FlashOption.ON
    var timer = 0
    var autoTransfer = true
    /** The shooting mode the app set, still by default. */
    var shootingMode = ShootingMode.STILL.value

    private val incoming = ByteArrayOutputStream()
    private var download = ByteArrayOutputStream()
    /** Status polls the print (or the firmware backup) under way lasts yet. */
    private var busyPolls = 0
    /** Every packet the app wrote, as written. */
    val packets: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf())
    /** The JPEG the camera streams as each live-view frame. */
    var liveViewFrame = ByteArray(0)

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
    /** The maker name the camera reports; the log task refuses any but the maker's own. */
    var maker = Constants.manufacturerName

    /** Whether a link to the app is open. */
    val isLinked get() = gatt != null

    /** Switched off, it answers nothing: the app's services outlive a test and would keep polling it. */
    var switchedOff = false
    /** The firmware version the camera reports. */
    var firmwareVersion = "0101"
    private val deviceInfo get() = listOf(maker, "FI041", "SN0001", "HW1", firmwareVersion, "SW3", "BT4", "OTA5")

    private fun step(name: String) = synchronized(steps) {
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
            // The app closed the link: the camera answers on it no more.
            override fun onConnectionStateChange(g: BluetoothGatt?, status: Int, newState: Int) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Once per link: the shadow calls back again on each disconnect() until it returns.
                    if (gatt !== link) return
                    gatt = null
                }
                app.onConnectionStateChange(g, status, newState)
            }
            override fun onCharacteristicWrite(g: BluetoothGatt?, c: BluetoothGattCharacteristic?, status: Int) {
                // Read before the app hears the write is done: it then writes its next piece.
                receive(link, c!!.value)
                app.onCharacteristicWrite(g, c, status)
            }
        })
        shadowGatt.addDiscoverableService(printerService)
        gatt = link
        shadowGatt.notifyConnection(device.address)
    }

    /** The camera goes out of range: the stack reports status 19 (terminated by peer). */
    fun dropLink() {
        val link = gatt!!
        gatt = null
        app.onConnectionStateChange(link, 19, BluetoothProfile.STATE_DISCONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app writes a long packet in pieces of the link's MTU: the header's length tells where it ends. */
    private fun receive(link: BluetoothGatt, piece: ByteArray) {
        incoming.write(piece)
        val bytes = incoming.toByteArray()
        val length = (bytes[2].toInt() and 0xFF shl 8) or (bytes[3].toInt() and 0xFF)
        if (bytes.size < length) return
        incoming.reset()
        answer(link, bytes)
    }

    private fun answer(link: BluetoothGatt, packet: ByteArray) {
        if (switchedOff) return
        step(InstaxBo41Service.instance.currentTask?.taskType?.name ?: "?")
        packets += packet
        val request = Request(packet)
        val answer = replyTo(request.serviceId, request.payload ?: ByteArray(0))
        // Live-view frames come at the camera's frame rate (the app asks for the next at once), and
        // each frame of a photo takes its time on the air.
        val delayMs = when (request.serviceId) {
            SID.LIVE_VIEW_RECEIVE -> 100L
            SID.IMAGE_AUTO_UPLOAD_DATA -> 50L
            else -> 0L
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (gatt === link) {
                rx.value = answer
                app.onCharacteristicChanged(link, rx)
            }
        }, delayMs)
    }

    private fun int(v: Int) = intArrayOf(v ushr 24 and 0xFF, v ushr 16 and 0xFF, v ushr 8 and 0xFF, v and 0xFF)

    private fun bytes(b: ByteArray) = b.map { it.toInt() and 0xFF }.toIntArray()

    private fun replyTo(sid: SID, p: ByteArray): ByteArray = when (sid) {
        SID.TERMINAL_INFORMATION -> reply(sid, 0)
        // Function bits, then the seven info versions, none newer than the app reads.
        SID.SUPPORT_FUNCTION_AND_VERSION_INFO -> reply(sid, 0, 0x1F, 0, 1, 0, 0, 0, 1, 0)
        SID.DEVICE_INFO_SERVICE -> {
            val text = deviceInfo[p[0].toInt()].toByteArray()
            reply(sid, 0, p[0].toInt(), text.size, *bytes(text))
        }
        SID.SUPPORT_FUNCTION_INFO -> when (p[0].toInt()) {
            0 -> reply(sid, 0, 0x00, 0x03, 0x20, 0x02, 0x58, 0x02, 0x08, 0x00, 0x01, 0x9A, 0x28)
            3 -> reply(sid, 0, 0x03, *int(12), *int(10))
            // Camera status: battery, capacity, untransferred count, charger, error, status, QR
            // prints, transfer size, link state, Wi-Fi request, films.
            1 -> reply(sid, 0, 0x01, battery, 80, 0, 0)
            // Printer: films (low nibble) and battery (bits 4 to 6); busy (bit 1) and processing
            // while a print or a firmware backup runs.
            2 -> {
                val busy = busyPolls > 0
                if (busy) busyPolls--
                reply(sid, 0, 0x02, films or (battery shl 4), if (busy) 0x02 else 0, if (busy) 0x7F else 0, 0, *int(0))
            }
            4 -> reply(sid, 0, 0x04, battery, 80, untransferred.size, 0, *int(0), 0, 0,
                *int(untransferred.sumOf { it.size }), 0, 0, films)
            else -> reply(sid, 0, 0x05, *int(300))
        }
        SID.FW_PROGRAM_INFO -> reply(sid, 0, programNumber shr 8, programNumber and 0xFF)
        // Kind 0x1C is auto transfer: mode 2 sets it, any other reads it.
        SID.PARAMETER_RW -> {
            if (p[1].toInt() == 2) autoTransfer = p[2].toInt() == 1
            reply(sid, 0, p[0].toInt(), if (autoTransfer) 1 else 0, 0, 0, 0)
        }
        // Print: the image comes in frames, then the print starts and runs for a few status polls.
        SID.PRINT_IMAGE_DOWNLOAD_START, SID.FW_DOWNLOAD_START -> {
            download = ByteArrayOutputStream()
            reply(sid, 0, *int(PRINT_FRAME))
        }
        SID.PRINT_IMAGE_DOWNLOAD_DATA, SID.FW_DOWNLOAD_DATA -> {
            download.write(p, 4, p.size - 4)
            reply(sid, 0, *bytes(p.copyOf(4)))
        }
        SID.PRINT_IMAGE_DOWNLOAD_END -> reply(sid, 0)
        SID.PRINT_IMAGE -> if (films == 0) reply(sid, ResultCode.CAMERA_NO_PAPER_ERROR.value.toInt()) else {
            printed += download.toByteArray()
            // A QR print gets the address its video will be uploaded to: the camera's serial and the print's number.
            qrInformation?.let { qrPrints += QrPrint(it, "https://qr.example/v/${deviceInfo[2]}-${printed.size}") }
            qrInformation = null
            films--
            busyPolls = 3
            reply(sid, 0, 3)
        }
        // Firmware: data as for a print; the backup runs for a few status polls, then the update
        // starts the new program.
        SID.FW_DOWNLOAD_END -> {
            firmware = download.toByteArray()
            reply(sid, 0)
        }
        SID.FW_DATA_BACKUP -> {
            busyPolls = 2
            reply(sid, 0, 1)
        }
        SID.FW_UPDATE_REQUEST -> {
            if (firmware.isNotEmpty()) programNumber++
            reply(sid, 0, programNumber shr 8, programNumber and 0xFF, 1)
        }
        // Activity log: its size, frame size and 0 when records are held (1 when none), then the
        // frame asked for, one 40-byte record each; clearing empties them.
        SID.GET_ACTIVITY_INFO -> {
            val size = activityRecords.size * 40
            reply(sid, 0, *int(size), *int(40), *int(if (size == 0) 1 else 0))
        }
        SID.GET_ACTIVITY_DATA -> reply(sid, 0, *bytes(p.copyOf(4)), *bytes(activityRecords[ByteBuffer.wrap(p).int]))
        SID.SET_ACTIVITY_DATA_DEFAULT -> {
            activityRecords.clear()
            reply(sid, 0)
        }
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
            untransferred.removeAt(0)
            completed += ByteBuffer.wrap(p).int
            reply(sid, 0)
        }
        // The access point's name and pass phrase; "<pass phrase>;<address>" for an "Android" name.
        SID.WIFI_STARTUP, SID.WIFI_SHUTDOWN -> reply(sid, 0)
        SID.WIFI_INFO -> {
            val text = (if (p[0].toInt() == 0) "Android_cam" else "secret;127.0.0.1").toByteArray()
            reply(sid, 0, p[0].toInt(), 0, text.size, *bytes(text))
        }
        // Live view: still mode, the shooting parameters (flash on), then each frame whole.
        SID.LIVE_VIEW_SHOOTING_MODE -> {
            if (p.isNotEmpty() && p[0].toInt() == 2) shootingMode = p[1].toInt()
            reply(sid, 0, shootingMode)
        }
        SID.CURRENT_SHOOTING_PARAMETER -> reply(sid, 0, 0, flash.value.toInt(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        SID.CAMERA_SETTINGS -> {
            flash = FlashOption.parse(p[0])
            timer = p[1].toInt()
            reply(sid, 0)
        }
        // The shutter takes what the lens sees (the live-view frame): a new picture, waiting for transfer.
        SID.LIVE_VIEW_TAKE_PICTURE -> {
            pictures += liveViewFrame
            untransferred += liveViewFrame
            reply(sid, 0)
        }
        SID.LIVE_VIEW_RECEIVE -> reply(sid, 0, TransferType.FrameEnd.value.toInt(), 0,
            liveViewFrame.size ushr 8, liveViewFrame.size and 0xFF, *bytes(liveViewFrame))
        SID.LIVE_VIEW_START, SID.LIVE_VIEW_STOP -> reply(sid, 0)
        SID.QR_INFORMATION -> {
            qrInformation = p
            reply(sid, 0)
        }
        // The last QR print's address: URL 1 of 1, its length, its text.
        SID.URL_UPLOAD -> qrPrints.lastOrNull()?.address?.toByteArray()?.let { reply(sid, 0, 1, 1, it.size, *bytes(it)) }
            ?: reply(sid, ResultCode.SEQUENCE_ERROR.value.toInt())
        else -> reply(sid, ResultCode.SID_NOT_SUPPORTED.value.toInt())
    }

    companion object {
        const val NAME = "instax-CN-A1 BLE(0001)"
        const val DEVICE_ID = "FI041-SN0001"
        const val DB_INDEX = 7
        const val FRAME = 200
        const val PRINT_FRAME = 900

        /** A device reply: "Ab", length, mode, type, result code, payload, checksum. */
        fun reply(sid: SID, result: Int, vararg payload: Int): ByteArray {
            val length = 8 + payload.size
            val body = listOf(0x41, 0x62, length shr 8, length and 0xFF, sid.modeCode and 0xFF, sid.typeCode and 0xFF, result) + payload.toList()
            val checksum = 0xFF - (body.sum() and 0xFF)
            return (body + checksum).map { it.toByte() }.toByteArray()
        }
    }
}
