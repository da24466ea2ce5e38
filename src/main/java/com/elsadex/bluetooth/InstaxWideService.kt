package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.AutoSleepInfo
import com.elsadex.bluetooth.models.InstaxAdditionalPrinterInfo
import com.elsadex.bluetooth.task.AutoSleepTask
import com.elsadex.bluetooth.task.FirmwareUpdateTask
import com.elsadex.bluetooth.task.PowerOnOffLedSettingsTask
import com.elsadex.bluetooth.task.PrinterInfoAdditionalTask
import com.elsadex.bluetooth.task.SetColorDoubleTask
import com.elsadex.bluetooth.task.SetColorTask
import com.elsadex.bluetooth.util.AutoSleepSettingsMode
import com.elsadex.bluetooth.util.LedPatternMode
import com.elsadex.bluetooth.util.ResultCode

import java.util.ArrayList

/**
 * Extends functionalities of InstaxService.
 */
class InstaxWideService private constructor(): InstaxService(){

    /**
     * The constructor is private, so this is the only instance; every caller shares its current
     * task and printer info.
     */
    companion object {
        val instance: InstaxWideService = InstaxWideService()
    }

    /**
     * It checks if the device information has arrived and if the device is the BO-22 model.
     * @param callback listener
     * @return true if the service can execute commands, else false.
     */
    private fun checkTaskCanExecute(callback: IInstaxServiceCallback): Boolean {
        // The shared check runs first, and the model checks below are reached only when it passes.
        if (!checkTaskExecutable(callback)) {
            return false
        }

        when {
            instaxInfo == null -> {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
                return false
            }
            // Only model "BO-22" is accepted. Any other model number, including a null one, is
            // reported as NOT_SUPPORTED.
            instaxInfo?.modelNumber != "BO-22" -> {
                callback.onCompleted(InstaxServiceStatus.NOT_SUPPORTED, null)
                return false
            }
        }

        return true
    }

    /**
     * Do the specified task.
     * @param autoSleepInfo class containing the information about the task, including the mode
     * @param callback listener which will receive all information
     */
    fun doAutoSleepSettingTask(autoSleepInfo: AutoSleepInfo, callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) {
        // Only the shared check is used here, with no instaxInfo or model check, so auto sleep
        // calls are not limited to BO-22.
        if (!checkTaskExecutable(callback)) {
            return
        }

        // The task must be set as current before executeTask, which runs whatever task is current.
        this.currentTask = AutoSleepTask(autoSleepInfo, this, callback)
        executeTask(callback)
    }

    /**
     *  Extends the current auto sleep time.
     *  @param callback listener which will receive all information
     */
    fun extendAutoSleepTime(callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) {
        val autoSleepInfo = AutoSleepInfo(AutoSleepSettingsMode.EXTEND_CURRENT_SLEEP_SETTING)
        doAutoSleepSettingTask(autoSleepInfo, callback)
    }

    /**
     * Obtain additional information about the printer.
     * @param callback listener which will receive all information
     */
    fun getAdditionalPrinterInfo(callback: IInstaxServiceObjectCallback<InstaxAdditionalPrinterInfo, PrinterInfoAdditionalTask>) {
        if (!checkTaskCanExecute(callback)) {
            return
        }

        currentTask = PrinterInfoAdditionalTask(this, callback)
        executeTask(callback)
    }

    /**
     * Obtain the information on the current configuration of the auto sleep.
     * @param callback listener which will receive all information
     */
    fun getCurrentAutoSleepSetting(callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) {
        val autoSleepInfo = AutoSleepInfo(AutoSleepSettingsMode.GET_CURRENT_SLEEP_SETTING)
        doAutoSleepSettingTask(autoSleepInfo, callback)
    }

    /**
     * obtain information regarding the power on/off led.
     * @param callback listener which will receive all information
     */
    fun getPowerOnOffLedSetting(callback: IInstaxServiceObjectCallback<Byte, PowerOnOffLedSettingsTask>) {
        // As with auto sleep, only the shared check is used, so any model can read the LED
        // setting.
        if (!checkTaskExecutable(callback)) {
            return
        }

        currentTask = PowerOnOffLedSettingsTask(this, callback)
        executeTask(callback)
    }

    /**
     * Control the LED pattern and color.
     * @param patternMode describes color changing mode.
     * @param timeInMillisecond  duration of a color pattern
     * @param repeat repeat time
     * @param rgb24Patterns color values. Each integer has red, green and blue encoded in three bytes (hex).
     * @param callback listener which will receive all information
     */
    fun setColorPattern(patternMode: LedPatternMode, timeInMillisecond: Int, repeat : Int, rgb24Patterns: ArrayList<Int>, callback: IInstaxServiceCallback){
        if (!checkTaskCanExecute(callback)) {
            return
        }

        currentTask = SetColorTask(patternMode, timeInMillisecond, repeat, rgb24Patterns, this, callback)
        executeTask(callback)
    }

