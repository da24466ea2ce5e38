/*
 * Runs one device task at a time over either a BLE or a classic Bluetooth data service. A public
 * entry point checks that no task is running and the link is up, stores the new task in
 * currentTask and starts it through executeTask. The task sends its bytes through executeRequest,
 * which arms a timeout before writing. Replies arrive in onRead, which cancels the timeout and
 * hands the bytes back to the task. onTaskFinished then clears the task and the loading flag and
 * reports the status to the stored callback. Most tasks need the InstaxInfo that initInstax stores
 * first.
 */
package com.elsadex.bluetooth

import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.ble.BleDataService
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.models.InstaxCameraInfo
import com.elsadex.bluetooth.models.InstaxClientInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.CameraInfoTask
import com.elsadex.bluetooth.task.ITaskListner
import com.elsadex.bluetooth.task.InstaxInfoTask
import com.elsadex.bluetooth.task.PrintTask
import com.elsadex.bluetooth.task.PrinterInfoTask
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.PrintOption
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import java.io.IOException

abstract class InstaxService : IBTDataServiceCallback, ITaskListner {

    /**
     * Set by onDataServiceError and cleared only when setBLeDataService or setDataService attaches
     * a new transport; while set, every start attempt reports CONNECTION_LOSE.
     */
    private var isConnectionLose = false
    @JvmField internal var requestFlag = false
    /**
     * Reset to false before each request; while it is true, onRead still logs replies but does not
     * pass them to the task.
     */
    @JvmField internal var timeoutFlag = false
    private var isBleConnection = false
    private var taskCallback: IInstaxServiceCallback? = null
    /**
     * Posted on handler with a delay of timeOut for each request and dropped when a reply arrives.
     */
    private val runnable: Runnable = WriteTimeoutRunnable(this)
    val handler = Handler(Looper.getMainLooper())
    private var bledataService: BleDataService? = null
    private var dataService: BTDataService? = null

    companion object {
        /**
         * Timeout in milliseconds, so 15 seconds. timeOut lives in the companion, so one value is
         * shared by every service instance.
         */
        const val DEFAULT_TIMEOUT: Long = 15_000
        internal var timeOut: Long = DEFAULT_TIMEOUT
    }

    var instaxInfo: InstaxInfo? = null
        private set
    var instaxClientInfo: InstaxClientInfo? = null

    var isLoading = false
        private set

    var currentTask: BaseTask? = null

    /**
     * The connection check comes first, so a lost link reports CONNECTION_LOSE even while a task
     * is still marked as loading.
     */
    fun checkTaskExecutable(callback: IInstaxServiceCallback): Boolean {
        if (isConnectionLose) {
            callback.onCompleted(InstaxServiceStatus.CONNECTION_LOSE, null)
            return false
        }
        if (isLoading) {
            callback.onCompleted(InstaxServiceStatus.CONCURRENT_REQUEST, null)
            return false
        }
        return true
    }

    /**
     * Check task is executable or not,
     * If task is running then check up to 3 times with an interval of 200ms per attempt.
     */
    fun checkTaskExecutableWithRetry(callback: (canExecute: Boolean, error: InstaxServiceStatus?) -> Unit) {
        // The first check runs at once and a retry is posted only while busy, so there are at most
        // three checks at 0, 200 and 400 ms. Three busy checks raise count to 3 and report
        // CONCURRENT_REQUEST. The callback can run inside this call or later on the main thread.
        var count = 0
        if (isConnectionLose) {
            callback(false, InstaxServiceStatus.CONNECTION_LOSE)
            return
        }
        val retryHandler = Handler(Looper.getMainLooper())
        val retryRunnable: Runnable = object : Runnable {
            override fun run() {
                if (!isLoading) {
                    callback(true, null)
                    return
                }

                count++
                if (count < 3) {
                    BTLog.i("Task [$currentTask] attempt: $count")
                    retryHandler.postDelayed(this, 200)
                } else {
                    callback(false, InstaxServiceStatus.CONCURRENT_REQUEST)
                }
            }
        }

        retryRunnable.run()
    }

    /**
     * Both flags are reset and the timer is armed before the write, so a fast reply still finds
     * the timer running. If the chosen transport is null, nothing is sent but the timeout is still
     * posted.
     */
    override fun executeRequest(request: Request) {
        val byteArray = request.build()
        BTLog.i(request.toString(byteArray))
        timeoutFlag = false
        requestFlag = false
        handler.postDelayed(runnable, timeOut)
        if (isBleConnection) {
            this.bledataService?.sendMessage(byteArray)
        } else {
            this.dataService?.sendMessage(byteArray)
        }
    }

