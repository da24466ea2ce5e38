/*
 * Handles the result of a prior check: if it passed and device info is loaded, an ActivityTask
 * built from enabled becomes the service's current task and is executed, otherwise the callback
 * completes with a status and no result code.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.task.ActivityTask

/**
 * On this lambda call, the activity task is created and executed with callback method.
 */
class ActivityLogLambda(val service: InstaxBo41Service, val callback: IInstaxActivityLogCallback, val enabled: Boolean): (Boolean, InstaxServiceStatus?) -> Unit {
    override fun invoke(isCheckPassed: Boolean, status: InstaxServiceStatus?) {
        if(isCheckPassed) {
            if(service.instaxInfo == null){
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
                return
            }

            service.currentTask = ActivityTask(enabled, service, callback)
            service.executeTask(callback)
        } else {
            // A failed check that carries no status is reported as INSTAX_ERROR.
            callback.onCompleted(status ?: InstaxServiceStatus.INSTAX_ERROR, null)
        }
    }
}
