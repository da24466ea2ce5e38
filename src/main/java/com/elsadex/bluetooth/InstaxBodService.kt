/*
 * Routes camera operations for models SP-4 and FI023 to task objects on a single shared service
 * instance. Most methods pass through checkTaskCanExecute, which requires the inherited
 * checkTaskExecutable to pass, instaxInfo to be set and the model to be SP-4 or FI023. They then
 * store a new task in currentTask and call executeTask. The auto-sleep methods instead funnel into
 * doAutoSleepSettingTask, with an AutoSleepInfo whose mode selects get, extend or set.
 * setCurrentAutoSleepSetting can chain two auto-sleep steps, feeding the result of the first into
 * the second.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.AutoSleepInfo
import com.elsadex.bluetooth.models.InstaxAxisInfo
import com.elsadex.bluetooth.models.SwIntelligence
import com.elsadex.bluetooth.task.AutoSleepTask
import com.elsadex.bluetooth.task.AxisInfoTask
import com.elsadex.bluetooth.task.DeviceSettingsTask
import com.elsadex.bluetooth.task.FirmwareUpdateTask
import com.elsadex.bluetooth.task.InstaxArLedTask
import com.elsadex.bluetooth.task.SetColorTask
import com.elsadex.bluetooth.util.AutoSleepSettingsMode
import com.elsadex.bluetooth.util.LedPatternMode
import com.elsadex.bluetooth.util.ResultCode

import java.util.ArrayList

/**
 * This class implement task execution for BOD cameras
 */
class InstaxBodService private constructor() : InstaxService() {

    /**
     * Shared entry for every auto-sleep request. It runs only the base check, so any model passing
     * that check gets an AutoSleepTask built from info.
     */
    internal fun doAutoSleepSettingTask(info: AutoSleepInfo, callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) {
        if (checkTaskExecutable(callback)) {
            currentTask = AutoSleepTask(info, this, callback)
            executeTask(callback)
        }
    }

    /**
     * Same gate as the FI041 service but accepting two model numbers. Example: FI041 gets
     * NOT_SUPPORTED and false, and a null instaxInfo gets NOT_INITIALIZE.
     */
    private fun checkTaskCanExecute(callback: IInstaxServiceCallback): Boolean {
        if (checkTaskExecutable(callback)) {
            if (instaxInfo == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
                return false
            } else if (instaxInfo?.modelNumber != "SP-4" && instaxInfo?.modelNumber != "FI023") {
                callback.onCompleted(InstaxServiceStatus.NOT_SUPPORTED, null)
                return false
            } else {
                return true
            }
        } else {
            return false
        }
    }

    companion object {
        val instance = InstaxBodService()
    }

    fun changeDeviceSettings(
            isPowerOffEnabled: Boolean,
            isReprintEnabled: Boolean = true,
            callback: IInstaxServiceCallback
    ) {
        // isReprintEnabled defaults to true, so callers passing only isPowerOffEnabled send
        // reprint as enabled.
        if (checkTaskCanExecute(callback)) {
            currentTask = DeviceSettingsTask(isPowerOffEnabled, isReprintEnabled, this, callback)
            executeTask(callback)
        }
    }

    fun extendAutoSleepTime(callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) {
        doAutoSleepSettingTask(AutoSleepInfo(AutoSleepSettingsMode.EXTEND_CURRENT_SLEEP_SETTING), callback )
    }

    fun getAxisInfo(callback: IInstaxServiceObjectCallback<InstaxAxisInfo, AxisInfoTask>) {
        if (checkTaskCanExecute(callback)) {
            currentTask = AxisInfoTask(this, callback)
            executeTask(callback)
        }
    }

    fun getCurrentAutoSleepSetting(callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) {
        doAutoSleepSettingTask(AutoSleepInfo(AutoSleepSettingsMode.GET_CURRENT_SLEEP_SETTING), callback)
    }

    fun setArLedInfo(shouldLedOn: Boolean, vibrationFrequency: Byte, callback: IInstaxServiceObjectCallback<SwIntelligence, InstaxArLedTask>) {
        if (checkTaskCanExecute(callback)) {
            // checkTaskCanExecute also accepted SP-4, so this narrows AR LED control to FI023, and
            // an SP-4 camera is answered NOT_SUPPORTED.
            if (instaxInfo?.modelNumber == "FI023") {
                currentTask = InstaxArLedTask(this, shouldLedOn, vibrationFrequency, callback)
                executeTask(callback)
            } else {
                callback.onCompleted(InstaxServiceStatus.NOT_SUPPORTED, null)
            }
        }
    }

    fun setColorPattern(
            patternMode: LedPatternMode,
            timeInMillisecond: Int,
            repeat: Int,
            rgb24Patterns: ArrayList<Int>,
            callback: IInstaxServiceCallback
    ) {
        if (checkTaskCanExecute(callback)) {
            // The pattern list and timing values go to SetColorTask unchanged.
            currentTask = SetColorTask(patternMode, timeInMillisecond, repeat, rgb24Patterns, this, callback)
            executeTask(callback)
        }
    }

    fun setCurrentAutoSleepSetting(
            isTurnOff: Boolean,
            callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>
    ) {
        val bodAutoSleepLambda = BodAutoSleepLambda(service = this)
        // turn off
        if (isTurnOff) {
            // Turning off runs a single task in the default-setting mode, with no prior read.
            doAutoSleepSettingTask(AutoSleepInfo(
                    mode = AutoSleepSettingsMode.SET_DEFAULT_SLEEP_SETTING
            ), callback)
        } else {
            // Starts in the default-setting mode and is filled from the first step's result
            // through setValueFrom before being sent.
            val info = AutoSleepInfo(
                    mode = AutoSleepSettingsMode.SET_DEFAULT_SLEEP_SETTING
            )
            // The wrapper forwards start and error events and keeps the received model instead of
            // passing it on. Only on OK does it launch the second task with the caller's callback,
            // so the caller's onTaskStarted may fire once per task. Any other status ends the
            // chain and is forwarded.
            bodAutoSleepLambda.invoke(object : IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask> {
                override fun onTaskStarted(task: AutoSleepTask) {
                    callback.onTaskStarted(task)
                }
                override fun onObjectReceived(model: AutoSleepInfo) {
                    info.setValueFrom(model)
                }

                override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                    if (status == InstaxServiceStatus.OK) {
                        doAutoSleepSettingTask(info, callback)
                    } else {
                        callback.onCompleted(status, instaxError)
                    }
                }

                override fun onProcessingErrorOccured() {
                    callback.onProcessingErrorOccured()
                }
            })
        }
    }
    fun updateFirmware(fwData: ByteArray, startAddress: Int, callback: IInstaxFwUpdateCallback<FirmwareUpdateTask>) {
        if (checkTaskCanExecute(callback)) {
            // Like the other firmware path, this requires instaxClientInfo to be set, which
            // checkTaskCanExecute does not test.
            currentTask = FirmwareUpdateTask(fwData, startAddress, instaxInfo!!, instaxClientInfo!!, callback, this)
            executeTask(callback)
        }
    }
}
