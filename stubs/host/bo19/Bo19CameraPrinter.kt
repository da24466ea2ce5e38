/*
 * Stand-in for the BO19 camera-printer (Bluetooth Classic, SPP), on the tests' host side. It is the
 * device's end of the RFCOMM socket that Robolectric's shadows hand the app (see ShadowBo19Link.kt):
 * it reads the app's frames and answers each request from the state it keeps, computed from what it
 * received: device, printer, battery, film and history info, the camera logs, the pictures it holds
 * for the app (URL upload), print, live view with capture and post view, and firmware transfer,
 * backup and update.
 */
package bo19

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.elsadex.bluetooth.util.Constants
import com.elsadex.bluetooth.util.SID
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.PipedOutputStream
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf

class Bo19CameraPrinter(val address: String = "00:19:19:00:00:01", val name: String = NAME) {

    /** A picture the camera holds until the app fetches it, with the sound and address it was taken with. */
    class Picture(val jpeg: ByteArray, val audio: ByteArray? = null, val uploadAddress: String? = null)

    val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).also {
        shadowOf(it).setName(name)
    }
    /** Switched off, it answers nothing and is not found by a scan. */
    @Volatile var switchedOn = true
    var fwProgramNumber = 0x0108
    val fwRevision get() = "%04X".format(fwProgramNumber)
    /** Battery level as the printer reports it: 0 empty to 3 full. */
    var batteryLevel = 3
    var film = 10
    var totalPrints = 0
    var totalShots = 0
    /** The scene before the lens: live-view frames and captures are taken of it. */
    var scene = BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).apply {
        for (y in 0 until height) for (x in 0 until width) setRGB(x, y, (x * 255 / width shl 16) or (y * 255 / height shl 8) or 0x60)
    }
    /** Pictures waiting for the app, oldest first. */
    val held: MutableList<Picture> = Collections.synchronizedList(mutableListOf())
    /** Each JPEG the printer put on film, in order. */
    val printed: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf())
    /** The service of every frame the app sent, in order. */
    val asked: MutableList<SID> = Collections.synchronizedList(mutableListOf())
    /** The firmware image last transferred, and whether the camera has been rewritten with it. */
    var firmware: ByteArray? = null
        private set
    var flash = 0
    var timer = 0

    // Counters of the sub-total log, in the order the app reads them (37 ints), cleared when read.
    private val subTotal = IntArray(37)
    // Date logs (shooting, film-cover release, print) as 4-byte dates, filter logs as 2-byte pairs.
    private val dateLogs = Array(3) { ByteArrayOutputStream() }
    private val filterLogs = Array(3) { ByteArrayOutputStream() }

    private var socket: BluetoothSocket? = null
    private val fromApp = ByteArrayOutputStream()
    private val answers = LinkedBlockingQueue<ByteArray>()
    private var writer: Thread? = null

    // Transfers under way: what the app sends (print image, firmware) and what the camera sends.
    private var incoming = ByteArrayOutputStream()
    private var incomingSize = 0
    private var toPrint: ByteArray? = null
    private var outgoing = ByteArray(0)
    private var upload: Picture? = null
    private var captured: ByteArray? = null
    private var liveFrame = ByteArray(0)
    private var liveSent = 0
    private var busyPolls = 0

    init {
        standIns[address] = this
    }

    /** The camera is paired with the phone (as if paired before the app started). */
    fun bond() {
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        adapter.setBondedDevices(BluetoothAdapter.getDefaultAdapter().bondedDevices + device)
    }

    /** The shutter is pressed on the camera itself: the picture is kept, sideways, for the app to fetch. */
    fun shoot(audio: ByteArray? = null, uploadAddress: String? = null): ByteArray = synchronized(this) {
        val jpeg = jpeg(sideways(scene))
        recordShot(false)
        held += Picture(jpeg, audio, uploadAddress)
        jpeg
    }

    val isLinked get() = socket?.isConnected == true

    /** Takes the device's end of an RFCOMM socket the app opened to it. */
    internal fun accept(socket: BluetoothSocket) = synchronized(this) {
        this.socket = socket
        fromApp.reset()
        answers.clear()
        shadowOf(socket).setOutputStream(object : PipedOutputStream() {
            override fun write(b: Int) = received(byteArrayOf(b.toByte()))
            override fun write(b: ByteArray, off: Int, len: Int) = received(b.copyOfRange(off, off + len))
            override fun flush() {}
            override fun close() {}
        })
        // Answers go out on a thread of the device's own. When the app closes the socket the thread
        // ends, and the app's reader finds the pipe broken, as a closed RFCOMM link reads.
        val feeder = shadowOf(socket).inputStreamFeeder
        writer = Thread({
            while (!socket.isConnected) Thread.sleep(10)
            while (socket.isConnected && this.socket === socket) {
                val answer = answers.poll(20, TimeUnit.MILLISECONDS) ?: continue
                feeder.write(answer)
                feeder.flush()
            }
        }, "bo19-link").apply { isDaemon = true; start() }
    }

    /** The camera restarts (after a firmware update) or goes out of range: the link drops. */
    fun dropLink() = synchronized(this) { socket = null }

    private fun received(bytes: ByteArray) = synchronized(this) {
        fromApp.write(bytes)
        while (true) {
            val buffered = fromApp.toByteArray()
            if (buffered.size < 4) return
            val length = ((buffered[2].toInt() and 0xFF) shl 8) or (buffered[3].toInt() and 0xFF)
            if (buffered.size < length) return
            fromApp.reset()
            fromApp.write(buffered, length, buffered.size - length)
            val mode = buffered[4].toInt() and 0xFF
            val type = buffered[5].toInt() and 0xFF
            val sid = SID.entries.firstOrNull { it.modeCode == mode && it.typeCode == type } ?: SID.UNKNOWN
            if (!switchedOn || socket == null) continue
            asked += sid
            answers += answer(sid, ByteBuffer.wrap(buffered, 6, length - 7).slice())
        }
    }

    private fun answer(sid: SID, p: ByteBuffer): ByteArray = when (sid) {
        // Print, live view, URL upload and camera log are supported; the info versions are those this
        // camera's app reads.
        SID.SUPPORT_FUNCTION_AND_VERSION_INFO -> reply(sid) { bytes(0x17, 0, 2, 0, 0, 0, 5, 0) }
        SID.DEVICE_INFO_SERVICE -> {
            val item = p.get().toInt()
            val text = listOf(Constants.manufacturerName, "FI019", "70${address.takeLast(2)}0019", "HW01", fwRevision,
                "SW01", "BT01", "OTA01").getOrNull(item)
            if (text == null) reply(sid, SID_NOT_SUPPORTED) else reply(sid) { bytes(item, text.length); write(text.toByteArray()) }
        }
        SID.SUPPORT_FUNCTION_INFO -> supportInfo(sid, p.get().toInt())
        SID.FW_PROGRAM_INFO -> reply(sid) { writeShort(fwProgramNumber) }
        SID.BT_FW_PROGRAM_INFO -> reply(sid) { writeShort(1) }

        SID.CAMERA_LOG_SUBTOTAL_START -> {
            outgoing = ByteBuffer.allocate(subTotal.size * 4).apply { subTotal.forEach { putInt(it) } }.array()
            reply(sid) { writeInt(outgoing.size); writeInt(LOG_FRAME); writeInt(1) }
        }
        SID.CAMERA_LOG_SUBTOTAL_DATA -> chunk(sid, p.int, LOG_FRAME, byteArrayOf())
        SID.CAMERA_LOG_SUBTOTAL_CLEAR -> { subTotal.fill(0); reply(sid) {} }
        SID.CAMERA_SETTINGS_GET -> {
            val kind = p.get().toInt()
            // Nobody has set a favourite on this camera: not experienced, and every favourite A00B00.
            reply(sid) { bytes(kind); write(ByteArray(8)) }
        }
        SID.CAMERA_LOG_DATE_START, SID.CAMERA_LOG_FILTER_START -> {
            val kind = p.get().toInt()
            val log = if (sid == SID.CAMERA_LOG_DATE_START) dateLogs[kind] else filterLogs[kind]
            outgoing = log.toByteArray()
            reply(sid) { bytes(kind); writeInt(outgoing.size); writeInt(LOG_FRAME); writeInt(outgoing.size / if (sid == SID.CAMERA_LOG_DATE_START) 4 else 2) }
        }
        SID.CAMERA_LOG_DATE_DATA, SID.CAMERA_LOG_FILTER_DATA -> {
            val kind = p.get().toInt()
            chunk(sid, p.int, LOG_FRAME, byteArrayOf(kind.toByte()))
        }
        SID.CAMERA_LOG_DATE_CLEAR, SID.CAMERA_LOG_FILTER_CLEAR -> {
            val kind = p.get().toInt()
            (if (sid == SID.CAMERA_LOG_DATE_CLEAR) dateLogs[kind] else filterLogs[kind]).reset()
            reply(sid) { bytes(kind) }
        }

        SID.URL_UPLOAD_INFO -> {
            val picture = held.firstOrNull()
            upload = picture
            val flags = if (picture == null) 0 else
                1 or (if (picture.audio != null) 2 else 0) or (if (picture.uploadAddress != null) 4 else 0)
            val fileName = "DSC%05d.JPG".format(totalShots).toByteArray().copyOf(20)
            reply(sid) { bytes(flags); write(fileName); writeInt(if (picture == null) -1 else held.indexOf(picture)) }
        }
        SID.URL_PICTURE_UPLOAD_START -> upload?.let {
            outgoing = it.jpeg
            reply(sid) { bytes(JPEG); writeInt(outgoing.size); writeInt(PICTURE_FRAME) }
        } ?: reply(sid, NO_DATA)
        SID.URL_AUDIO_UPLOAD_START -> upload?.audio?.let {
            outgoing = it
            reply(sid) { bytes(WAV); writeInt(outgoing.size); writeInt(PICTURE_FRAME) }
        } ?: reply(sid, NO_DATA)
        SID.URL_PICTURE_UPLOAD, SID.URL_AUDIO_UPLOAD, SID.POST_VIEW_UPLOAD -> chunk(sid, p.int, PICTURE_FRAME, byteArrayOf())
        SID.URL_PICTURE_UPLOAD_END, SID.URL_AUDIO_UPLOAD_END, SID.POST_VIEW_UPLOAD_END -> reply(sid) {}
        SID.URL_UPLOAD_ADDRESS -> upload?.uploadAddress?.let {
            reply(sid) { bytes(it.length); write(it.toByteArray()) }
        } ?: reply(sid, NO_DATA)
        SID.URL_UPLOAD_DATA_COMPLETE -> {
            // The picture has reached the phone: the camera lets it go.
            upload?.let { held.remove(it) }
            upload = null
            reply(sid) {}
        }

        SID.PRINT_IMAGE_DOWNLOAD_START, SID.FW_DOWNLOAD_START -> {
            if (sid == SID.PRINT_IMAGE_DOWNLOAD_START) p.position(4)
            incomingSize = p.int
            incoming = ByteArrayOutputStream()
            reply(sid) { writeInt(if (sid == SID.FW_DOWNLOAD_START) FIRMWARE_FRAME else PRINT_FRAME) }
        }
        SID.PRINT_IMAGE_DOWNLOAD_DATA, SID.FW_DOWNLOAD_DATA -> {
            val seq = p.int
            val data = ByteArray(p.remaining()).also { p.get(it) }
            incoming.write(data, 0, minOf(data.size, incomingSize - incoming.size()))
            reply(sid) { writeInt(seq) }
        }
        SID.PRINT_IMAGE_DOWNLOAD_END -> { toPrint = incoming.toByteArray(); reply(sid) {} }
        SID.PRINT_IMAGE_DOWNLOAD_CANCEL -> { incoming = ByteArrayOutputStream(); reply(sid) {} }
        SID.PRINT_IMAGE -> print(sid, toPrint, false).also { toPrint = null }
        SID.FW_DOWNLOAD_END -> { firmware = incoming.toByteArray(); reply(sid) {} }
        SID.FW_DATA_BACKUP -> { busyPolls = 1; reply(sid) { bytes(BACKUP_SECONDS) } }
        SID.FW_UPDATE_REQUEST -> if (firmware?.size != incomingSize) reply(sid, NO_UPDATE_DATA) else {
            // The camera rewrites itself with the image it received and restarts on the new program.
            fwProgramNumber += 1
            reply(sid) { writeShort(fwProgramNumber); bytes(UPDATE_SECONDS) }
        }
        SID.SHUT_DOWN -> { incoming = ByteArrayOutputStream(); firmware = null; reply(sid) {} }

        SID.LIVE_VIEW_START -> { liveFrame = ByteArray(0); reply(sid) {} }
        SID.LIVE_VIEW_RECEIVE -> {
            if (liveSent >= liveFrame.size) {
                liveFrame = jpeg(sideways(scale(scene, 4)))
                liveSent = 0
            }
            val part = liveFrame.copyOfRange(liveSent, minOf(liveFrame.size, liveSent + LIVE_FRAME))
            liveSent += part.size
            reply(sid) { bytes(if (liveSent >= liveFrame.size) 1 else 0, 0); writeShort(part.size); write(part) }
        }
        SID.LIVE_VIEW_STOP -> reply(sid) {}
        SID.CAMERA_SETTINGS -> { flash = p.get().toInt(); timer = p.get().toInt(); reply(sid) {} }
        SID.LIVE_VIEW_TAKE_PICTURE -> {
            captured = jpeg(scene)
            recordShot(true)
            reply(sid) {}
        }
        SID.POST_VIEW_UPLOAD_START -> captured?.let {
            outgoing = jpeg(sideways(ImageIO.read(it.inputStream())))
            reply(sid) { bytes(JPEG); writeInt(outgoing.size); writeInt(PICTURE_FRAME) }
        } ?: reply(sid, NO_DATA)
        SID.POST_VIEW_PRINT -> print(sid, captured, true)

        else -> reply(sid, SID_NOT_SUPPORTED)
    }

    private fun supportInfo(sid: SID, kind: Int): ByteArray = when (kind) {
        // Prints 600 x 800 JPEG up to 105,000 bytes, with the 3D LUT (rich) option.
        0 -> reply(sid) { bytes(0); writeShort(600); writeShort(800); bytes(JPEG, 0x08); writeInt(105_000) }
        1 -> reply(sid) { bytes(1, batteryLevel, batteryLevel * 33 + 1, 0, 0) }
        2 -> {
            val printing = busyPolls > 0
            if (printing) busyPolls--
            reply(sid) {
                bytes(2, (batteryLevel shl 4) or film, if (printing) 0x02 else 0, if (printing) 0x7F else 0, 0)
                writeInt(0)
            }
        }
        3 -> reply(sid) { bytes(3); writeInt(totalPrints); writeInt(totalPrints) }
        4 -> reply(sid) { bytes(4, 10, flash, 0, minOf(held.size, 127)); writeInt(0) }
        5 -> reply(sid) { bytes(5); writeInt(totalShots) }
        else -> reply(sid, SID_NOT_SUPPORTED)
    }

    private fun print(sid: SID, jpeg: ByteArray?, remote: Boolean): ByteArray = when {
        jpeg == null -> reply(sid, NO_DATA)
        film == 0 -> reply(sid, NO_FILM)
        else -> {
            printed += jpeg
            film--
            totalPrints++
            subTotal[5]++ // film ejected
            subTotal[6]++
            if (remote) subTotal[8]++
            dateLogs[1].write(now())
            dateLogs[2].write(now())
            busyPolls = 1
            reply(sid) { bytes(PRINT_SECONDS) }
        }
    }

    private fun recordShot(remote: Boolean) {
        totalShots++
        subTotal[0]++
        if (remote) subTotal[4]++
        dateLogs[0].write(now())
    }

    /** One frame of what the camera sends, by sequence number, after the header bytes given. */
    private fun chunk(sid: SID, seq: Int, frame: Int, head: ByteArray): ByteArray {
        val from = seq * frame
        if (seq < 0 || from > outgoing.size) return reply(sid, NO_DATA)
        return reply(sid) { write(head); writeInt(seq); write(outgoing.copyOfRange(from, minOf(outgoing.size, from + frame))) }
    }

    private fun now(): ByteArray = Calendar.getInstance().run {
        byteArrayOf((get(Calendar.YEAR) - 2000).toByte(), (get(Calendar.MONTH) + 1).toByte(),
            get(Calendar.DAY_OF_MONTH).toByte(), get(Calendar.HOUR_OF_DAY).toByte())
    }

    private fun DataOutputStream.bytes(vararg values: Int) = values.forEach { writeByte(it) }

    /** A frame to the app: signature, length, service, result code, payload and checksum. */
    private fun reply(sid: SID, result: Int = 0, body: DataOutputStream.() -> Unit = {}): ByteArray {
        val payload = ByteArrayOutputStream().also { DataOutputStream(it).apply(body).flush() }.toByteArray()
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            writeBytes("Ab")
            writeShort(8 + payload.size)
            bytes(sid.modeCode, sid.typeCode, result)
            write(payload)
            flush()
        }
        val sum = out.toByteArray().sum()
        out.write(0xFF - (sum and 0xFF))
        return out.toByteArray()
    }

    private fun jpeg(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()

    /**
     * As the sensor sees it: turned a quarter anticlockwise (the app turns live view and post view back,
     * and tags the pictures it fetches to be turned back).
     */
    private fun sideways(image: BufferedImage) = BufferedImage(image.height, image.width, BufferedImage.TYPE_INT_RGB).apply {
        for (x in 0 until image.width) for (y in 0 until image.height) setRGB(y, image.width - 1 - x, image.getRGB(x, y))
    }

    private fun scale(image: BufferedImage, by: Int) = BufferedImage(image.width / by, image.height / by, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().apply { drawImage(image, 0, 0, width, height, null); dispose() }
    }

    companion object {
        /** A name the app accepts for this camera. */
        const val NAME = "instax-3A1B(android)"
        private const val LOG_FRAME = 64
        private const val PICTURE_FRAME = 1_000
        private const val PRINT_FRAME = 900
        private const val FIRMWARE_FRAME = 16
        private const val LIVE_FRAME = 2_000
        private const val JPEG = 0x02
        private const val WAV = 0x01
        private const val PRINT_SECONDS = 2
        private const val BACKUP_SECONDS = 1
        private const val UPDATE_SECONDS = 1
        private const val SID_NOT_SUPPORTED = 0x80
        private const val NO_DATA = 0x82 // sequence error: nothing to send at this step
        private const val NO_FILM = 0xB1
        private const val NO_UPDATE_DATA = 0xA0

        internal val standIns: MutableMap<String, Bo19CameraPrinter> = Collections.synchronizedMap(mutableMapOf())

        /** The stand-in at this address, if it is on and in range. */
        internal fun at(address: String) = standIns[address]?.takeIf { it.switchedOn }
    }
}
