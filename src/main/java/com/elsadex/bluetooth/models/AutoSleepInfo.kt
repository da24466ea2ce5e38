/*
 * Holds a fixed auto-sleep mode plus four auto-sleep time values, which outside code can only
 * change by copying them from a settings response or from another instance.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.data.response.AutoSleepSettingsResponse
import com.elsadex.bluetooth.util.AutoSleepSettingsMode

class AutoSleepInfo (val mode: AutoSleepSettingsMode) {
    var autoSleepTime1 = 0
        private set
    var autoSleepTime2 = 0
        private set
    var autoSleepTime3 = 0
        private set
    var autoSleepTime4 = 0
        private set

    fun setData(response: AutoSleepSettingsResponse) {
    	autoSleepTime1 = response.autoSleepTime1
    	autoSleepTime2 = response.autoSleepTime2
    	autoSleepTime3 = response.autoSleepTime3
    	autoSleepTime4 = response.autoSleepTime4
	}

    /**
     * Copies only the four times, while this instance keeps its own mode.
     */
    fun setValueFrom(info: AutoSleepInfo) {
    	autoSleepTime1 = info.autoSleepTime1
		autoSleepTime2 = info.autoSleepTime2
		autoSleepTime3 = info.autoSleepTime3
		autoSleepTime4 = info.autoSleepTime4
	}
}
