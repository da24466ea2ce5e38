/*
 * Connects the app to the camera over Wi-Fi, downloads its pending QR prints and auto-transfer
 * media, and keeps ECBluetoothServiceClass in step throughout. connectWifiService asks
 * WifiConnectionService to connect. This object receives the connection events as a listener, and
 * on connect it hands the data service to InstaxBo41WifiService and restarts Bluetooth polling.
 * checkForTransfer resets the shared ECBluetoothServiceClass.Camera.autoTransferInfo and starts
 * one download; a successful QR download then chains into the auto download, whose completion
 * disconnects. Both downloads share the counters on Camera.autoTransferInfo and the
 * isTransferFinished flag, save items to the database on an IO coroutine, stop polling while they
 * run, and record results in lastTransferInfo. initWifiService must run before any call that uses
 * wifiConnectionService.
 */
package com.elsadex.instaxbo19.evocinema.wifi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.wifi.WifiManager
import android.util.ArraySet
import android.util.Log
import com.elsadex.bluetooth.util.FileType
import com.elsadex.bluetooth.util.PrintingStatus
import com.elsadex.instaxbo19.BuildConfig
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.analytics.ConnectMode
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.model.AutoTransferInfo
import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel
import com.elsadex.instaxbo19.evocinema.utility.DATE_FORMAT_YYYY_MM_DD_HH_MM_SS
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.CategoryType
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.wifi.IInstaxAutoImageDownloadCallback
import com.elsadex.wifi.IInstaxQrPrintDownloadCallback
import com.elsadex.wifi.InstaxBo41WifiService
import com.elsadex.wifi.WifiConnectionServiceListener
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.models.QRPrintTransferStatus
import com.elsadex.wifi.service.WifiConnectionService
import com.elsadex.wifi.service.WifiService
import com.elsadex.wifi.task.AutoImageDownloadTask
import com.elsadex.wifi.task.AutoQrPrintDownloadTask
import com.elsadex.wifi.task.ManualImageDownloadTask
import com.elsadex.wifi.utils.logger.DebugLogger
import com.elsadex.wifi.utils.logger.WIFIFileLogger
import com.elsadex.wifi.utils.logger.WIFILog
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Used as the process-wide instance from shared. It is registered as the connection listener by
 * initWifiService, so the connected, disconnected, disabled and failedToConnect events arrive
 * here.
 */
class ECWifiServiceClass : WifiConnectionServiceListener {

    /**
     * Stored by initWifiService from its argument and not read again in this class.
     */
    internal var context: Context? = null
    /**
     * Assigned only in initWifiService; connectWifiService, unRegisterCallback and
     * unregisterWifiStateReceiver throw UninitializedPropertyAccessException if they run first.
     */
    private lateinit var wifiConnectionService: WifiConnectionService
    /**
     * This observer and wifiConnectionCallbackSelectiveTransfer receive the same four connection
     * events at the same points.
     */
    var wifiConnectionCallback: WifiConnectionCallBack? = null
    var wifiConnectionCallbackSelectiveTransfer: WifiConnectionCallBack? = null

    /**
     * @description autoImageTransferCallback: Callback for EC Bluetooth service callbacks for auto transfer(image ,video).
     * startAutoTransfer: This will trigger auto transfer flow, it will check for auto transfer count is greater than 0
     * startQrTransfer: This will trigger Qr transfer flow
     * **/
    var autoImageTransferCallback: ECBluetoothServiceClass.AutoImageTransferCallBack? = null
    /**
     * Set through setQRTransferredCallback. It is told when a QR download task starts, and again
     * when disconnectWifiAndCheckUpload finds transferred QR video items.
     */
    private var qrTransferCallback: QRTransferCallback? = null
    /**
     * Request flags read by checkForTransfer to choose which download to start; each download
     * clears its own flag as soon as it begins, so one request starts one run.
     */
    var startAutoTransfer = false
    var startQrTransfer = false
    /**
     * Set true by onMediaReceived once the last expected item has arrived. Each onCompleted reads
     * it to choose between the success path and the failure path.
     */
    var isTransferFinished = false
    var isSelectiveTransferInProgress = false
    /**
     * Passed by checkForTransfer to whichever download it starts. It selects the MANUAL or AUTO
     * transfer mode stored with items and lets startAutoTransfer skip its zero-count check.
     */
    var isSelectiveTransfer = false
    /**
     * Database inserts are launched on this IO scope, so the download callbacks do not wait for
     * storage work.
     */
    private val defaultScope = CoroutineScope(Dispatchers.IO)
    var autoTransferCommonCallback: AutoTransferWifiCommonErrorCallBack? = null
    /**
     * Holds the QR video items from the current QR download that have a non-empty URL. It is
     * cleared when a QR task starts, and getQRTransferredGalleryItems returns this same list.
     */
    private val transferredGalleryItems = ArrayList<ECGalleryItem>()
    /**
     * Set by connected() and cleared by disabled(). While it is true, connectWifiService skips a
     * new connection and goes straight to checkForTransfer.
     */
    var isWifiConnectionActive = false

