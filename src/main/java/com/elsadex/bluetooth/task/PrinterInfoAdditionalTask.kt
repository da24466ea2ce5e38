/*
 * Collects additional printer info in two requests, voltage first and then color, into one
 * InstaxAdditionalPrinterInfo that is handed to the callback. start sets VOLTAGE_INFO and sends
 * that request. Each processResponse stores the part it received, advances the state and calls
 * doAction, which sends the next request or, at COMPLETED, delivers the object when status is OK
 * and tells the listener. Errors go through errorOccured: NOW_PRINTING_ERROR parks the task in
 * IDLE and notifies the callback, and any other error completes it.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.AdditionalPrinterInfoRequest
import com.elsadex.bluetooth.data.response.AdditionalPrinterInfoResponse
import com.elsadex.bluetooth.models.InstaxAdditionalPrinterInfo
import com.elsadex.bluetooth.util.AdditionalPrinterInfoType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

class PrinterInfoAdditionalTask : BaseTask {
  val callback: IInstaxServiceObjectCallback<InstaxAdditionalPrinterInfo, PrinterInfoAdditionalTask>
  private var state: VoltageColorCommand = VoltageColorCommand.VOLTAGE_INFO
  private var lastState: VoltageColorCommand = VoltageColorCommand.IDLE
  /**
   * Filled across both replies; it is one instance per task that start does not reset, so values
   * from an earlier run stay in it.
   */
  private var printerInfo: InstaxAdditionalPrinterInfo = InstaxAdditionalPrinterInfo()

  constructor(listener: ITaskListner,
              callback: IInstaxServiceObjectCallback<InstaxAdditionalPrinterInfo, PrinterInfoAdditionalTask>) : super(
    taskType = TaskType.PRINTER_INFO_ADITIONAL,
    listener = listener
  ) {
    this.callback = callback
  }

  private fun doAction() {
    // IDLE has no action, so a parked task sends no further request.
    when (state) {
      VoltageColorCommand.VOLTAGE_INFO -> {
        getPrinterVoltageInfoRequest()
      }
      VoltageColorCommand.COLOR_INFO -> {
        getPrinterColorInfoRequest()
      }
      VoltageColorCommand.COMPLETED -> {
        // The status check keeps partially filled data from reaching the callback after an error.
        if (this.status == InstaxServiceStatus.OK) {
          callback.onObjectReceived(printerInfo)
        }
        listener.onTaskFinished(this.status, null)
      }
      else -> {}
    }
  }

  private fun getPrinterColorInfoRequest() {
    listener.executeRequest(AdditionalPrinterInfoRequest(AdditionalPrinterInfoType.COLOR_INFO))
  }

  private fun getPrinterVoltageInfoRequest() {
    listener.executeRequest(AdditionalPrinterInfoRequest(AdditionalPrinterInfoType.VOLTAGE_INFO))
  }

  override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
    // Example: a voltage reply with result NOW_PRINTING_ERROR reaches this method through
    // processResponse and parks the task with lastState VOLTAGE_INFO.
    if (instaxStatus != null && instaxStatus == ResultCode.NOW_PRINTING_ERROR) {
      lastState = state
      callback.onProcessingErrorOccured()
      state = VoltageColorCommand.IDLE
    } else {
      state = VoltageColorCommand.COMPLETED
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
    if (response.status == InstaxServiceStatus.OK) {
      when (response.serviceId) {
        SID.ADDITIONAL_PRINTER_INFO -> {
          val additionalPrinterInfoResponse = AdditionalPrinterInfoResponse(byteArray)
          // Both status and type must match, so an OK reply of an unexpected type falls through to
          // the error branch.
          if (additionalPrinterInfoResponse.status == InstaxServiceStatus.OK &&
              additionalPrinterInfoResponse.type == AdditionalPrinterInfoType.VOLTAGE_INFO) {
            val voltageInfo: AdditionalPrinterInfoResponse.VoltageInfo? = additionalPrinterInfoResponse.voltageInfo
            // A missing voltage section is skipped without error, and the state still advances to
            // the color request.
            voltageInfo?.let { printerInfo.setVoltageInfo(it) }
            state = VoltageColorCommand.COLOR_INFO
          }
          else if (additionalPrinterInfoResponse.status == InstaxServiceStatus.OK &&
                   additionalPrinterInfoResponse.type == AdditionalPrinterInfoType.COLOR_INFO) {
            val colorInfo: AdditionalPrinterInfoResponse.ColorInfo? = additionalPrinterInfoResponse.colorInfo
            // A missing color section is likewise skipped, and the task still completes.
            colorInfo?.let { printerInfo.setColorInfo(it) }
            state = VoltageColorCommand.COMPLETED
          }
          else {
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, additionalPrinterInfoResponse.resultCode,
                         additionalPrinterInfoResponse.errorReason)
          }
        }
        else -> {
          errorOccured(InstaxServiceStatus.INSTAX_ERROR, null,
                       "Current state: $state received sid: ${response.serviceId}")
        }
      }
    }
    else {
      // A non-OK reply is reported as INVALID_RESPONSE but keeps its result code, so
      // NOW_PRINTING_ERROR still parks the task.
      errorOccured(InstaxServiceStatus.INVALID_RESPONSE, response.resultCode, response.errorReason)
    }
    // Runs after every reply; in IDLE it does nothing, and in COMPLETED it finishes the task.
    doAction()
  }

  override fun start() {
    super.start()
    status = InstaxServiceStatus.OK
    // Resetting the state makes a reused task start again from the voltage request.
    state = VoltageColorCommand.VOLTAGE_INFO
    callback.onTaskStarted(this)
    doAction()
  }
}
