/*
 * Sends one QR information request to the device and reports the result to the task listener.
 * start resets status to OK and state to QR_NOTIFICATION, then doAction builds a
 * QrSettingInfoRequest from the position, colour, logo setting, URL counters and optional URL text
 * and passes it to listener.executeRequest. processResponse accepts only an OK reply whose service
 * id is QR_INFORMATION. Every other reply, a connection loss and a write timeout go through
 * errorOccured. That override also sets state to COMPLETED, so the doAction call at the end of
 * each path ends in listener.onTaskFinished(status, resultCode).
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.QrSettingInfoRequest
import com.elsadex.bluetooth.util.QRColor
import com.elsadex.bluetooth.util.QrLogoDisplaySettings
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

internal class SetQrInfoTask(
    private val qrxPosition: Int,
    private val qryPosition: Int,
    private val qrColor: Int,
    private val qrLogoDisplaySettings: QrLogoDisplaySettings,
    private val currentUrlNum: Int,
    private val totalUrlNum: Int,
    private val urlCharLength: String? = null,
    listener: ITaskListner,
    val callback: IInstaxServiceCallback
) : BaseTask(TaskType.SET_QR_INFO, listener) {

    /**
     * QR_NOTIFICATION means the request is still to be sent, and COMPLETED means the finish is
     * reported next.
     */
    private var state: QrNotificationCommand = QrNotificationCommand.QR_NOTIFICATION

    private fun doAction() {
        when (state) {
            QrNotificationCommand.QR_NOTIFICATION -> {
                setQrInformationRequest()
            }

            QrNotificationCommand.COMPLETED -> {
                listener.onTaskFinished(status, resultCode)
            }

            else -> {}
        }
    }

    private fun setQrInformationRequest() {
        // qrColor is stored as an Int and converted with QRColor.fromValue only here, at each
        // start. The other values pass through unchanged, and urlChar receives null when
        // urlCharLength is not given.
        val request = QrSettingInfoRequest(
            qrxPosition = qrxPosition,
            qryPosition = qryPosition,
            qrColor = QRColor.fromValue(qrColor),
            qrLogoDisplay = qrLogoDisplaySettings,
            currentUrlNum = currentUrlNum,
            totalUrlNum = totalUrlNum,
            urlChar = urlCharLength
        )

        listener.executeRequest(request)
    }

    /**
     * Changing state before delegating makes the caller's following doAction report the finish
     * rather than send the request again.
     */
    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        state = QrNotificationCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response: Response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            when (response.serviceId) {
                SID.QR_INFORMATION -> {
                    state = QrNotificationCommand.COMPLETED
                }

                else -> {
                    // The message text is built before this call runs, so it shows
                    // QR_NOTIFICATION, the state in which the unexpected reply arrived.
                    errorOccured(
                        InstaxServiceStatus.INVALID_RESPONSE,
                        null,
                        "Current state: $state received sid: ${response.serviceId}"
                    )
                }
            }
        } else {
            errorOccured(
                response.status,
                response.resultCode,
                response.errorReason
            )
        }

        doAction()
    }

    override fun start() {
        super.start()
        // Assigned after super.start, so the result reported at the finish is OK unless an error
        // path sets another status.
        status = InstaxServiceStatus.OK
        state = QrNotificationCommand.QR_NOTIFICATION
        doAction()
    }
}