    companion object {
        /**
         * The lazy block runs once, on first access to shared, and the default lazy mode
         * synchronizes that first access.
         */
        val shared: ECWifiServiceClass by lazy { ECWifiServiceClass() }
        const val TAG = "ECWifiServiceClass"
        /**
         * These task holders live in the companion object, so they are shared by every instance.
         * Each download's onTaskStarted sets its holder, and the cancel methods act on whatever is
         * stored.
         */
        var autoImageDownloadTask: AutoImageDownloadTask? = null
        var autoQrPrintDownloadTask: AutoQrPrintDownloadTask? = null

        /**
         * @description Get print type based on qr print flag and printing status
         * **/
        fun getPrintType(isQrFrame: Boolean, printStatus: Byte?, isRestricted: Boolean): Int {
            // Any QR print maps to VIDEO_QR_PRINT whatever its status. Otherwise printed videos
            // give VIDEO_PRINT, printed images give IMAGE_PRINT, and unprinted items give DEFAULT.
            return if (isQrFrame)
                ECPrintType.VIDEO_QR_PRINT.value

            else if (printStatus != null && printStatus == PrintingStatus.PRINTED.value) {
                if (isRestricted)
                    ECPrintType.VIDEO_PRINT.value
                else
                    ECPrintType.IMAGE_PRINT.value
            } else ECPrintType.DEFAULT.value
        }
        /**
         * The manual cancel methods cancel this task when it is set, and closeManualTransferTask
         * drops the reference.
         */
        var manualImageDownloadTask: ManualImageDownloadTask? = null
    }

    /**
     * Read by both downloads' completion handlers. When it is false, the completion restarts
     * Bluetooth polling instead of disconnecting, then sets it back to true, so a false value
     * covers one completion only.
     */
    var isWifiDisconnectNeeded = true

    /**
     * @description cancelAutoTransfer() method cancel the auto image and qr transfer process([autoImageDownloadTask,autoQrPrintDownloadTask])
     * isWifiDisconnectNeed : default true---> meaning that call disconnect wifi task
     * **/
    fun cancelAutoTransfer(isWifiDisconnectNeeded: Boolean = true) {
        // Stored before cancelling, so the completion handling that reads the flag sees the
        // caller's choice.
        this.isWifiDisconnectNeeded = isWifiDisconnectNeeded
        // Cancels whichever of the two download tasks is present; a null holder is skipped.
        autoImageDownloadTask?.let { it.cancel() }
        autoQrPrintDownloadTask?.let {
            it.cancel()
        }
    }


    /**
     * @description By using this flow,we can cancel the image manual transfer process
     * @param isDisconnect -> Decide whether call disconnect command
     * **/
    fun closeManualTransferTask(isDisconnect: Boolean = false) {
        // The manual task itself is not cancelled here; only its reference is released after the
        // optional disconnect.
        if (isDisconnect)
            disconnectWifi()
        manualImageDownloadTask = null
    }

    /**
     * @description Closes the socket of the wifi service
     * **/
    private fun closeSocketAndShutdown() {
        // Only closes the socket. cancelTransferAndSwitchToBLE uses this when no download task is
        // running.
        closeSocket()
    }

    /**
     * @description Connects to the camera wifi, or checks for a pending transfer when already connected
     * @param: ssid -> connected camera ssid name
     * @param: password -> connected camera password
     * @param: ipAddress -> address to connect to, 192.168.0.251 when null
     * **/
    fun connectWifiService(
        ssid: String,
        password: String,
        ipAddress: String? = null
    ) {
        // When no connection is active, a connection is requested and the observers are told it
        // has started; the actual result arrives later through connected() or failedToConnect().
        // When a connection is active, the pending transfer check runs at once.
        if (!isWifiConnectionActive) {
            wifiConnectionService.connectToNetwork(
                ssid,
                password,
                ipAddress ?: "192.168.0.251"
            )
            wifiConnectionCallback?.onConnectionInitiated()
            wifiConnectionCallbackSelectiveTransfer?.onConnectionInitiated()
        } else {
            // checkForTransfer dereferences cameraInfo with !!, so camera info must already be
            // loaded before this branch runs.
            checkForTransfer()
        }
    }

    /**
     * @description By using this flow,we can disconnect the wifi
     * **/
    private fun disconnectWifi() {
        // The disconnect goes through InstaxBo41WifiService with a DisconnectWifiCallback; the
        // connection listener events report the outcome.
        InstaxBo41WifiService.instance.disconnectWifi(DisconnectWifiCallback())
    }

    /**
     * @description disconnectWifiAndCheckUpload() method disconnects the wifi and notifies the qr transfer callback
     * when QR items were transferred [transferredGalleryItems (QR Transfer)]
     * **/
    fun disconnectWifiAndCheckUpload() {
        // The disconnect is issued first. The QR callback is then notified only if at least one QR
        // video item with a URL was collected; with zero items it gets no call.
        disconnectWifi()
        if (transferredGalleryItems.size > 0)
            qrTransferCallback?.onTransferCompleted()
    }

    /**
     * @description this flow is used to insert the received media into the database
     * @param: fileType: type of the received file
     * @param: printingStatus: printing status of the received file
     * @param: bitmap:Transfer Bitmap
     * @param: isQrPrint: whether the item is a QR print
     * @param: ecGalleryItem transfer info object -> set to entity
     * **/

    private fun insertMediaDataToDataBase(
        fileType: Byte,
        printingStatus: Byte,
        bitmap: Bitmap?,
        isQrPrint: Boolean = false,
        ecGalleryItem: ECGalleryItem?,
        shootingDateTime: String?,
        transferMode: String?
    ) {
        // The insert runs on the IO scope after this method returns. A null ecGalleryItem launches
        // a coroutine that does nothing.
        defaultScope.launch {
            ecGalleryItem?.let {
                insertMediaToDatabaseCoroutine(
                    fileType, isQrPrint, bitmap, it, printingStatus, this@ECWifiServiceClass, shootingDateTime, transferMode
                )
            }
        }
    }


    /**
     * @description startAutoTransfer flow is used to download auto transfer images from camera
     * **/