    /**
     * Expects currentTask to be set already, and it replaces any earlier taskCallback. isLoading
     * stays true until onTaskFinished runs.
     */
    fun executeTask(callback: IInstaxServiceCallback) {
        taskCallback = callback
        isLoading = true
        currentTask?.start()
    }

    fun getCameraInfo(callback: IInstaxServiceObjectCallback<InstaxCameraInfo, CameraInfoTask>) {
        if (checkTaskExecutable(callback)) {
            val info = instaxInfo
            if (info == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
                return
            }
            this.currentTask = CameraInfoTask(info, this, callback)
            this.executeTask(callback)
        }
    }

    fun getPrinterInfo(callback: IInstaxServiceObjectCallback<InstaxPrinterInfo, PrinterInfoTask>) {
        if (checkTaskExecutable(callback)) {
            val info = instaxInfo
            if (info == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
                return
            }
            currentTask = PrinterInfoTask(info, this, callback)
            executeTask(callback)
        }
    }

    /**
     * Needs no instaxInfo. The wrapper stores the received model before forwarding it, and this
     * path starts the task directly instead of using executeTask.
     */
    fun initInstax(callback: IInstaxServiceObjectCallback<InstaxInfo, InstaxInfoTask>) {
        if (checkTaskExecutable(callback)) {
            taskCallback = callback
            currentTask = InstaxInfoTask(this, object : IInstaxServiceObjectCallback<InstaxInfo, InstaxInfoTask> {
                override fun onTaskStarted(task: InstaxInfoTask) {

                }

                override fun onProcessingErrorOccured() {
                }

                override fun onObjectReceived(model: InstaxInfo) {
                    instaxInfo = model
                    callback.onObjectReceived(model)
                }

                override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                    callback.onCompleted(status, instaxError)
                }

            })
            isLoading = true
            currentTask?.start()
        }
    }

    /**
     * The task learns of the loss before the flag is set. isLoading is not cleared here.
     */
    override fun onDataServiceError(error: BTConnectionError) {
        BTLog.e("Error: ${error.name}")
        currentTask?.onConnectionLose()
        isConnectionLose = true
    }

    override fun onEndWrite() {
    }

    @Throws(IOException::class)
    override fun onRead(byteArray: ByteArray) {
        val response = Response(byteArray)
        BTLog.i(response.toString())
        requestFlag = true
        if (!timeoutFlag) {
            // Passing null removes every pending callback and message on handler, not only the
            // timeout runnable.
            handler.removeCallbacksAndMessages(null)
            currentTask?.processResponse(byteArray)
        }
    }

    override fun onStartWrite() {
    }

    /**
     * currentTask and isLoading are cleared before the caller is told, so the callback can start
     * the next task right away.
     */
    override fun onTaskFinished(status: InstaxServiceStatus, instaxError: ResultCode?) {
        BTLog.i("Task[${currentTask?.taskType?.name}] Completed, status:[${status.name}], instaxError:[$instaxError]")
        currentTask = null
        isLoading = false
        // return data to caller.
        taskCallback?.onCompleted(status, instaxError)
    }

    override fun requestMtu() {
        bledataService?.requestMtu()
    }

    fun sendPrintImage(image: ByteArray, option: PrintOption, callback: IInstaxServiceProgressCallback<SendPrintImageTask>) {
        // Uses the retrying check, so a print request waits through up to three busy checks
        // instead of failing at once.
        checkTaskExecutableWithRetry(PrintImageLambda(this, callback, image, option))
    }

    fun setBLeDataService(dataService: BleDataService, instaxClientInfo: InstaxClientInfo) {
        this.bledataService = dataService
        this.bledataService?.setDataServiceCallback(this)
        this.instaxClientInfo = instaxClientInfo
        this.isConnectionLose = false
        this.isBleConnection = true
        // A new BLE connection also clears isLoading and selects BLE transport. setDataService
        // selects classic transport but leaves isLoading as it is.
        this.isLoading = false
    }

    /**
     * Unlike setBLeDataService, this leaves isLoading unchanged.
     */
    fun setDataService(dataService: BTDataService, instaxClientInfo: InstaxClientInfo) {
        this.dataService = dataService
        this.isBleConnection = false
        this.instaxClientInfo = instaxClientInfo
        this.isConnectionLose = false
        this.dataService?.setDataServiceCallback(this)
    }

    fun startPrint(callback: IInstaxServiceProgressCallback<PrintTask>) {
        if (checkTaskExecutable(callback)) {
            val info = instaxInfo
            if (info == null) {
                callback.onCompleted(InstaxServiceStatus.NOT_INITIALIZE, null)
            } else {
                currentTask = PrintTask(info, callback, this)
                executeTask(callback)
            }
        }
    }

}
