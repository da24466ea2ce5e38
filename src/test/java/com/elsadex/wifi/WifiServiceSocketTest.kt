/*
 * Runs the Wi-Fi service over a real loopback socket. The test holds the server end and plays the
 * camera, reading requests and writing answers by hand. Each test connects a fresh WifiService,
 * takes the accepted socket, and hands the service to the InstaxBo41WifiService singleton where a
 * task needs it. Results arrive on service threads, so they are collected through a blocking queue
 * or a latch and awaited for at most 5 seconds. The timeout test instead advances the main
 * looper's clock.
 */
package com.elsadex.wifi

import android.app.Application
import android.os.Looper
import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.WIFIConnectionError
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.models.InstaxWIFIClientInfo
import com.elsadex.wifi.service.WifiService
import com.elsadex.wifi.task.ManualImageDownloadTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The Wi-Fi service against a camera played by a ServerSocket on this machine (127.0.0.1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiServiceSocketTest {
    private lateinit var server: ServerSocket
    private var camera: Socket? = null

    /**
     * Keeps the service handed over on connect and opens a latch on disconnect; the other events
     * are ignored.
     */
    private class Link : WifiConnectionServiceListener {
        var service: WifiService? = null
        val disconnected = CountDownLatch(1)
        override fun connected(wifiService: WifiService) { service = wifiService }
        override fun disconnected() { disconnected.countDown() }
        override fun failedToConnect() {}
        override fun wifiIdleError() {}
        override fun enabled() {}
        override fun disabled() {}
    }

    @Before
    fun setUp() {
        // Port 0 picks a free port, and the backlog of 1 queues the service's connection until
        // accept takes it.
        server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    }

    @After
    fun tearDown() {
        // camera stays null if a test ends before accept.
        camera?.close()
        server.close()
    }

    private fun connect(link: Link): Socket {
        WifiService(link).connectToAndroidServer("127.0.0.1", server.localPort)
        // A 5 s read timeout makes a test fail instead of hanging when the service writes nothing.
        return server.accept().also { it.soTimeout = 5000; camera = it }
    }

    @Test
    fun disconnectGoesToTheCameraAndItsAnswerInTwoPiecesEndsTheTaskAndTheSocket() {
        val link = Link()
        val camera = connect(link)
        InstaxBo41WifiService.instance.setWifiDataService(link.service!!, InstaxWIFIClientInfo())
        val done = LinkedBlockingQueue<InstaxWifiServiceStatus>()
        InstaxBo41WifiService.instance.disconnectWifi(object : IInstaxServiceCallback {
            override fun onCompleted(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) {
                done.add(status)
            }
        })

        assertEquals(SID.WIFI_DISCONNECT, Request(CameraFrames.readRequest(camera.getInputStream())).serviceId)
        val answer = CameraFrames.answer(SID.WIFI_DISCONNECT)
        camera.getOutputStream().apply {
            // The answer is split after 6 bytes with a pause, so the service must join two reads
            // into one frame.
            write(answer, 0, 6)
            flush()
            Thread.sleep(100)
            write(answer, 6, answer.size - 6)
            flush()
        }

        assertEquals(InstaxWifiServiceStatus.OK, done.poll(5, TimeUnit.SECONDS))
        // End of stream: the service closed its side once the disconnect completed.
        assertEquals(-1, camera.getInputStream().read())
    }

    @Test
    fun silentCameraTimesTheTaskOut() {
        val link = Link()
        val camera = connect(link)
        InstaxBo41WifiService.instance.setWifiDataService(link.service!!, InstaxWIFIClientInfo())
        val done = LinkedBlockingQueue<InstaxWifiServiceStatus>()
        InstaxBo41WifiService.instance.loadTransferThumbnails(object :
            IInstaxManualImageDownloadCallback<ManualImageDownloadTask> {
            override fun onMediaReceivingStarted(totalImageCount: Int) {}
            override fun onMediaReceived(model: ManualImageDownloadTask.ManualTransferStatus) {}
            override fun onTaskStarted(task: ManualImageDownloadTask) {}
            override fun onProgress(percent: Int) {}
            override fun onProcessingErrorOccured() {}
            override fun onCompleted(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) {
                done.add(status)
            }
        }, skipConnect = true)
        assertEquals(SID.IMAGE_MANUAL_UPLOAD_COUNT, Request(CameraFrames.readRequest(camera.getInputStream())).serviceId)

        // No answer is written. Advancing the main looper by the default timeout fires the task's
        // timer, so the status is already queued and poll needs no wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InstaxWifiService.DEFAULT_TIMEOUT))

        assertEquals(InstaxWifiServiceStatus.OPERATION_TIMEOUT, done.poll())
        assertTrue(!InstaxBo41WifiService.instance.isLoading)
    }

    @Test
    fun answerShorterThanItsOwnHeaderSaysDropsTheConnection() {
        val link = Link()
        val camera = connect(link)
        val service = link.service!!
        service.setDataServiceCallback(object : IWIFIDataServiceCallback {
            override fun onDataServiceError(error: WIFIConnectionError) {}
            override fun onStartWrite() {}
            override fun onEndWrite() {}
            override fun onRead(byteArray: ByteArray) {}
        })
        service.sendRequest(Request(SID.WIFI_CONNECT).build())
        CameraFrames.readRequest(camera.getInputStream())

        // Eleven zero bytes follow a complete answer. The service must drop the link rather than
        // wait for more, as shown by the latch and the closed stream.
        camera.getOutputStream().write(CameraFrames.answer(SID.WIFI_CONNECT) + ByteArray(11))

        assertTrue(link.disconnected.await(5, TimeUnit.SECONDS))
        assertEquals(-1, camera.getInputStream().read())
    }

    @Test
    fun aRequestToACameraThatResetTheConnectionDropsIt() {
        val link = Link()
        val camera = connect(link)
        // A linger time of 0 makes close send a reset instead of a normal close.
        camera.setSoLinger(true, 0)
        camera.close()
        // Gives the reset time to reach the service's socket before the write.
        Thread.sleep(200)

        link.service!!.sendRequest(Request(SID.WIFI_CONNECT).build())

        // Writing to the reset connection must end in disconnected.
        assertTrue(link.disconnected.await(5, TimeUnit.SECONDS))
    }
}