    private fun startAutoTransfer(
        isSelectiveTransfer: Boolean,
        onDone: (() -> Unit)? = null
    ) {
        // Unless the run is selective, a camera count of zero or below skips the download
        // entirely: the transfer info is cleared, auto transfer is disallowed, polling is released
        // and onDone, which is the disconnect for both callers, runs at once. A null cameraInfo
        // throws here because of !!.
        if (ECBluetoothServiceClass.Camera.cameraInfo?.autoImageTransferCount!! <= 0 && !isSelectiveTransfer) {
            ECBluetoothServiceClass.Camera.autoTransferInfo = null
            ECBluetoothServiceClass.shared.allowAutoTransfer(false)
            ECBluetoothServiceClass.shared.setPollingStop(false)
            onDone?.let {
                it()
            }
            return
        }
        Log.d("WIFI", "startAutoTransfer: ")
        // These accumulators are captured by the callbacks below. Cut videos collect under one
        // folder name until onMediaReceived attaches them to a gallery item and resets both.
        var videoFolderName: String? = null
        var videoInfo = ArrayList<ECVideoInfo>()
        // The request flag is cleared and Bluetooth polling is stopped for the length of the
        // download; onCompleted releases the polling again.
        startAutoTransfer = false
        ECBluetoothServiceClass.shared.setPollingStop(true)
        InstaxBo41WifiService.instance.startAutoImageDownload(
            isSelectiveTransfer,
            object : IInstaxAutoImageDownloadCallback<AutoImageDownloadTask> {

                override fun onTaskStarted(task: AutoImageDownloadTask) {
                    ECBluetoothServiceClass.shared.lastTransferInfo?.transferAttempted = true
                    autoImageDownloadTask = task
                    autoImageTransferCallback?.onTaskStarted()
                    // The start time is kept from an earlier QR run when this download is chained
                    // after one, so the recorded duration covers both runs.
                    if (ECBluetoothServiceClass.Camera.autoTransferInfo?.startTime == 0L) // don't override start time if it is already set
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.startTime =
                            System.currentTimeMillis()
                    if (!isSelectiveTransfer) {
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress =
                            true
                    }
                    // With no free internal storage, both tasks are cancelled and
                    // isTransferFinished is reset, so the completion that follows takes the
                    // failure path.
                    if (!FileSaveUtil.isInternalStorageAvailable()) {
                        autoTransferCommonCallback?.onStorageFull()
                        cancelAutoTransfer()
                        isTransferFinished = false
                    } else autoTransferCommonCallback?.onStarted()
                }

                override fun onCompleted(
                    completeStatus: InstaxWifiServiceStatus,
                    instaxError: WifiResultCode?
                ) {
                    // The success path records the totals in lastTransferInfo and reports them to
                    // both callbacks.
                    if (isTransferFinished) {
                        Log.d("WIFI", "onCompleted: qr transfer completed")
                        ECBluetoothServiceClass.shared.lastTransferInfo?.isSuccess = true
                        ECBluetoothServiceClass.shared.lastTransferInfo?.lastTransferSize =
                            ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize ?: 0
                        ECBluetoothServiceClass.shared.lastTransferInfo?.lastTransferredCount =
                            ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                                ?: 0
                        autoImageTransferCallback?.onCompleted(
                            true,
                            ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                                ?: 0,
                            ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize ?: 0
                        )
                        autoTransferCommonCallback?.onComplete()
                    } else {
                        // Counts the items left, including the interrupted one. For example, with
                        // a total of 5 and a failure while receiving item 3 (transferringItemCount
                        // 3), the result is 5 - (3 - 1) = 3.
                        ECBluetoothServiceClass.shared.lastTransferInfo.balanceTransferCount =
                            (ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                                ?: 0) - ((ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount
                                ?: 0) - 1)
                        ECBluetoothServiceClass.shared.lastTransferInfo.isSuccess = false
                        isTransferFinished = true
                        when (completeStatus) {
                            // A lost connection is reported as a failure with a count of 0 and
                            // passed on as an error to the common callback.
                            InstaxWifiServiceStatus.CONNECTION_LOSE -> {
                                autoImageTransferCallback?.onCompleted(false, 0)
                                autoTransferCommonCallback?.onError(
                                    completeStatus,
                                    instaxError
                                )
                            }

                            // A cancel caused by a Wi-Fi switch from auto transfer does not report
                            // a failed transfer to the image callback. The common callback gets
                            // onComplete instead of onError.
                            InstaxWifiServiceStatus.CANCELLED -> {
                                if (!ECBluetoothServiceClass.shared.isWifiSwitchedFromAutoTransfer) {
                                    autoImageTransferCallback?.onCompleted(
                                        false,
                                        0
                                    )
                                }
                                autoTransferCommonCallback?.onComplete()
                                ECBluetoothServiceClass.Camera.autoTransferInfo = null
                            }

                            else -> {
                                // Any other status reports an error only when a transfer was in
                                // progress and the status is not OK. The last argument is true
                                // only for AUTO_TRANSFER_CANCEL.
                                if (ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress == true &&
                                    completeStatus != InstaxWifiServiceStatus.OK
                                ) {
                                    autoImageTransferCallback?.onCompleted(
                                        false,
                                        0,
                                        0,
                                        false,
                                        if (instaxError == WifiResultCode.AUTO_TRANSFER_CANCEL) true else false
                                    )
                                    autoTransferCommonCallback?.onError(
                                        completeStatus,
                                        instaxError
                                    )
                                }
                            }
                        }
                        // The failure path drops the transfer info and the task holder, so a later
                        // cancel finds no auto task.
                        ECBluetoothServiceClass.Camera.autoTransferInfo = null
                        autoImageDownloadTask = null
                        if (isSelectiveTransfer) {
                            startAutoTransfer = false
                        }
                    }

                    // onDone runs only when a disconnect is wanted. Otherwise Bluetooth polling
                    // restarts and the flag goes back to true for the next completion.
                    if (isWifiDisconnectNeeded)
                        onDone?.let {
                            it()
                        }
                    else {
                        isWifiDisconnectNeeded = true
                        ECBluetoothServiceClass.shared.startPolling()
                    }

                    // Every completion path ends by clearing the transfer info, releasing polling
                    // and saving lastTransferInfo to preferences.
                    ECBluetoothServiceClass.Camera.autoTransferInfo = null
                    ECBluetoothServiceClass.shared.setPollingStop(false)
                    InstaxPreferences.shared.saveTransferHistory(ECBluetoothServiceClass.shared.lastTransferInfo)
                }

                /**
                 * @description this flow updates the transfer counters and notifies the callback when a new item starts.
                 * **/
                override fun onImageReceivingStarted(totalTransferCount: Int) {
                    // Marks a new item. A selective run takes its total from the task when the
                    // first item starts (counter still 0); other runs keep the total that
                    // checkForTransfer set.
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress = true
                    isTransferFinished = false
                    if ((isSelectiveTransfer && (ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount
                            ?: 0) == 0)
                    )
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount =
                            totalTransferCount
                    // The counter is capped at the total. For example, with a total of 2, the
                    // calls take it from 0 to 1 and then to 2, and a third call leaves it at 2.
                    if ((ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount
                            ?: 0) < (ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                            ?: 0)
                    )
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.let {
                            it.transferringItemCount = it.transferringItemCount + 1
                        }
                    try {
                        // If autoTransferInfo is null, the !! throws here. The exception is caught
                        // and logged, and the callback gets no call for this item.
                        autoImageTransferCallback?.onImageReceivingStarted(ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount!!)
                    } catch (e: Exception) {
                        Log.e("InstaxBTSDK", "onImageReceivingStarted: ${e}")
                    }
                }

                override fun onProgress(percent: Int) {}

                /**
                 * @description this flow is used to report the current download progress
                 * **/
                override fun onProgressWithSize(percent: Int, fileSize: Int) {
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress = true
                    // autoTransferProgress grows by 100 for each finished file, so this gives 100
                    // × finished files + the current percent. Dividing by the total gives the
                    // overall percent: a total of 4 with 2 files done and 50% of the third gives
                    // 250 / 4 = 62 (integer division). The total must be non-zero, because integer
                    // division by zero throws ArithmeticException.
                    val completedTransferCount =
                        (ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress
                            ?: 0) + percent
                    val progress =
                        completedTransferCount / (ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                            ?: 0)
                    // The base moves forward only when a file reports exactly 100, so each file
                    // adds to it once.
                    if (percent == 100) {
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress =
                            (ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress
                                ?: 0) + percent
                    }
                    ECHelper.calculateTimeBasedOnProgress(
                        fileSize,
                        progress,
                        autoImageTransferCallback
                    )
                }

                /**
                 * @description this flow is used to save the received asset to the database.
                 * **/
                override fun onMediaReceived(mediaInfo: AutoImageDownloadTask.AutoTransferStatus) {
                    // The expected count matches the total that checkForTransfer set: for a normal
                    // run, 3 auto images plus 1 QR print gives 4. When the item counter reaches
                    // that count, the run is marked finished, so onCompleted takes the success
                    // path.
                    val expectedImageCount = if (isSelectiveTransfer) ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount else (ECBluetoothServiceClass.Camera.cameraInfo?.autoImageTransferCount ?: 0) + (ECBluetoothServiceClass.Camera.cameraInfo?.numOfQRPrintData ?: 0)
                    if (ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount == expectedImageCount)
                        isTransferFinished = true
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress = true
                    // Only single-cut items add their size here; multi-cut items add the size of
                    // each cut in onCutVideoReceived.
                    if (mediaInfo.numOfCuts == 1)
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.let {
                            it.totalSize += mediaInfo.pictureSize
                        }

                    // When storage is full, the item is not saved and both downloads are
                    // cancelled.
                    if (!FileSaveUtil.isInternalStorageAvailable()) {
                        autoTransferCommonCallback?.onStorageFull()
                        cancelAutoTransfer()
                    } else {
                        // dateStamp is parsed with the yyyyMMddHHmmss pattern. uid is the cut
                        // folder name, or null when no cuts came before this item. zydial, degree
                        // and fileType must be non-null, or the !! operators throw.
                        val galleryItem = ECGalleryItem(
                            noOfCuts = mediaInfo.numOfCuts,
                            shootingDate = ECCustomDateUtils.stringToDate(
                                mediaInfo.dateStamp,
                                "yyyyMMddHHmmss"
                            ),
                            zydial = mediaInfo.zydial!!,
                            degree = mediaInfo.degree!!,
                            uid = videoFolderName,
                            insertDate = Date(),
                            videoInfo = videoInfo
                        )
                        /**
                         * @description this flow is used to save the particular info to database.
                         * **/

                        insertMediaDataToDataBase(
                            fileType = mediaInfo.fileType!!,
                            printingStatus = PrintingStatus.NOT_PRINTED.value,
                            bitmap = mediaInfo.bitmap,
                            ecGalleryItem = galleryItem,
                            shootingDateTime = mediaInfo.dateStamp,
                            transferMode = if (isSelectiveTransfer) ConnectMode.MANUAL.value else ConnectMode.AUTO.value
                        )
                    }
                    // The accumulators are reset after every item, whether it was saved or not, so
                    // its cuts cannot attach to the next item.
                    videoFolderName = null
                    videoInfo = ArrayList()
                }

                /**
                 * @description this flow is used to save a video cut received from camera.
                 * **/
                override fun onCutVideoReceived(mediaInfo: AutoImageDownloadTask.AutoTransferStatus) {
                    // Each cut adds its size. A folder name is generated at the first cut of an
                    // item and reused for the rest, so all cuts of one item end up in one folder.
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.let {
                        it.totalSize += mediaInfo.pictureSize
                    }
                    if (videoFolderName == null)
                        videoFolderName = ECGalleryFileUtil.generateFileName()
                    val cutVideoInfo = ECGalleryFileUtil.saveTransferredGalleryCutVideoData(
                        InstaxApplication.getInstance(),
                        videoFolderName!!,
                        mediaInfo.fileStream,
                        mediaInfo.zydial,
                        mediaInfo.degree
                    )
                    videoInfo.add(cutVideoInfo)

                }

                override fun onProcessingErrorOccured() {}

            }
        )

    }

