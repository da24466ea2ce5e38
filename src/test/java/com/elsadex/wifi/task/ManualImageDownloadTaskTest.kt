/*
 * Drives ManualImageDownloadTask without a socket. The test's Camera class is both the task
 * listener that receives each outgoing request and the download callback. Each test feeds
 * CameraFrames answers to processResponse one at a time and then checks the next request sent. The
 * task walks through connect (unless skipConnect is set), file count, file start, chunk requests
 * by index and file end. It reports each received file and finishes through onTaskFinished.
 */
package com.elsadex.wifi.task

import android.app.Application
import com.elsadex.wifi.CameraFrames
import com.elsadex.wifi.IInstaxManualImageDownloadCallback
import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.WifiResultCode
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The manual (thumbnail) download fed request by request as the camera answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManualImageDownloadTaskTest {

    /**
     * Requests are rebuilt to bytes and parsed again, so the test sees them as they would go on
     * the wire; finished stays null until the task ends.
     */
    private class Camera : ITaskListener, IInstaxManualImageDownloadCallback<ManualImageDownloadTask> {
        val requests = ArrayList<Request>()
        var finished: InstaxWifiServiceStatus? = null
        val received = ArrayList<ByteArray>()

        override fun executeRequest(request: Request) { requests.add(Request(request.build())) }
        override fun onTaskFinished(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) { finished = status }
        override fun onMediaReceived(model: ManualImageDownloadTask.ManualTransferStatus) {
            received.add(model.capturedImage.toByteArray())
        }
        override fun onMediaReceivingStarted(totalImageCount: Int) {}
        override fun onTaskStarted(task: ManualImageDownloadTask) {}
        override fun onProgress(percent: Int) {}
        override fun onProcessingErrorOccured() {}
        override fun onCompleted(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) {}

        /**
         * Service id and payload of the most recent request; both throw if no request was sent
         * yet.
         */
        val lastSid get() = requests.last().serviceId
        val lastPayload get() = requests.last().payload
    }

    /** picture size, frame size, 14-byte date stamp, status, schedule, video length */
    private fun startPayload(pictureSize: Int, frameSize: Int) =
        CameraFrames.ints(pictureSize, frameSize) + "20260101120000".toByteArray() + byteArrayOf(0, 0, 0)

    @Test
    fun downloadsEveryChunkOfEachFileThenFinishes() {
        val camera = Camera()
        val task = ManualImageDownloadTask(camera, camera)
        task.start()
        assertEquals(SID.WIFI_CONNECT, camera.lastSid)

        task.processResponse(CameraFrames.answer(SID.WIFI_CONNECT))
        assertEquals(SID.IMAGE_MANUAL_UPLOAD_COUNT, camera.lastSid)

        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_COUNT, payload = CameraFrames.ints(1)))
        assertEquals(SID.IMAGE_MANUAL_UPLOAD_START, camera.lastSid)

        // With a 6-byte file sent in 4-byte frames, chunk 0 is asked for first. Its answer brings
        // 4 bytes, so chunk 1 follows and brings the last 2.
        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_START, payload = startPayload(6, 4)))
        assertEquals(SID.IMAGE_MANUAL_UPLOAD, camera.lastSid)
        assertArrayEquals(CameraFrames.ints(0), camera.lastPayload)

        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD, payload = CameraFrames.ints(0) + byteArrayOf(1, 2, 3, 4)))
        assertEquals(SID.IMAGE_MANUAL_UPLOAD, camera.lastSid)
        assertArrayEquals(CameraFrames.ints(1), camera.lastPayload)

        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD, payload = CameraFrames.ints(1) + byteArrayOf(5, 6)))
        // 4 + 2 = 6 bytes have arrived, so the task asks to end the file instead of requesting
        // chunk 2.
        assertEquals(SID.IMAGE_MANUAL_UPLOAD_END, camera.lastSid)

        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_END))
        // The chunks are joined in order into the one received picture.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6), camera.received.single())
        assertEquals(InstaxWifiServiceStatus.OK, camera.finished)
    }

    @Test
    fun busyCameraIsAskedAgainAndAnEmptyCameraEndsWithError() {
        val camera = Camera()
        // skipConnect starts at the count request, with no connect first.
        val task = ManualImageDownloadTask(camera, camera, skipConnect = true)
        task.start()
        assertEquals(SID.IMAGE_MANUAL_UPLOAD_COUNT, camera.lastSid)

        // Result code 2, busy, repeats the count request instead of failing.
        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_COUNT, resultCode = 2))
        assertEquals(2, camera.requests.size)
        assertEquals(SID.IMAGE_MANUAL_UPLOAD_COUNT, camera.lastSid)

        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_COUNT, payload = CameraFrames.ints(0)))
        // A count of 0 ends the task with an error and sends nothing more.
        assertEquals(InstaxWifiServiceStatus.INSTAX_ERROR, camera.finished)
        assertEquals(2, camera.requests.size)
    }

    @Test
    fun cancelSendsCancelToTheCameraAndReportsCancelledOnItsAnswer() {
        val camera = Camera()
        val task = ManualImageDownloadTask(camera, camera, skipConnect = true)
        task.start()
        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_COUNT, payload = CameraFrames.ints(1)))
        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_START, payload = startPayload(6, 4)))

        // The cancel shows at the next chunk's answer, which is met with a cancel request rather
        // than chunk 1. The task stays unfinished until the camera answers the cancel.
        task.cancel()
        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD, payload = CameraFrames.ints(0) + byteArrayOf(1, 2, 3, 4)))
        assertEquals(SID.IMAGE_MANUAL_UPLOAD_CANCEL, camera.lastSid)
        assertEquals(null, camera.finished)

        task.processResponse(CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_CANCEL))
        assertEquals(InstaxWifiServiceStatus.CANCELLED, camera.finished)
    }
}
