package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera.Companion.reply
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.models.InstaxCameraInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * CameraInfoTask's steps (camera status, then camera history) driven by a listener that answers
 * each request as the camera would.
 */
class CameraInfoTaskTest {

    /** Answers each SUPPORT_FUNCTION_INFO request from [answers], keyed by the requested info type. */
    private class FakeCamera(val answers: Map<Int, ByteArray?>) : ITaskListner {
        lateinit var task: BaseTask
        val sent = mutableListOf<Int>()
        var finished: Pair<InstaxServiceStatus, ResultCode?>? = null

        override fun requestMtu() {}

        override fun executeRequest(request: Request) {
            // The camera reads the packet as sent: the first payload byte names the info type.
            val type = Request(request.build()).payload!![0].toInt()
            sent += type
            val answer = answers[type]
            if (answer == null) task.onWriteTimeOut() else task.processResponse(answer)
        }

        override fun onTaskFinished(status: InstaxServiceStatus, instaxError: ResultCode?) {
            finished = status to instaxError
        }
    }

    private class Received : IInstaxServiceObjectCallback<InstaxCameraInfo, CameraInfoTask> {
        var info: InstaxCameraInfo? = null
        override fun onTaskStarted(task: CameraInfoTask) {}
        override fun onObjectReceived(model: InstaxCameraInfo) { info = model }
        override fun onProcessingErrorOccured() {}
        override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {}
    }

    private fun run(answers: Map<Int, ByteArray?>): Triple<FakeCamera, Received, CameraInfoTask> {
        val camera = FakeCamera(answers)
        val received = Received()
        val task = CameraInfoTask(InstaxInfo(), camera, received)
        camera.task = task
        task.start()
        return Triple(camera, received, task)
    }

    // Camera function info: type 4, max frame, flash (1 = ON), image quality, uploads, error bits.
    private val cameraStatus = reply(SID.SUPPORT_FUNCTION_INFO, 0x00, 0x04, 0x0A, 0x01, 0x00, 0x03, 0, 0, 0, 0)
    // Camera history info: type 5, total shots 300.
    private val cameraHistory = reply(SID.SUPPORT_FUNCTION_INFO, 0x00, 0x05, 0x00, 0x00, 0x01, 0x2C)

    @Test
    fun statusThenHistoryAreMergedIntoOneCameraInfo() {
        val (camera, received, _) = run(mapOf(0x04 to cameraStatus, 0x05 to cameraHistory))

        assertEquals(listOf(0x04, 0x05), camera.sent)
        assertEquals(InstaxServiceStatus.OK to null, camera.finished)
        assertEquals(FlashOption.ON, received.info!!.flashData)
        assertEquals(3, received.info!!.uploadNum)
        assertEquals(300, received.info!!.totalShootNum)
    }

    @Test
    fun failuresEndTheTaskWithoutAnObject() {
        // The camera reports an error for the status step: no history request follows.
        run(mapOf(0x04 to reply(SID.SUPPORT_FUNCTION_INFO, 0x82, 0x04))).let { (camera, received, _) ->
            assertEquals(listOf(0x04), camera.sent)
            assertEquals(InstaxServiceStatus.INSTAX_ERROR to null, camera.finished)
            assertNull(received.info)
        }
        // A reply for another service is not taken as the answer.
        run(mapOf(0x04 to reply(SID.AXIS_ACTION_SETTINGS, 0x00))).let { (camera, received, _) ->
            assertEquals(InstaxServiceStatus.INVALID_RESPONSE to null, camera.finished)
            assertNull(received.info)
        }
        // No answer to the history request.
        run(mapOf(0x04 to cameraStatus, 0x05 to null)).let { (camera, received, _) ->
            assertEquals(listOf(0x04, 0x05), camera.sent)
            assertEquals(InstaxServiceStatus.OPERATION_TIMEOUT to null, camera.finished)
            assertNull(received.info)
        }
    }
}
