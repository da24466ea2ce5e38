/*
 * Starts image printing once a prior check passes: a SendPrintImageTask is built from the image
 * bytes, print option and the service's device and client info, stored as the current task and
 * executed with the progress callback.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.PrintOption

/**
 * On this lambda call, the print image task is created and executed with callback method.
 */
class PrintImageLambda(val service: InstaxService, val progressCallback : IInstaxServiceProgressCallback<SendPrintImageTask>, val imageData : ByteArray, val printOption: PrintOption): (Boolean, InstaxServiceStatus?) -> Unit {

    override fun invoke(isCheckPassed: Boolean, status: InstaxServiceStatus?) {
        if(isCheckPassed) {
            if(service.instaxInfo == null) {
                progressCallback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
            } else {
                // instaxInfo is already known to be set here, so this throws only when
                // instaxClientInfo is missing.
                if(service.instaxInfo == null || service.instaxClientInfo == null)
                    throw NullPointerException()

                service.currentTask = SendPrintImageTask(imageData, printOption, service.instaxInfo!!, service.instaxClientInfo!!, progressCallback, service)
                service.executeTask(progressCallback)
            }
        } else {
            // A null status falls back to INSTAX_ERROR.
            progressCallback.onCompleted(status ?: InstaxServiceStatus.INSTAX_ERROR, null)
        }
    }
}