    /**
     * @description To trigger QR Transfer process
     * **/
    private fun startQrTransfer(isSelectiveTransfer: Boolean) {
        // Per-item accumulators for the QR download. Cuts collect here until onMediaReceived turns
        // them into a video gallery item.
        var videoFolderName: String? = null
        var videoInfo = ArrayList<ECVideoInfo>()
        // Clears the QR request and stops polling. Success chains into startAutoTransfer, and the
        // failure paths release polling or hand it back to polling again.
        startQrTransfer = false
        ECBluetoothServiceClass.shared.setPollingStop(true)
        InstaxBo41WifiService.instance
            .startQrPrintDownload(
                isSelectiveTransfer,
                object :
                    IInstaxQrPrintDownloadCallback<AutoQrPrintDownloadTask> {
                    override fun onTaskStarted(task: AutoQrPrintDownloadTask) {
                        // The list is emptied at the start, so it holds only this run's QR items
                        // when disconnectWifiAndCheckUpload checks it.
                        transferredGalleryItems.clear()
                        qrTransferCallback?.onTransferStarted()
                        ECBluetoothServiceClass.shared.lastTransferInfo?.transferAttempted = true
                        isTransferFinished = false
                        autoQrPrintDownloadTask = task
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress =
                            true
                        if (ECBluetoothServiceClass.Camera.autoTransferInfo?.startTime == 0L) // don't override start time if it is already set
                            ECBluetoothServiceClass.Camera.autoTransferInfo?.startTime =
                                System.currentTimeMillis()

                        // Storage is checked once at task start; when it is full, both downloads
                        // are cancelled and the common callback is told.
                        if (!FileSaveUtil.isInternalStorageAvailable()) {
                            autoTransferCommonCallback?.onStorageFull()
                            cancelAutoTransfer()
                        } else autoTransferCommonCallback?.onStarted()

                    }

                    override fun onCompleted(
                        completeStatus: InstaxWifiServiceStatus,
                        instaxError: WifiResultCode?
                    ) {

                        // If the camera reports no auto images, overall success is reported here.
                        // Either way, the auto download is chained with a disconnect at its end.
                        // With 0 auto images and a non-selective run, its zero-count check runs
                        // the disconnect straight away.
                        if (isTransferFinished) {
                            if (ECBluetoothServiceClass.Camera.cameraInfo?.autoImageTransferCount == 0) /*To check is there any images needs to be transferred*/ {
                                ECBluetoothServiceClass.shared.lastTransferInfo?.isSuccess = true
                                ECBluetoothServiceClass.shared.lastTransferInfo?.lastTransferSize =
                                    ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize
                                        ?: 0
                                ECBluetoothServiceClass.shared.lastTransferInfo?.lastTransferredCount =
                                    ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                                        ?: 0
                                autoImageTransferCallback?.onCompleted(
                                    true,
                                    ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                                        ?: 0,
                                    ECBluetoothServiceClass.Camera.autoTransferInfo?.totalSize
                                        ?: 0
                                )
                                autoTransferCommonCallback?.onComplete()
                            }
                            autoQrPrintDownloadTask = null
                            // autoTransferInfo is not reset before chaining, so totals, sizes and
                            // the item counter carry over into the auto download.
                            startAutoTransfer(isSelectiveTransfer) {
                                disconnectWifi()
                            }
                        } else {
                            // Same remaining-items count as in the auto download: total -
                            // (transferringItemCount - 1).
                            ECBluetoothServiceClass.shared.lastTransferInfo?.balanceTransferCount =
                                (ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                                    ?: 0) - ((ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount
                                    ?: 0) - 1)
                            ECBluetoothServiceClass.shared.lastTransferInfo?.isSuccess = false
                            isTransferFinished = true

                            // On a lost connection, the method returns before the final history
                            // save. The transfer info and task holder are left as they are.
                            if (completeStatus == InstaxWifiServiceStatus.CONNECTION_LOSE) {
                                autoImageTransferCallback?.onCompleted(false, 0)
                                autoTransferCommonCallback?.onError(
                                    completeStatus,
                                    instaxError
                                )
                                return
                            } else if (completeStatus == InstaxWifiServiceStatus.CANCELLED) {
                                if (!ECBluetoothServiceClass.shared.isWifiSwitchedFromAutoTransfer) {
                                    autoImageTransferCallback?.onCompleted(false, 0)
                                    autoTransferCommonCallback?.onComplete()
                                }
                                ECBluetoothServiceClass.Camera.autoTransferInfo = null
                                autoQrPrintDownloadTask = null
                                // not transferring over wifi: switch auto transfer off
                                if (!ECBluetoothServiceClass.shared.transferOnWifi) {
                                    ECBluetoothServiceClass.shared.allowAutoTransfer(false)
                                }
                                ECBluetoothServiceClass.shared.setPollingStop(false)
                                return
                            } else {
                                // Other statuses report an error only for an in-progress, non-OK
                                // run. Then either a disconnect with the QR upload check or a
                                // polling restart follows, as isWifiDisconnectNeeded decides.
                                if (ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress == true && completeStatus != InstaxWifiServiceStatus.OK) {
                                    autoImageTransferCallback?.onCompleted(
                                        false,
                                        0,
                                        0,
                                        false,
                                        if (instaxError == WifiResultCode.AUTO_TRANSFER_CANCEL) true else false
                                    )
                                    autoTransferCommonCallback?.onError(
                                        completeStatus,
                                        instaxError
                                    )
                                }
                                ECBluetoothServiceClass.Camera.autoTransferInfo = null
                                if (isWifiDisconnectNeeded)
                                    disconnectWifiAndCheckUpload()
                                else {
                                    ECBluetoothServiceClass.shared.startPolling()
                                    isWifiDisconnectNeeded = true
                                }
                            }
                        }
                        InstaxPreferences.shared.saveTransferHistory(ECBluetoothServiceClass.shared.lastTransferInfo)
                    }

                    /**
                     * @description this flow updates the transfer counters and notifies the callback when a new item starts.
                     * **/
                    override fun onImageReceivingStarted(totalTransferCount: Int) {
                        // Unlike the auto download, this never replaces the total; it increments
                        // the shared counter, capped at the total set by checkForTransfer.
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress =
                            true
                        isTransferFinished = false
                        if ((ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount
                                ?: 0) < (ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                                ?: 0)
                        )
                            ECBluetoothServiceClass.Camera.autoTransferInfo?.let {
                                it.transferringItemCount = it.transferringItemCount + 1
                            }
                        try {
                            autoImageTransferCallback?.onImageReceivingStarted(
                                ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount
                                    ?: 0
                            )
                        } catch (e: Exception) {
                            Log.e("InstaxBTSDK", "onImageReceivingStarted: ${e}")
                        }
                    }

                    override fun onProgress(percent: Int) {}

                    /**
                     * @description this flow is used to show the download progress.
                     * **/
                    override fun onProgressWithSize(percent: Int, fileSize: Int) {
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress =
                            true
                        // Same overall-percent arithmetic as the auto download: 100 per finished
                        // file plus the current percent, divided by the total, which must be
                        // non-zero.
                        val completedTransferCount =
                            (ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress
                                ?: 0) + percent
                        val progress =
                            completedTransferCount / (ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount
                                ?: 0)
                        if (percent == 100) {
                            ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress =
                                (ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress
                                    ?: 0) + percent
                        }
                        ECHelper.calculateTimeBasedOnProgress(
                            fileSize,
                            progress,
                            autoImageTransferCallback
                        )
                    }

                    /**
                     * @description this flow is used to save the received print to the database.
                     * **/
                    override fun onMediaReceived(mediaInfo: QRPrintTransferStatus) {
                        // QR prints are downloaded before auto images, so at this point the
                        // counter counts QR items only. With 2 QR prints, the run is marked
                        // finished when the second print starts being saved.
                        if (ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount == ECBluetoothServiceClass.Camera.cameraInfo?.numOfQRPrintData)
                            isTransferFinished = true
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress =
                            true
                        // Only single-cut prints add their size here; video cuts add theirs in
                        // onCutVideoReceived.
                        if (mediaInfo.numOfCuts == 1)
                            ECBluetoothServiceClass.Camera.autoTransferInfo?.let {
                                it.totalSize += mediaInfo.imageSize
                            }

                        if (!FileSaveUtil.isInternalStorageAvailable()) {
                            autoTransferCommonCallback?.onStorageFull()
                            cancelAutoTransfer()
                        } else {
                            // A print that came after one or more cuts becomes a VIDEO item and
                            // carries the QR URL, colour, position, file name and pending-upload
                            // mark. Otherwise it is an IMAGE item and those fields stay null.
                            val galleryItem = ECGalleryItem(
                                galleryItemType = if (videoInfo.size > 0) ECGalleryItemType.VIDEO.value else ECGalleryItemType.IMAGE.value,
                                noOfCuts = mediaInfo.numOfCuts,
                                shootingDate = ECCustomDateUtils.stringToDate(
                                    mediaInfo.dateStamp,
                                    "yyyyMMddHHmmss"
                                ),
                                zydial = mediaInfo.zydial,
                                degree = mediaInfo.degree,
                                videoInfo = videoInfo,
                                uid = videoFolderName,
                                insertDate = Date(),
                                qrUrl = if (videoInfo.size > 0) mediaInfo.urlAddress else null,
                                qrColor = if (videoInfo.size > 0) mediaInfo.qrColor.value else null,
                                qrXPosition = if (videoInfo.size > 0) mediaInfo.qrXPosition else null,
                                qrYPosition = if (videoInfo.size > 0) mediaInfo.qrYPosition else null,
                                fileName = if (videoInfo.size > 0) mediaInfo.fileName else null,
                                isQRCodeUploadPending = if (videoInfo.size > 0) true else null
                            )
                            // Only video items with a non-empty URL are collected;
                            // disconnectWifiAndCheckUpload uses this list to decide whether to
                            // report onTransferCompleted.
                            if (videoInfo.size > 0 && mediaInfo.urlAddress.isNotEmpty()) {
                                transferredGalleryItems.add(galleryItem)
                            }
                            /**
                             * @description this flow is used to insert the item into the database
                             * **/
                            insertMediaDataToDataBase(
                                fileType = FileType.JPEG.value,
                                printingStatus = PrintingStatus.PRINTED.value,
                                bitmap = mediaInfo.bitmap,
                                isQrPrint = if (videoInfo.size > 0) true else false,
                                ecGalleryItem = galleryItem,
                                mediaInfo.dateStamp,
                                transferMode = if (isSelectiveTransfer) ConnectMode.MANUAL.value else ConnectMode.AUTO.value
                            )
                        }
                        // The accumulators are reset after each print, saved or not, so the next
                        // print starts with no cuts.
                        videoFolderName = null
                        videoInfo = ArrayList()
                    }

                    /**
                     * @description this flow is used to save a received video cut.
                     * **/
                    override fun onCutVideoReceived(mediaInfo: QRPrintTransferStatus) {
                        // Cut sizes are added here. The folder name is shared by all cuts of one
                        // print until onMediaReceived resets it.
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.let {
                            it.totalSize += mediaInfo.videoSize
                        }
                        if (videoFolderName == null)
                            videoFolderName = ECGalleryFileUtil.generateFileName()
                        val cutVideoInfo = ECGalleryFileUtil.saveTransferredGalleryCutVideoData(
                            InstaxApplication.getInstance(),
                            videoFolderName!!,
                            mediaInfo.videoReceived,
                            mediaInfo.zydial,
                            mediaInfo.degree,
                        )
                        videoInfo.add(cutVideoInfo)
                    }

                    override fun onProcessingErrorOccured() {}
                })
    }

