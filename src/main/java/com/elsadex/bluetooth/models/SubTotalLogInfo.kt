/*
 * Abstract base with counters starting at zero and a settingsLog only settable inside this module.
 */
package com.elsadex.bluetooth.models

abstract class SubTotalLogInfo(){
    var printTimes: Int = 0
    var fcExitTimes: Int = 0
    var recordTimes: Int = 0
    var datePrintTimes: Int = 0
    var settingsLog: SettingsLog? = null
        internal set
}
