/*
 * Runs a Bluetooth sequence that starts the camera's Wi-Fi and then reads back its SSID and pass
 * phrase. Each reply to processResponse moves state forward and calls doAction, which runs the
 * step for that state. START sends the start-up request, a WIFI_STARTUP reply leads to
 * WIFI_INFO_SSID, an SSID info reply leads to WIF_INFO_PASS_PHRASE, and a pass-phrase reply leads
 * to COMPLETED, where the collected WifiInfo goes to the callback. A reply with a non-OK status
 * also jumps straight to COMPLETED.
 */
package com.elsadex.bluetooth.task

import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.IInstaxWIFIStartUpCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.response.WifiInfoResponse
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.WifiInfoType
import java.io.IOException

class WifiStartUpTask(val instaxInfo: InstaxInfo, listener: ITaskListner, private val callback: IInstaxWIFIStartUpCallback<WifiStartUpTask>) : BaseTask(TaskType.WIFI_STARTUP, listener) {

    /**
     * processResponse fills this in; ssid and passPhrase stay empty until their info replies
     * arrive.
     */
    private var wifiInfo = WifiInfo(0)

    /**
     * Current step of the Wi-Fi start-up sequence.
     */
    private var state = WifiInfoCommand.START

    /**
     * ssid and passPhrase are declared in the body, so the generated equals, hashCode and toString
     * use only empty: two instances with different SSIDs but empty = 0 compare equal.
     */
    data class WifiInfo(val empty : Int) {
        var ssid = ""
        var passPhrase = ""
    }

    private fun doAction() {
        when (state) {

            WifiInfoCommand.START -> getCameraWiFiStartUpRequest()

            WifiInfoCommand.COMPLETED -> {
                when (status) {
                    InstaxServiceStatus.OK -> {
                        listener.onTaskFinished(status, null)
                        callback.onWifiStartCompleted(wifiInfo)
                    }
                    else -> {
                        listener.onTaskFinished(status, resultCode)
                        callback.onWifiStartFailed()
                    }
                }

            }

            WifiInfoCommand.WIFI_INFO_SSID -> {
                // The runnable built from this task runs on the main thread 3000 ms after the
                // start-up reply is handled, not at once.
                Handler(Looper.getMainLooper()).postDelayed(WifiSsidRequestRunnable(this), 3000)
            }

            WifiInfoCommand.WIF_INFO_PASS_PHRASE -> {
                getCameraWifiPassPhraseRequest()
            }
            else -> { /* no action */ }
        }
    }

    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        with(Response(byteArray)) {
            when (status) {
                InstaxServiceStatus.OK -> {
                    when (serviceId) {
                        SID.WIFI_STARTUP -> state = WifiInfoCommand.WIFI_INFO_SSID

                        SID.WIFI_INFO -> {
                            /* Wi-Fi info response carries either the SSID or the pass phrase */
                            with(WifiInfoResponse(byteArray)) {
                                // If this check fails, or the type is neither SSID nor pass
                                // phrase, state is left unchanged and doAction below repeats the
                                // current step.
                                if (status == InstaxServiceStatus.OK) {

                                    when (type) {
                                        WifiInfoType.WIFI_SSID_INFO -> {
                                            wifiInfo.ssid = string
                                            state = WifiInfoCommand.WIF_INFO_PASS_PHRASE
                                        }

                                        WifiInfoType.WIFI_PASS_INFO -> {
                                            wifiInfo.passPhrase = string
                                            state = WifiInfoCommand.COMPLETED
                                        }

                                        else -> {
                                            /* no processing for other info types */
                                        }
                                    }
                                }
                            }
                        }

                        else -> errorOccured(
                            InstaxServiceStatus.INVALID_RESPONSE,
                            null,
                            "Current state: $state received sid: ${serviceId}"
                        )
                    }
                }

                else -> {
                    errorOccured(status, resultCode, errorReason)
                    // The label makes this set the task's own state, so any error reply ends the
                    // sequence at COMPLETED.
                    this@WifiStartUpTask.state = WifiInfoCommand.COMPLETED
                }
            }
        }

        // This runs for every reply, including one with an unexpected service ID, so doAction acts
        // on whatever state is current.
        doAction()
    }

    override fun start() {
        super.start()
        status = InstaxServiceStatus.OK
        state = WifiInfoCommand.START
        doAction()
    }
}