    /**
     * @description Resets the transfer info and starts the pending auto or QR transfer
     * **/

    fun checkForTransfer() {
        // Each check starts from a fresh AutoTransferInfo with zeroed counters. The total is the
        // camera's auto image count plus its QR print count, for example 3 + 2 = 5. A null
        // cameraInfo makes the !! throw.
        ECBluetoothServiceClass.Camera.autoTransferInfo = AutoTransferInfo()
        ECBluetoothServiceClass.Camera.autoTransferInfo?.autoTransferProgress = 0
        ECBluetoothServiceClass.Camera.autoTransferInfo?.transferringItemCount = 0
        ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount =
            ECBluetoothServiceClass.Camera.cameraInfo?.autoImageTransferCount!! + ECBluetoothServiceClass.Camera.cameraInfo?.numOfQRPrintData!!
        // The auto download takes priority. When both flags are set, only the auto download
        // starts, and startQrTransfer stays true.
        if (startAutoTransfer) {
            startAutoTransfer(isSelectiveTransfer) {
                disconnectWifi()
            }
        } else if (startQrTransfer) {
            startQrTransfer(isSelectiveTransfer)
        }
    }

    /**
     * @description closeSocket() method close the socket on wifi service class
     * **/
    fun closeSocket() {
        // Delegates to InstaxBo41WifiService; no task holders or flags are changed here.
        InstaxBo41WifiService.instance.closeSocket()
    }

