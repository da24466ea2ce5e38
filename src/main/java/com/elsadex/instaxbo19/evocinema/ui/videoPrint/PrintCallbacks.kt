package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.util.TemplateColor

/**
 * Steps of a print from the video print screen: the capture starts, then it yields the image
 * bytes or fails.
 */
interface PrintCallbacks {
    fun printStart()
    fun printSuccess(data: ByteArray?)
    fun printFailure()
}

/**
 * How the capture is sent to the camera. FAST_MODE sends it as it is (the camera prints a QR code
 * itself); the 3D LUT rendering follows the app setting in the print service.
 */
enum class QualityMode {
    FAST_MODE
}

/**
 * Sends the captured image to the camera and prints it. The progress, result and review steps are
 * those of [PrintProgressCallBacks]; [onSendStarted] gets the send task so the caller can cancel it.
 * With a QR content the camera prints the QR at its position and colour and gives its URL back.
 * Nothing is sent when there are no bytes.
 */
internal fun printImage(
    data: ByteArray?,
    qualityMode: QualityMode,
    activity: ECVideoPrintActivity,
    qrData: Content?,
    onSendStarted: (SendPrintImageTask) -> Unit
) {
    val bytes = data ?: return
    val progressCallbacks = PrintProgressCallBacks(activity, qrData)
    ECBluetoothServiceClass.shared.takeQrPrint(
        qrxPosition = qrData?.position?.c?.x?.toInt() ?: 0,
        qryPosition = qrData?.position?.c?.y?.toInt() ?: 0,
        qrColor = TemplateColor.getQrColorForPrinter(qrData?.bg_color),
        byteData = bytes,
        printCallBacks = object : ECBluetoothServiceClass.VideoPrintInfoProgressCallback by progressCallbacks {
            override fun onSendImageStarted(task: SendPrintImageTask) {
                onSendStarted(task)
                progressCallbacks.onSendImageStarted(task)
            }
        },
        isQrPrint = qrData != null
    )
}
