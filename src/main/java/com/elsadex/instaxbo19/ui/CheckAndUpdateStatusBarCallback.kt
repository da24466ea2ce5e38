/*
 * Handles the result of a printer-info request. The started task and any received printer info are
 * written into shared Ref cells, so the caller sees them too. On completion, an OK status
 * refreshes the status bar from the stored info, and any other status goes to the connection-loss
 * check. The completion callback runs after either branch.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.task.PrinterInfoTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import kotlin.jvm.internal.Ref

internal class CheckAndUpdateStatusBarCallback(
    private val printerInfoTask: Ref.ObjectRef<PrinterInfoTask?>,
    private val activity: MainActivity,
    private val printerInfo: Ref.ObjectRef<InstaxPrinterInfo?>,
    private val completion: () -> Unit,
) : IInstaxServiceObjectCallback<InstaxPrinterInfo, PrinterInfoTask> {
    override fun onProcessingErrorOccured() {
        activity.runOnUiThread { handleProcessingError(activity, printerInfoTask) }
    }

    override fun onTaskStarted(task: PrinterInfoTask) {
        this.printerInfoTask.element = task
    }

    override fun onObjectReceived(model: InstaxPrinterInfo) {
        // onCompleted passes whatever this cell holds, so it can be null if no object arrived
        // before completion.
        this.printerInfo.element = model
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        BTLog.i("MainActivity, getPrinterInfo completed: $status, $instaxError")
        if (status == InstaxServiceStatus.OK) {
            this.activity.updateStatusBar(printerInfo.element)
        } else {
            activity.checkAndUpdateConnectionLose(status)
        }
        completion()
    }

    companion object {
        fun handleProcessingError(activity: MainActivity, printerInfoTask: Ref.ObjectRef<PrinterInfoTask?>) {
            // The restart action gets the Ref cell, not its current value, so it sees a task
            // stored later by onTaskStarted.
            activity.handleProcessingError(PrinterInfoRestartAction(printerInfoTask))
        }
    }
}