    /**
     * @description connected() method is wifi connection callback, it hands the wifi service to the instax wifi service and starts polling
     * @param wifiService: the connected wifi data service
     * **/
    override fun connected(wifiService: WifiService) {
        Log.d("WIFI", "connected:")
        // The data service and client info must be handed over before polling restarts below, so
        // the shared service can talk to the camera.
        InstaxBo41WifiService.instance.setWifiDataService(
            wifiService,
            ECHelper.getInstaxWIFIClientInfo()
        )
        InstaxBo41WifiService.instance.setWifiInstaxInfo(ECHelper.getWifiInstaxInfo())
        isWifiConnectionActive = true
        wifiConnectionCallback?.onConnected()
        wifiConnectionCallbackSelectiveTransfer?.onConnected()
        ECBluetoothServiceClass.shared.transferOnWifi = true
        // The switched-from-auto-transfer mark is consumed once: auto transfer is allowed again
        // and the mark is cleared.
        if (ECBluetoothServiceClass.shared.isWifiSwitchedFromAutoTransfer) {
            ECBluetoothServiceClass.shared.allowAutoTransfer(true)
            ECBluetoothServiceClass.shared.isWifiSwitchedFromAutoTransfer = false
        }
        ECBluetoothServiceClass.shared.startPolling()
    }

