package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.AutoSleepInfo
import com.elsadex.bluetooth.task.AutoSleepTask
import com.elsadex.bluetooth.util.AutoSleepSettingsMode

/**
 * On this lambda call, the auto sleep task is created and executed with callback method.
 */
class BodAutoSleepLambda(val service: InstaxBodService): (IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) -> Unit {
    /**
     * This reads the default sleep setting; the task's results and completion go to the given
     * callback.
     */
    override fun invoke(callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>) {
        val autoSleepInfo = AutoSleepInfo(AutoSleepSettingsMode.GET_DEFAULT_SLEEP_SETTING)
        service.doAutoSleepSettingTask(autoSleepInfo, callback)
    }
}
