/*
 * Reads or writes the power on/off LED pattern with a single request and reports the result. start
 * picks the step from writeValue: a value of zero or more sends a write request, and a negative
 * value sends a read request. processResponse parses the reply, stores the pattern and moves the
 * state to COMPLETED, or sends failures through errorOccured, which also forces COMPLETED.
 * doAction then runs the step for the current state. The callback gets the pattern only if status
 * is still OK and a pattern was parsed, while the listener is told the task finished on every
 * COMPLETED pass.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.PowerOnOffLedSettingRequest
import com.elsadex.bluetooth.data.response.PowerOnOffLedSettingsResponse
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

class PowerOnOffLedSettingsTask : BaseTask {
  /**
   * Selects which request doAction sends next; start overwrites this initial value before the
   * first request.
   */
  private var state: LedInfoCommand = LedInfoCommand.GET_LED_INFO
  val callback: IInstaxServiceObjectCallback<Byte, PowerOnOffLedSettingsTask>
  // a negative value means the LED pattern is only read, not written
  val writeValue: Int
  /**
   * Set only from a successful reply, so after a failure it stays null and the callback is
   * skipped.
   */
  var currentLedPattern: Byte? = null

  constructor(listener: ITaskListner, callback: IInstaxServiceObjectCallback<Byte, PowerOnOffLedSettingsTask>,
              writeValue: Int = -1) : super(
    taskType = TaskType.POWER_ONOFF_LED_SETTING,
    listener = listener
  ) {
    this.callback = callback
    this.writeValue = writeValue
  }

  private fun doAction() {
    when (state) {
      LedInfoCommand.SET_LED_INFO -> {
        setPowerOnOffLedSettingRequest()
      }
      LedInfoCommand.GET_LED_INFO -> {
        getPowerOnOffledSettingRequest()
      }
      LedInfoCommand.COMPLETED -> {
        // Error paths also end in COMPLETED, so status, not the state, decides whether the pattern
        // is reported.
        if (this.status == InstaxServiceStatus.OK) {
          currentLedPattern?.let { callback.onObjectReceived(it) }
        }
        listener.onTaskFinished(this.status, null)
      }
    }
  }

  private fun getPowerOnOffledSettingRequest() {
    listener.executeRequest(PowerOnOffLedSettingRequest(false))
  }

  private fun setPowerOnOffLedSettingRequest() {
    listener.executeRequest(PowerOnOffLedSettingRequest(true, writeValue))
  }

  override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
    // COMPLETED is set before the base handler so that the doAction call following every error
    // path finishes the task instead of sending another request.
    this.state = LedInfoCommand.COMPLETED
    super.errorOccured(code, instaxStatus, errorReason)
  }

  fun isWriteValue(): Boolean {
    // Example: the default -1 gives false, which means a read; 0 gives true, so 0 is a valid
    // pattern to write.
    return writeValue >= 0
  }

  override fun onConnectionLose() {
    errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
    // No response will arrive after this event, so the hook calls doAction itself to finish the
    // task.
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
        SID.POWER_ONOFF_LED_SETTING -> {
          val powerOnOffLedSettingsResponse = PowerOnOffLedSettingsResponse(byteArray)
          if (powerOnOffLedSettingsResponse.status == InstaxServiceStatus.OK) {
            currentLedPattern = powerOnOffLedSettingsResponse.currentLedPattern
            state = LedInfoCommand.COMPLETED
          }
          else {
            errorOccured(InstaxServiceStatus.INVALID_RESPONSE, powerOnOffLedSettingsResponse.resultCode,
                         powerOnOffLedSettingsResponse.errorReason)
          }
        }
        else -> {
          errorOccured(InstaxServiceStatus.INVALID_RESPONSE, null,
                       "Current state: $state received sid: ${response.serviceId}")
        }
      }
    }
    else {
      errorOccured(response.status, response.resultCode, response.errorReason)
    }
    // Runs on every path, and both success and errors leave the state COMPLETED, so each response
    // ends the task.
    doAction()
  }

  override fun start() {
    super.start()
    // Resetting status here stops a failure from an earlier run from suppressing the callback in
    // this run.
    status = InstaxServiceStatus.OK
    state = if (isWriteValue()) LedInfoCommand.SET_LED_INFO else LedInfoCommand.GET_LED_INFO
    doAction()
  }
}