    override fun disconnected() {
        Log.d("WIFI", "disconnected:")
        // If polling was stopped, meaning a download was running, the Bluetooth class shuts Wi-Fi
        // down. Otherwise only transferOnWifi is cleared. isWifiConnectionActive is not changed
        // here.
        ECBluetoothServiceClass.shared.transferOnWifi = false
        wifiConnectionCallback?.onDisconnected()
        wifiConnectionCallbackSelectiveTransfer?.onDisconnected()
        if (ECBluetoothServiceClass.shared.getPollingStopStatus())
            ECBluetoothServiceClass.shared.shutDownWifi()
        else
            ECBluetoothServiceClass.shared.transferOnWifi = false
    }

    /**
     * Wi-Fi being enabled needs no action here.
     */
    override fun enabled() {
    }

    override fun disabled() {
        // The only listener event that clears isWifiConnectionActive. It then follows the same
        // shutdown-or-clear choice as disconnected().
        isWifiConnectionActive = false
        wifiConnectionCallback?.onDisconnected()
        wifiConnectionCallbackSelectiveTransfer?.onDisconnected()
        if (ECBluetoothServiceClass.shared.getPollingStopStatus())
            ECBluetoothServiceClass.shared.shutDownWifi()
        else
            ECBluetoothServiceClass.shared.transferOnWifi = false

    }

    /**
     * @description failedToConnect() method triggers when the wifi connection was not succeeded
     * **/
    override fun failedToConnect() {
        // On failure, auto transfer is re-enabled and allowed when the switch came from auto
        // transfer; unlike connected(), the mark is not cleared. Wi-Fi is then shut down.
        wifiConnectionCallback?.onFailed()
        wifiConnectionCallbackSelectiveTransfer?.onFailed()
        ECBluetoothServiceClass.shared.transferOnWifi = false
        if (ECBluetoothServiceClass.shared.isWifiSwitchedFromAutoTransfer) {
            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
            ECBluetoothServiceClass.shared.allowAutoTransfer(true)
        }
        ECBluetoothServiceClass.shared.shutDownWifi()
    }

