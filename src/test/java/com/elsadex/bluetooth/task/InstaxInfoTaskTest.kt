/*
 * Runs InstaxInfoTask from start() against a listener that builds each camera reply on the spot,
 * then checks the order of the requested service ids and the fields of the InstaxInfo it delivers.
 * Each reply is fed back through processResponse from inside executeRequest, so the whole chain of
 * requests ends within start() on the test thread, and the assertions can follow it at once.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera.Companion.reply
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The device identification run (InstaxInfoTask) against a camera that answers every request. */
class InstaxInfoTaskTest {

    /**
     * Indexed by the device-info item the task asks for: the test expects the model number at
     * index 1, the serial number at 2 and the OTA version at 7. An item outside 0..7 throws here
     * and fails the test.
     */
    private val deviceInfo = listOf("maker", "FI041", "SN0001", "HW1", "FW2", "SW3", "BT4", "OTA5")

    /** Answers by the service id of the packet it receives, echoing the item asked for. */
    private inner class FakeCamera : ITaskListner {
        // Must be set before start(), because the first request reaches executeRequest straight
        // away.
        lateinit var task: InstaxInfoTask
        val asked = mutableListOf<SID>()
        var finished: InstaxServiceStatus? = null

        override fun requestMtu() {}

        override fun executeRequest(request: Request) {
            // Parsing the built bytes checks what the packet really encodes, not the Request
            // object the task holds.
            val packet = Request(request.build())
            asked += packet.serviceId
            val answer = when (packet.serviceId) {
                SID.SUPPORT_FUNCTION_AND_VERSION_INFO -> reply(packet.serviceId, 0, 0x1F, 1, 1, 1, 1, 1, 1, 1)
                SID.DEVICE_INFO_SERVICE -> {
                    val item = packet.payload!![0].toInt()
                    val text = deviceInfo[item].toByteArray()
                    // The reply carries the item number, then the text length, then the text
                    // bytes.
                    reply(packet.serviceId, 0, item, text.size, *text.map { it.toInt() }.toIntArray())
                }
                // Image support: width 800, height 600, picture type, options, JPEG size 105000.
                SID.SUPPORT_FUNCTION_INFO -> reply(packet.serviceId, 0, 0x00, 0x03, 0x20, 0x02, 0x58, 0x02, 0x08, 0x00, 0x01, 0x9A, 0x28)
                // Read as one big-endian number, 0x01 then 0x02 gives 0x0102 = 258, the
                // fwProgramNumber asserted below.
                SID.FW_PROGRAM_INFO -> reply(packet.serviceId, 0, 0x01, 0x02)
                // Camera parameter: kind 28, then dt0 = 1 (auto transfer on).
                SID.PARAMETER_RW -> reply(packet.serviceId, 0, 28, 1, 0, 0, 0)
                else -> reply(packet.serviceId, ResultCode.SID_NOT_SUPPORTED.value)
            }
            task.processResponse(answer)
        }

        override fun onTaskFinished(status: InstaxServiceStatus, instaxError: ResultCode?) {
            finished = status
        }
    }

    @Test
    fun cameraIsIdentifiedStepByStepAndItsAutoTransferSettingRead() {
        val camera = FakeCamera()
        var info: InstaxInfo? = null
        camera.task = InstaxInfoTask(camera, object : IInstaxServiceObjectCallback<InstaxInfo, InstaxInfoTask> {
            override fun onTaskStarted(task: InstaxInfoTask) {}
            override fun onObjectReceived(model: InstaxInfo) { info = model }
            override fun onProcessingErrorOccured() {}
            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {}
        })

        camera.task.start()

        assertEquals(InstaxServiceStatus.OK, camera.finished)
        // One function/version request, then eight device-info requests, then image support,
        // firmware program and parameter. Any extra, missing or reordered request fails here.
        assertEquals(
            listOf(SID.SUPPORT_FUNCTION_AND_VERSION_INFO) + List(8) { SID.DEVICE_INFO_SERVICE } +
                listOf(SID.SUPPORT_FUNCTION_INFO, SID.FW_PROGRAM_INFO, SID.PARAMETER_RW),
            camera.asked
        )
        with(info!!) {
            assertEquals("FI041", modelNumber)
            assertEquals("SN0001", serialNumber)
            assertEquals("OTA5", btOtaFwVersion)
            assertEquals(800, supportImgSizeWidth)
            assertEquals(258, fwProgramNumber)
            assertTrue(isPrintFunctionAvailable && autoTransferEnabled)
        }
    }
}
