/*
 * Runs a print job as a state machine: it checks printer status, sends the print command, then
 * polls status once a second while reporting progress until the printer stops, and finishes at
 * 100. Each response goes through processResponse, which advances the state or calls errorOccured,
 * and doAction then sends the request for the new state. A NOW_PRINTING_ERROR result parks the
 * task in IDLE, saves the step in lastState and notifies the callback, and restartTask resumes
 * from that step. Any other error sets COMPLETED, so the next doAction reports the finish with
 * status and resultCode. Cancellation is checked before every step.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.PrintImageRequest
import com.elsadex.bluetooth.data.response.PrintImageCommandResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

class PrintTask : BaseTask {
  private var state: PrintCommand = PrintCommand.PRINTER_INFO_1
  val instaxInfo: InstaxInfo
  val callback: IInstaxServiceProgressCallback<PrintTask>

  /**
   * Step saved when errorOccured parks the task, and restartTask resumes from it; while it is
   * still IDLE, a restart leads doAction to do nothing.
   */
  private var lastState: PrintCommand = PrintCommand.IDLE
  /**
   * End time from the print command reply, clamped to at least 1 so the progress division in
   * doAction never divides by zero.
   */
  private var estimatedEndTime: Int = 0
  /**
   * Counts polls; it grows on each PRINTER_INFO_2 step and neither start nor restartTask resets
   * it.
   */
  private var progressCount: Int = 0

  constructor(instaxInfo: InstaxInfo, callback: IInstaxServiceProgressCallback<PrintTask>,
              listener: ITaskListner) : super(TaskType.PRINT_IMAGE, listener) {
    this.instaxInfo = instaxInfo
    this.callback = callback
  }

  private fun doAction() {
    // Cancellation ends the task with CANCELLED whatever the state, and no request is sent.
    if (isCancelled) {
      listener.onTaskFinished(InstaxServiceStatus.CANCELLED, null)
      return
    }
    // IDLE falls to the empty branch, so a parked task sends nothing until restartTask changes the
    // state.
    when (state) {
      PrintCommand.PRINTER_INFO_1 -> {
        getPrinterStatusRequest()
      }
      PrintCommand.PRINT_COMMAND -> {
        callback.onProgress(0)
        printRequest()
      }
      PrintCommand.PRINTER_INFO_2 -> {
        // The post-increment makes the first poll report 0. Example: with estimatedEndTime 20, a
        // count of 5 gives 25, and a count of 25 gives 125, which is clamped to 99, so 100 is
        // reported only at COMPLETED.
        var progressValue: Int = (progressCount++ * 100) / estimatedEndTime
        progressValue = max(0, progressValue)
        progressValue = min(99, progressValue)
        callback.onProgress(progressValue)
        // Blocks the calling thread for one second between polls, which paces the polling loop.
        Thread.sleep(1000)
        getPrinterStatusRequest()
      }
      PrintCommand.COMPLETED -> {
        callback.onProgress(100)
        listener.onTaskFinished(this.status, this.resultCode)
      }
      else -> {}
    }
  }

  private fun isPrinting(resultCode: ResultCode?): Boolean {
    // During polling, NOW_PRINTING_ERROR means the printer is still busy with the job, so
    // processResponse accepts such a reply instead of failing.
    return state == PrintCommand.PRINTER_INFO_2 && resultCode == ResultCode.NOW_PRINTING_ERROR
  }

  private fun printRequest() {
    listener.executeRequest(PrintImageRequest.printImageCommandRequest())
  }

  override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
    // Example: a status reply with NOW_PRINTING_ERROR before the print command is sent fails
    // isPrinting and lands here, parking the task with lastState PRINTER_INFO_1.
    if (instaxStatus != null && instaxStatus == ResultCode.NOW_PRINTING_ERROR) {
      lastState = this.state
      callback.onProcessingErrorOccured()
      state = PrintCommand.IDLE
    } else {
      state = PrintCommand.COMPLETED
    }
    super.errorOccured(code, instaxStatus, errorReason)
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
    val response = Response(byteArray)
    // A non-OK reply gets through only during polling and only when it reports that the printer is
    // still printing.
    if ((response.status == InstaxServiceStatus.OK) || isPrinting(response.resultCode)) {
      when (response.serviceId) {
        SID.SUPPORT_FUNCTION_INFO -> {
          val supportFunctionInfoResponse = SupportFunctionInfoResponse(byteArray, instaxInfo)
          if ((supportFunctionInfoResponse.status == InstaxServiceStatus.OK) || isPrinting(
              supportFunctionInfoResponse.resultCode)) {
            // The first check calls isPrinterGood(false) and the polling check calls
            // isPrinterGood(true); only an OK result here moves the task on to the print command.
            if (state == PrintCommand.PRINTER_INFO_1) {
              // Assumes a successful status reply carries printer info; a null here throws.
              val printerInfo: InstaxPrinterInfo = supportFunctionInfoResponse.printerInfo!!
              val result: ResultCode = printerInfo.isPrinterGood(false)
              if (result == ResultCode.OK) {
                state = PrintCommand.PRINT_COMMAND
              }
              else {
                errorOccured(InstaxServiceStatus.INSTAX_ERROR, result, null)
              }
            }
            else {
              // A polling reply accepted only through isPrinting leaves the state unchanged, so
              // doAction polls again.
              if (response.status == InstaxServiceStatus.OK) {
                val printerInfo: InstaxPrinterInfo = supportFunctionInfoResponse.printerInfo!!
                val printerGood = printerInfo.isPrinterGood(true)
                // PRINTER_BUSY is tolerated while polling. The task completes only once
                // printerOperationFlg is false; otherwise it stays in PRINTER_INFO_2 and polls
                // again.
                if (printerGood == ResultCode.OK || printerGood == ResultCode.PRINTER_BUSY) {
                  if (!printerInfo.printerOperationFlg) {
                    // printer has not printing image but maybe printer is not ready
                    state = PrintCommand.COMPLETED
                  }
                }
                else {
                  errorOccured(InstaxServiceStatus.INSTAX_ERROR, printerGood, null)
                }
              }
            }
          }
          else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, supportFunctionInfoResponse.resultCode,
                         supportFunctionInfoResponse.errorReason)
          }
        }
        SID.PRINT_IMAGE -> {
          val printImageCommandResponse = PrintImageCommandResponse(byteArray)
          if (printImageCommandResponse.status == InstaxServiceStatus.OK) {
            // A successful reply must carry an end time. Example: an end time of 0 becomes 1 on
            // the next line.
            this.estimatedEndTime = printImageCommandResponse.endTime!!
            this.estimatedEndTime = max(1, this.estimatedEndTime)
            state = PrintCommand.PRINTER_INFO_2
          }
          else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, printImageCommandResponse.resultCode,
                         printImageCommandResponse.errorReason)
          }
        }
        else -> {
          errorOccured(InstaxServiceStatus.INSTAX_ERROR, null,
                       "Current state: $state received sid: ${response.serviceId}")
        }
      }
    }
    else {
      errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
    }
    doAction()
  }

  /**
   * Clears the error recorded when the task was parked and re-runs the saved step; for example,
   * PRINTER_INFO_2 resumes polling.
   */
  fun restartTask() {
    status = InstaxServiceStatus.OK
    resultCode = null
    state = lastState
    doAction()
  }

  /**
   * Resets status and resultCode so an error from a previous run does not reach the final
   * onTaskFinished.
   */
  override fun start() {
    status = InstaxServiceStatus.OK
    resultCode = null
    state = PrintCommand.PRINTER_INFO_1
    callback.onTaskStarted(this)
    doAction()
  }
}
