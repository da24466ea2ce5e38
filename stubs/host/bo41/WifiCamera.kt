package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera.Companion.DB_INDEX
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera.Companion.FRAME
import com.elsadex.wifi.CameraFrames
import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.DataInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.util.Collections

/**
 * Stand-in for the BO41 camera's Wi-Fi end: the socket server the camera opens on its access point
 * (here on 127.0.0.1), answering each request from the state of the [camera] it belongs to. The app
 * dials port 55740; [port] 0 takes a free one for callers that dial it themselves.
 */
class WifiCamera(private val camera: FakeCamera, port: Int = 55740) {
    /** The service of each request, in order. */
    val asked: MutableList<SID> = Collections.synchronizedList(mutableListOf())
    /** Every request, as written. */
    val requests: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf())
    /** Services answered once with "camera busy" (result code 2), as the camera does while occupied. */
    val busyOnce: MutableSet<SID> = Collections.synchronizedSet(mutableSetOf())
    val server = ServerSocket().apply {
        reuseAddress = true
        bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
    }
    private val thread = Thread {
        runCatching {
            while (true) server.accept().use { socket ->
                runCatching {
                    while (true) {
                        val packet = CameraFrames.readRequest(socket.getInputStream())
                        val request = Request(packet)
                        requests += packet
                        asked += request.serviceId
                        socket.getOutputStream().write(if (busyOnce.remove(request.serviceId)) CameraFrames.answer(request.serviceId, resultCode = 2)
                            else answer(request.serviceId, request.payload ?: ByteArray(0)))
                    }
                }
            }
        }
    }.apply { isDaemon = true; start() }

    fun close() = server.close()

    private fun answer(sid: SID, p: ByteArray): ByteArray = when (sid) {
        SID.SUPPORT_FUNCTION_INFO -> CameraFrames.answer(sid, payload = byteArrayOf(4, 3, 80, camera.untransferred.size.toByte(), 0) +
            CameraFrames.ints(0) + byteArrayOf(0, 0) + CameraFrames.ints(0) + byteArrayOf(0, 0, camera.films.toByte()))
        SID.IMAGE_AUTO_UPLOAD_INFO -> CameraFrames.answer(sid, payload = CameraFrames.ints(DB_INDEX) + byteArrayOf(1))
        SID.IMAGE_AUTO_UPLOAD_START -> CameraFrames.answer(sid, payload = CameraFrames.ints(camera.untransferred[0].size, FRAME) +
            "20260101120000".toByteArray() + byteArrayOf(0, 0, 0, 2))
        SID.IMAGE_AUTO_UPLOAD_DATA -> {
            val seq = ByteBuffer.wrap(p).int
            val photo = camera.untransferred[0]
            CameraFrames.answer(sid, payload = CameraFrames.ints(seq) +
                photo.copyOfRange(seq * FRAME, minOf(photo.size, (seq + 1) * FRAME)))
        }
        SID.IMAGE_AUTO_UPLOAD_COMPLETE -> {
            camera.untransferred.removeAt(0)
            camera.completed += ByteBuffer.wrap(p).int
            CameraFrames.answer(sid)
        }
        // Selective transfer: the pictures the camera holds, each listed from its index.
        SID.IMAGE_MANUAL_UPLOAD_COUNT -> CameraFrames.answer(sid, payload = CameraFrames.ints(camera.pictures.size))
        SID.IMAGE_MANUAL_UPLOAD_START -> {
            listing = camera.pictures[ByteBuffer.wrap(p, 2, 4).int]
            CameraFrames.answer(sid, payload = CameraFrames.ints(listing.size, FRAME) +
                "20260101120000".toByteArray() + byteArrayOf(0, 0, 0))
        }
        SID.IMAGE_MANUAL_UPLOAD -> {
            val seq = ByteBuffer.wrap(p).int
            CameraFrames.answer(sid, payload = CameraFrames.ints(seq) +
                listing.copyOfRange(seq * FRAME, minOf(listing.size, (seq + 1) * FRAME)))
        }
        // The chosen pictures wait for transfer, which then runs as an auto transfer.
        SID.SET_UPLOAD_PICTURE -> {
            val indexes = DataInputStream(p.inputStream(2, p.size - 2)).run { List(p[1].toInt()) { readInt() } }
            indexes.forEach { camera.untransferred += camera.pictures[it] }
            CameraFrames.answer(sid)
        }
        else -> CameraFrames.answer(sid)
    }

    private var listing = ByteArray(0)
}
