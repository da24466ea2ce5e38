/*
 * Runs one request–response exchange at a time over a WifiService socket and reports the outcome
 * to a caller. setWifiDataService must come first so the socket delivers reads back here; callers
 * then use checkTaskExecutable to refuse overlap, set currentTask and call executeTask. Each
 * request sent through executeRequest arms a main-thread timeout, and onRead cancels it and passes
 * the reply bytes to currentTask. onTaskFinished clears the busy state, may force the socket
 * closed, and hands the status to the stored callback.
 */
package com.elsadex.wifi

import timeout.WifiWriteTimeoutRunnable
import android.os.Handler
import android.os.Looper
import com.elsadex.wifi.data.Request
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.models.FirmwareUpdateInstaxInfo
import com.elsadex.wifi.models.InstaxWIFIClientInfo
import com.elsadex.wifi.service.WifiService
import com.elsadex.wifi.task.BaseTask
import com.elsadex.wifi.utils.logger.WIFILog
import java.io.IOException

abstract class InstaxWifiService : ITaskListener,IWIFIDataServiceCallback{



    var callback: WifiConnectionServiceListener? = null
    private var wifiService: WifiService? = null

    /**
     * Main-looper handler that carries the timeout; all of its pending posts are cleared on each
     * accepted read.
     */
    val handler = Handler(Looper.getMainLooper())
    // Fires when no response arrives within the timeout
    private val runnable = WifiWriteTimeoutRunnable(this)
    /**
     * Reset before each send; while it is true, onRead discards incoming data.
     */
    @JvmField
    var timeoutFlag = false
    @JvmField
    var requestFlag = false

    var instaxWIFIClientInfo: InstaxWIFIClientInfo? = null
    private var taskCallback: IInstaxServiceCallback? = null
    var fwInstaxInfo: FirmwareUpdateInstaxInfo? = null
        private set
    var currentTask: BaseTask? = null

    var isLoading: Boolean = false
        private set

    /**
     * While a task is running this returns false and answers the callback with CONCURRENT_REQUEST;
     * it does not set isLoading itself.
     */
    fun checkTaskExecutable(callback: IInstaxServiceCallback): Boolean {
        if (isLoading) {
            callback.onCompleted(InstaxWifiServiceStatus.CONCURRENT_REQUEST, null)
            return false
        }
        return true
    }

    fun closeSocket() {
        wifiService?.closeSocket()
    }

    fun executeTask(callback: IInstaxServiceCallback) {
        taskCallback = callback
        isLoading = true
        currentTask?.start()
        WIFILog.i("executeTask: ")
    }

    @Throws(IOException::class,InterruptedException::class)
    override fun onRead(byteArray: ByteArray) {
        requestFlag = true
        if (!timeoutFlag) {
            // Clears every pending post on handler, which cancels the timeout armed in
            // executeRequest.
            handler.removeCallbacksAndMessages(null)
            val response = Response(byteArray)
            WIFILog.i(response.toString())

            currentTask?.processResponse(byteArray)
        }
    }

    override fun executeRequest(request: Request) {
        val bytes = request.build()
        timeoutFlag = false
        requestFlag = false
        // The delay in milliseconds comes from the shared companion value, which is 15000 unless
        // changed.
        handler.postDelayed(runnable, timeOut)
        WIFILog.i(request.toString(bytes))
        wifiService?.sendRequest(bytes)
    }

    override fun onTaskFinished(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) {
        isLoading = false
        // The companion flag is shared by every instance and is reset here, so setting it once
        // asks for one forced close.
        if(isSocketCloseRequired) {
            wifiService?.closeSocket(true);
            WIFILog.i("Socket Closed forcefully")
            isSocketCloseRequired = false
        }
        taskCallback?.onCompleted(status, instaxError)
    }

    fun setWifiDataService(wifiService: WifiService,instaxWIFIClientInfo : InstaxWIFIClientInfo){
        this.wifiService = wifiService
        this.instaxWIFIClientInfo = instaxWIFIClientInfo
        this.wifiService?.setDataServiceCallback(this)
    }

    fun setWifiInstaxInfo(instaxInfoForFirmware: FirmwareUpdateInstaxInfo){
        this.fwInstaxInfo = instaxInfoForFirmware
    }

    companion object {
        internal var timeOut:Long = 15000

        internal var isSocketCloseRequired:Boolean = false
        const val DEFAULT_TIMEOUT:Long = 15000
    }
}
