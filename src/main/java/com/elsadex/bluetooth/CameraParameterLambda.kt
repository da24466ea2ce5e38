/*
 * After a passed check with device info loaded, stores a CameraParameterSettingTask built from
 * enabled as the service's current task and executes it, while any earlier stop completes the
 * callback instead.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.task.CameraParameterSettingTask

/**
 * On this lambda call, the camera parameter task is created and executed with callback method.
 */
class CameraParameterLambda(val service: InstaxBo41Service, val callback: IInstaxServiceCallback, val enabled: Boolean): (Boolean, InstaxServiceStatus?) -> Unit {

    override fun invoke(isCheckPassed: Boolean, status: InstaxServiceStatus?) {
        if(isCheckPassed) {
            if(service.instaxInfo == null){
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
                return
            }

            service.currentTask = CameraParameterSettingTask(enabled, service, callback)
            service.executeTask(callback)
        } else {
            // A failed check that carries no status is reported as INSTAX_ERROR.
            callback.onCompleted(status ?: InstaxServiceStatus.INSTAX_ERROR, null)
        }
    }
}
