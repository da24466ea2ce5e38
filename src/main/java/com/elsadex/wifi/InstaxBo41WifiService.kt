/*
 * Singleton Wi-Fi service with one entry point per camera operation. Each method first asks the
 * inherited checkTaskExecutable whether the callback may start work. Only then does it store a new
 * task in the shared currentTask field and call executeTask, so the new task replaces whatever
 * currentTask held. This class leaves the data-channel error and write hooks empty.
 */
package com.elsadex.wifi

import com.elsadex.wifi.enums.WIFIConnectionError
import com.elsadex.wifi.models.InstaxCamera41Info
import com.elsadex.wifi.task.AutoImageDownloadTask
import com.elsadex.wifi.task.AutoQrPrintDownloadTask
import com.elsadex.wifi.task.Camera41InfoTask
import com.elsadex.wifi.task.ECFirmwareUpdateCameraTask
import com.elsadex.wifi.task.ManualImageDownloadTask
import com.elsadex.wifi.task.WifiConnectTask
import com.elsadex.wifi.task.WifiDisconnectTask
import com.elsadex.wifi.utils.logger.WIFILog

import java.util.ArrayList

class InstaxBo41WifiService private constructor() :
    InstaxWifiService() {

    companion object {

        /**
         * Created eagerly with the companion; the private constructor keeps it the only instance.
         */
        val instance = InstaxBo41WifiService()
    }

    /**
     * Left empty, so data-channel errors are not acted on in this class.
     */
    override fun onDataServiceError(error: WIFIConnectionError) {

    }

    override fun onStartWrite() {
    }

    override fun onEndWrite() {
    }

    fun connectWifi(callback: IInstaxWIFIConnectCallback<WifiConnectTask>) {
        if (this.checkTaskExecutable(callback)) {
            this.currentTask = WifiConnectTask(this, callback)
            executeTask(callback)
        }
    }

    fun disconnectWifi(callback: IInstaxServiceCallback) {
        if (this.checkTaskExecutable(callback)) {
            // Unlike the other tasks, the disconnect task is built without the callback, which
            // goes only to executeTask.
            this.currentTask = WifiDisconnectTask(this)
            executeTask(callback)
        }
    }

    fun getCamera41Info(callback: IInstaxServiceObjectCallback<InstaxCamera41Info, Camera41InfoTask>) {
        if (this.checkTaskExecutable(callback)) {
            this.currentTask = Camera41InfoTask(this, callback)
            executeTask(callback)
        }
    }


    /**
     * skipConnect defaults to false and is forwarded to the task by name.
     */
    fun loadTransferThumbnails(callback: IInstaxManualImageDownloadCallback<ManualImageDownloadTask>,
                               skipConnect: Boolean = false) {
        if (this.checkTaskExecutable(callback)) {
            this.currentTask = ManualImageDownloadTask(this, callback, skipConnect = skipConnect)
            executeTask(callback)
        }
    }

    /**
     * The defaulted flag comes before callback, so callers relying on the default must pass
     * callback by name.
     */
    fun startAutoImageDownload(isSelectiveTransfer: Boolean = false, callback: IInstaxAutoImageDownloadCallback<AutoImageDownloadTask>) {
        WIFILog.i(" startAutoImageDownload: ")
        if (this.checkTaskExecutable(callback)) {
            WIFILog.i("AutoImageDownloadTask: ")
            this.currentTask = AutoImageDownloadTask(this, callback, isSelectiveTransfer)
            executeTask(callback)
        }
    }

    fun startManualTransfer(callback: IInstaxManualImageDownloadCallback<ManualImageDownloadTask>, downloadIndexes : ArrayList<Int>) {
        if (this.checkTaskExecutable(callback)) {
            // Passes true as the third constructor argument along with the requested indexes,
            // where loadTransferThumbnails passes its skipConnect flag by name.
            this.currentTask = ManualImageDownloadTask(this, callback,true, downloadIndexes)
            executeTask(callback)
        }
    }

    fun startQrPrintDownload(isSelectiveTransfer: Boolean = false, callback: IInstaxQrPrintDownloadCallback<AutoQrPrintDownloadTask>) {
        if (this.checkTaskExecutable(callback)) {
            // Here the flag comes before the callback in the task constructor, unlike
            // AutoImageDownloadTask.
            this.currentTask = AutoQrPrintDownloadTask(this, isSelectiveTransfer, callback)
            executeTask(callback)
        }
    }

    fun updateEvoCinemaFirmware(fwData: ByteArray, startAddress: Int, callback: IInstaxFwUpdateCallback<ECFirmwareUpdateCameraTask>) {
        if (this.checkTaskExecutable(callback)) {
            // fwInstaxInfo and instaxWIFIClientInfo are forced non-null with !!. If either is
            // still null once the executability check passes, this throws NullPointerException
            // before the task is stored.
            this.currentTask = ECFirmwareUpdateCameraTask(
                fwData,
                startAddress,
                this.fwInstaxInfo!!,
                this.instaxWIFIClientInfo!!,
                callback,
                this
            )
            executeTask(callback)
        }
    }
}