    /**
     * Control the LED pattern and color for a left and a right LED.
     * @param patternMode describes color changing mode.
     * @param timeInMillisecond  duration of a color pattern
     * @param repeat repeat time
     * @param rgb24LeftPatterns color values for the first LED. Each integer has red, green and blue encoded in three bytes (hex).
     * @param rgb24RightPatterns color values for the second LED. Each integer has red, green and blue encoded in three bytes (hex).
     * @param callback listener which will receive all information
     */
    fun setColorPatternDouble(patternMode: LedPatternMode, timeInMillisecond: Int, repeat : Int, rgb24LeftPatterns: ArrayList<Int>, rgb24RightPatterns: ArrayList<Int>, callback: IInstaxServiceCallback){
        if (!checkTaskCanExecute(callback)) {
            return
        }

        currentTask = SetColorDoubleTask(patternMode, timeInMillisecond, repeat, rgb24LeftPatterns, rgb24RightPatterns, this, callback)
        executeTask(callback)
    }

    /**
     * Switch the auto sleep setting. When not turning off, the default setting is read first
     * and its values are then applied.
     * @param isTurnOff whether the auto sleep is turned off
     * @param callback listener which will receive all information
     */
    fun setCurrentAutoSleepSetting(isTurnOff : Boolean, callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) {
        // The lambda reads the default sleep setting (GET_DEFAULT_SLEEP_SETTING) through the same
        // auto sleep task path.
        val wideAutoSleepLambda = WideAutoSleepLambda(this)
        if (isTurnOff) {
            // Turning off sends SET_DEFAULT_SLEEP_SETTING with the values AutoSleepInfo holds from
            // construction.
            val autoSleepInfo = AutoSleepInfo(AutoSleepSettingsMode.SET_DEFAULT_SLEEP_SETTING)
            doAutoSleepSettingTask(autoSleepInfo, callback)
        } else {
            // Turning on uses the same mode, but values read from the printer are copied into it
            // before it is sent.
            val autoSleepInfo = AutoSleepInfo(AutoSleepSettingsMode.SET_DEFAULT_SLEEP_SETTING)
            wideAutoSleepLambda.invoke(object: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask> {
                override fun onTaskStarted(task: AutoSleepTask) {
                    // The caller gets onTaskStarted twice: once for the read task and once for the
                    // set task.
                    callback.onTaskStarted(task)
                }

                // Read results are not passed to the caller; each one overwrites autoSleepInfo, so
                // the last one received wins.
                override fun onObjectReceived(model: AutoSleepInfo) {
                    autoSleepInfo.setValueFrom(model)
                }

                override fun onCompleted(status: InstaxServiceStatus, error: ResultCode?) {
                    when {
                        // The set task starts only after the read completes with OK.
                        status === InstaxServiceStatus.OK -> {
                            doAutoSleepSettingTask(autoSleepInfo, callback)

                        }
                        else -> {
                            // A failed read ends the sequence with its status, and no set task is
                            // started.
                            callback.onCompleted(status, error)
                        }
                    }

                }

                override fun onProcessingErrorOccured() {
                    callback.onProcessingErrorOccured()
                }
            })

        }
    }

    /**
     * Set the power on/off led setting.
     * @param value setting value sent to the printer.
     * @param callback listener which will receive all information
     */
    fun setPowerOnOffLedSetting(value: Int, callback: IInstaxServiceObjectCallback<Byte, PowerOnOffLedSettingsTask>) {
        if (!checkTaskExecutable(callback)) {
            return
        }

        currentTask = PowerOnOffLedSettingsTask(this, callback, value)
        executeTask(callback)
    }

    /**
     * Update the instax wide printer's firmware.
     *
     * @param fwData firmware binary data.
     * @param startAddress start address of the firmware data.
     * @param callback callback with all information regarding the status update and progress
     * information.
     */
    fun updateFirmware(fwData: ByteArray, startAddress: Int, callback: IInstaxFwUpdateCallback<FirmwareUpdateTask>) {

        if (!checkTaskCanExecute(callback)) {
            return
        }

        // instaxInfo is non-null after the check above; a null instaxClientInfo throws here
        // instead of reaching the callback.
        if (instaxInfo == null || instaxClientInfo == null)
            throw NullPointerException()

        currentTask = FirmwareUpdateTask(fwData, startAddress, instaxInfo!!, instaxClientInfo!!, callback, this)
        executeTask(callback)
    }
}