    /**
     * Returns the live list, so its contents change when the next QR task starts.
     */
    fun getQRTransferredGalleryItems(): List<ECGalleryItem> = transferredGalleryItems

    fun setQRTransferredCallback(listener: QRTransferCallback) {
        qrTransferCallback = listener
    }

    /**
     * @description initWifiService() method init wifi service with connection callback and adds the loggers outside production
     * @param context set context received from application context and should be app context
     * **/
    fun initWifiService(context: Context) {
        // Creates the connection service and registers this object as its listener. Outside
        // production builds, a debug logger and a file logger are added to WIFILog.
        this.context = context
        wifiConnectionService = WifiConnectionService(context)
        wifiConnectionService.setConnectionCallback(this)
        if (!BuildConfig.isProduction) {
            WIFILog.addLogger(DebugLogger())
            WIFILog.addLogger(
                WIFIFileLogger(
                    WIFIFileLogger.getLogDir(context),
                    WIFIFileLogger.getLogFileName()
                )
            )
        }
    }

    /**
     * @description isWifiEnabled() -> to check wifi enabled
     * **/
    fun isWifiEnabled(context: Context): Boolean {
        // A null WifiManager is reported as disabled.
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifiManager != null && wifiManager.isWifiEnabled
    }

    /**
     * @description loadManualTransferData() -> This method is use to fetch the transfer data to process download
     * @param callBack: receives the loaded transfer items
     * @param skipConnect: passed on to the thumbnail loading
     * **/

    fun loadManualTransferData(
        callBack: ManualTransferCallback,
        skipConnect: Boolean,
    ) {
        // An empty list is handed to ManualTransferDownloadCallback, along with the caller's
        // callback and this instance, for the thumbnail load.
        val items = ArrayList<SelectiveTransferListModel>()
        InstaxBo41WifiService.instance.loadTransferThumbnails(
            ManualTransferDownloadCallback(callBack, items, this), skipConnect
        )
    }

    /**
     * @description startManualTransfer() method will start manual transfer of the selected items
     * @param selectedList : selected items
     * @param onCompletion : callBack when download process completes
     * **/
    fun startManualTransfer(
        selectedList: ArraySet<SelectiveTransferListModel>,
        onCompletion: () -> Unit
    ) {
        // Only the group IDs of the selected models are sent. Polling is stopped before the
        // transfer starts, and onCompletion is wrapped in ManualTransferCompletionCallback.
        val groupIdList = selectedList.map { it.groupId }
        ECBluetoothServiceClass.shared.setPollingStop(true)
        InstaxBo41WifiService.instance.startManualTransfer(
            ManualTransferCompletionCallback(onCompletion), ArrayList(groupIdList)
        )
    }

    /**
     * @description interface to return manual transfer data
     * **/
    interface ManualTransferCallback {
        /**
         * Receives the loaded list of selectable items, or onCancelled instead.
         */
        fun onCompleted(templates: ArrayList<SelectiveTransferListModel>)
        fun onCancelled()
    }

    /**
     * @description interface to return wifi connection outputs
     * **/
    interface WifiConnectionCallBack {
        /**
         * Called in order: onConnectionInitiated when a connection is requested, then onConnected
         * or onFailed, and onDisconnected on a disconnect or on Wi-Fi being disabled.
         */
        fun onConnectionInitiated()
        fun onConnected()
        fun onDisconnected()
        fun onFailed()
    }

    /**
     * @description cancelManualTransfer() -> method to stop the manual transfer
     * **/
    fun cancelManualTransfer() {
        // Cancels the manual task if one is set; a null task is ignored.
        manualImageDownloadTask?.cancel()
    }


    /**
     * @description cancelManualTransferAndDisconnect() -> method to stop the manual transfer
     * **/
    fun cancelManualTransferAndDisconnect() {
        // Cancels the manual task if one is set, as cancelManualTransfer does.
        manualImageDownloadTask?.cancel()
    }


    /**
     * @description unRegisterCallback() -> method to unregister callback for wifi service
     * **/

    fun unRegisterCallback() {
        // Requires initWifiService to have run, because wifiConnectionService is lateinit.
        wifiConnectionService.unRegisterCallback()
    }


    /**
     * @description  unregisterWifiStateReceiver() -> remove wifi state receiver
     * **/

    fun unregisterWifiStateReceiver() {
        // Any exception from unregistering the receiver is caught and only printed, so callers
        // never see it.
        try {
            wifiConnectionService.unRegisterReceiver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelTransferAndSwitchToBLE() {
        // transferOnWifi is cleared first. With no download task, only the socket is closed;
        // otherwise both tasks are cancelled and their completion handlers do the cleanup. Auto
        // transfer is then allowed again over Bluetooth.
        ECBluetoothServiceClass.shared.transferOnWifi = false
        if (autoImageDownloadTask == null && autoQrPrintDownloadTask == null) {
            closeSocketAndShutdown()
        } else {
            autoImageDownloadTask?.let { it.cancel() }
            autoQrPrintDownloadTask?.let { it.cancel() }
        }
        ECBluetoothServiceClass.shared.allowAutoTransfer(true)
    }

    /**
     * An idle error only clears transferOnWifi; the connection flags and callbacks are left
     * unchanged.
     */
    override fun wifiIdleError() {
        ECBluetoothServiceClass.shared.transferOnWifi = false
    }
}
