/*
 * Reads a device's identity, versions and capabilities through a chain of request/response
 * exchanges, one request at a time, and collects the results into an InstaxInfo. start resets the
 * collected data and the step, then doAction sends the request for the current step. Each reply
 * comes back through processResponse, which stores its fields, advances state and calls doAction
 * again. Several steps are skipped or added depending on the modelNumber stored earlier in the
 * chain. Every error path sets state to COMPLETED, so the next doAction reports the finish to the
 * listener, and the InstaxInfo reaches the callback only while status is still OK.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.CameraParameterSettingRequest
import com.elsadex.bluetooth.data.request.DeviceInfoServiceRequest
import com.elsadex.bluetooth.data.request.IndetifyInformationRequest
import com.elsadex.bluetooth.data.request.SupportFunctionInfoRequest
import com.elsadex.bluetooth.data.response.CameraSettingParameterResponse
import com.elsadex.bluetooth.data.response.DeviceInfoResponse
import com.elsadex.bluetooth.data.response.FwProgramInfoResponse
import com.elsadex.bluetooth.data.response.IndetifyInformationResponse
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.data.response.SupportFunctionVersionResponse
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.DeviceInfoType
import com.elsadex.bluetooth.util.IndetifyInformationType
import com.elsadex.bluetooth.util.PrinterMountedHeadType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import java.io.IOException

/**
 * Runs as a task of type INSTAX_INFO: requests go out through the listener, and instaxInfoCallback
 * receives the filled InstaxInfo once the chain ends successfully.
 */
class InstaxInfoTask(
    listener: ITaskListner,
    private val instaxInfoCallback: IInstaxServiceObjectCallback<InstaxInfo,InstaxInfoTask>,
) :
    BaseTask(TaskType.INSTAX_INFO, listener) {
    /**
     * The next step to send; every response handler and skip branch sets it before doAction runs,
     * and doAction dispatches on nothing else.
     */
    private var state: DeviceInfoCommand = DeviceInfoCommand.VERSION_INFO
    /**
     * Accumulates results across the whole chain; later steps read modelNumber from it to decide
     * which requests apply.
     */
    private var instaxInfo = InstaxInfo()

    /**
     * errorOccured sets state to COMPLETED, so this doAction only reports the failure and sends
     * nothing.
     */
    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE)
        doAction()
    }

    /**
     * Same ending as a lost connection, but reported as OPERATION_TIMEOUT.
     */
    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // Only the common header is read here, for status and serviceId; each branch below parses
        // the same bytes again into its specific response type.
        val response: Response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            // Dispatch is by the reply's service id, not by state, so a reply whose id is not
            // listed falls to the else branch even if it arrives during a valid step.
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_AND_VERSION_INFO -> {
                    processVersionInfo(byteArray)
                }
                SID.DEVICE_INFO_SERVICE -> {
                    processDeviceInfo(byteArray)
                }
                SID.SUPPORT_FUNCTION_INFO -> {
                    processImageSupportInformation(byteArray)
                }
                SID.FW_PROGRAM_INFO -> {
                    val fwProgramInfoResponse = FwProgramInfoResponse(byteArray)
                    if (fwProgramInfoResponse.status == InstaxServiceStatus.OK) {
                        instaxInfo.fwProgramNumber = fwProgramInfoResponse.fwProgramNumber
                      // Only FI033 goes on to request the Bluetooth firmware program number; other
                      // models in the firmware list, such as FI028, go straight to head-type
                      // identification.
                      state = if(instaxInfo.modelNumber=="FI033")
                          DeviceInfoCommand.BT_FW_PROGRAM_NUMBER
                      else
                          DeviceInfoCommand.IDENTIFY_PRINTER_HEAD_TYPE
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            fwProgramInfoResponse.resultCode,
                            fwProgramInfoResponse.errorReason
                        )
                    }
                }
                SID.BT_FW_PROGRAM_INFO -> {
                    val fwProgramInfoResponse = FwProgramInfoResponse(byteArray)
                    if (fwProgramInfoResponse.status == InstaxServiceStatus.OK) {
                        instaxInfo.btFwProgramNumber = fwProgramInfoResponse.fwProgramNumber
                        state = DeviceInfoCommand.IDENTIFY_PRINTER_HEAD_TYPE
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            fwProgramInfoResponse.resultCode,
                            fwProgramInfoResponse.errorReason
                        )
                    }
                }
                SID.IDENTIFY_INFORMATION -> {
                    val indetifyInformationResponse = IndetifyInformationResponse(byteArray)
                    if (indetifyInformationResponse.status == InstaxServiceStatus.OK) {
                        // If the reply carries another info type, printerHeadType stays unset, but
                        // the chain still completes.
                        if (indetifyInformationResponse.infoType == IndetifyInformationType.LIGHT_PEN_S_OR_N) {
                            val value = indetifyInformationResponse.value!!
                            // The "AD" suffix is checked first, so a 14-character value ending in
                            // "AD" is FUTABA. Any other value is TOHOKU at exactly 14 characters
                            // and FUTABA at every other length.
                            if (value.endsWith("AD")) {
                                instaxInfo.printerHeadType = PrinterMountedHeadType.FUTABA
                            } else {
                                if (value.length == 14) {
                                    instaxInfo.printerHeadType = PrinterMountedHeadType.TOHOKU
                                } else {
                                    instaxInfo.printerHeadType = PrinterMountedHeadType.FUTABA
                                }
                            }
                        }
                        state = DeviceInfoCommand.COMPLETED
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            indetifyInformationResponse.resultCode,
                            indetifyInformationResponse.errorReason
                        )
                    }
                }
                SID.PARAMETER_RW -> {
                    val cameraSettingParameterResponse = CameraSettingParameterResponse(byteArray)
                    if (cameraSettingParameterResponse.status == InstaxServiceStatus.OK) {
                        // This reply answers the camera parameter request sent for FI041; dt0
                        // equal to 1 sets autoTransferEnabled, any other value clears it.
                        instaxInfo.autoTransferEnabled = cameraSettingParameterResponse.dt0.toInt() == 1
                        state = DeviceInfoCommand.COMPLETED
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            cameraSettingParameterResponse.resultCode,
                            cameraSettingParameterResponse.errorReason
                        )
                    }
                }
                else -> {
                    // The reason string records the step and the unexpected id; errorOccured also
                    // moves state to COMPLETED.
                    errorOccured(
                        InstaxServiceStatus.INVALID_RESPONSE,
                        errorReason = "Current state: $state received sid: ${response.serviceId}"
                    )
                }
            }
        } else {
            // A failed header is forwarded with its own status rather than being reported as
            // INSTAX_ERROR.
            errorOccured(
                response.status,
                response.resultCode,
                response.errorReason
            )
        }
        // Runs after every reply, success or not; after any error, state is COMPLETED, so this
        // call ends the task.
        doAction()
    }

    override fun start() {
        super.start()
        // Resetting status matters because COMPLETED delivers the result only while status is OK,
        // so a failure from an earlier run would otherwise suppress the callback.
        status = InstaxServiceStatus.OK
        // instaxInfo is recreated, so no field carries over from an earlier run.
        instaxInfo = InstaxInfo()
        // Each run starts the chain again from the version request.
        state = DeviceInfoCommand.VERSION_INFO
        doAction()
    }


    /**
     * Reached for FI033 after its firmware program number, or for a model outside the list by way
     * of getFwprogramNumberInformation's skip branch, in which case contains is false here too.
     * For example, an unlisted model passes straight through both checks to head-type
     * identification.
     */
    private fun getBtFwProgramNumberInformation() {
        // Holds the same eight model numbers as the list in getFwprogramNumberInformation.
        val fwProgramSupportGroup = arrayOf(
            "SP-4",
            "FI019",
            "BO-22",
            "FI023",
            "FI017",
            "FI033",
            "FI028",
            "FI041"
        )
        if (fwProgramSupportGroup.contains(instaxInfo.modelNumber)) {
            val request = Request(serviceId = SID.BT_FW_PROGRAM_INFO)
            listener.executeRequest(request)
        } else {
            state = DeviceInfoCommand.IDENTIFY_PRINTER_HEAD_TYPE
            doAction()
        }
    }

    /**
     * Issued only for FI041, from getPrinterHeadTypeInfo; the reply returns under PARAMETER_RW and
     * sets autoTransferEnabled.
     */
    private fun getCameraSettingRequest() {
        val request = CameraParameterSettingRequest(
            28.toByte(),
            0.toByte()
        )
        listener.executeRequest(request)
    }

    /**
     * One request per field; processDeviceInfo matches the reply's type to pick the field and the
     * next step.
     */
    private fun getDeviceInfo(type: DeviceInfoType) {
        val request = DeviceInfoServiceRequest(type)
        listener.executeRequest(request)
    }

    /**
     * Listed models request the firmware program number; any other model moves to the Bluetooth
     * program-number step without sending anything.
     */
    private fun getFwprogramNumberInformation() {
        val fwProgramSupportGroup = arrayOf(
            "SP-4",
            "FI019",
            "BO-22",
            "FI023",
            "FI017",
            "FI033",
            "FI028",
            "FI041"
        )
        if (fwProgramSupportGroup.contains(instaxInfo.modelNumber)) {
            val request = Request(serviceId = SID.FW_PROGRAM_INFO)
            listener.executeRequest(request)
        } else {
            state = DeviceInfoCommand.BT_FW_PROGRAM_NUMBER
            doAction()
        }
    }


    /**
     * The reply is handled by processImageSupportInformation, which then moves the chain to the
     * firmware program number.
     */
    private fun getImageSupportInformation() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.IMAGE_SUPPORT_INFO)
        listener.executeRequest(request)
    }

    /**
     * Only SP-4 sends an identify request. FI041 moves on to read a camera parameter, and every
     * other model finishes the chain without another request.
     */
    private fun getPrinterHeadTypeInfo() {
        if (instaxInfo.modelNumber == "SP-4") {
            val request = IndetifyInformationRequest(IndetifyInformationType.LIGHT_PEN_S_OR_N)
            listener.executeRequest(request)
        } else if (instaxInfo.modelNumber == "FI041") {
            state = DeviceInfoCommand.GET_CAMERA_PARAMETER_SETTING
            doAction()
        } else {
            state = DeviceInfoCommand.COMPLETED
            doAction();
        }
    }

    /**
     * First request of every run; its reply moves the chain to the manufacturer name.
     */
    private fun getVersionInfo() {
        val request = Request(serviceId = SID.SUPPORT_FUNCTION_AND_VERSION_INFO)
        listener.executeRequest(request)
    }

    /**
     * The steps run in a fixed order: manufacturer, model, serial, hardware, firmware and software
     * revisions, then the optional Bluetooth versions, then image support.
     */
    @Throws(IOException::class)
    private fun processDeviceInfo(byteArray: ByteArray) {
        val response = DeviceInfoResponse(byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            // A reply type not listed here leaves state unchanged, so the doAction after it sends
            // the same request again.
            when (response.type) {
                DeviceInfoType.MANUFACTURER_NAME -> {
                    instaxInfo.manufacturerName = response.value
                    state = DeviceInfoCommand.MODEL_NUMBER
                }
                DeviceInfoType.MODEL_NUMBER -> {
                    // Every later model-based branch in this task compares against the value
                    // stored here, so the model must be read before those steps.
                    instaxInfo.modelNumber = response.value

                    state = DeviceInfoCommand.SERIAL_NUMBER
                }
                DeviceInfoType.SERIAL_NUMBER -> {
                    instaxInfo.serialNumber = response.value
                    state = DeviceInfoCommand.HARDWARE_VERSION
                }
                DeviceInfoType.HW_REVISION -> {
                    instaxInfo.hwRevision = response.value
                    state = DeviceInfoCommand.FIRMWARE_VERSION
                }
                DeviceInfoType.FW_REVISION -> {
                    instaxInfo.fwRevision = response.value
                    state = DeviceInfoCommand.SOFTWARE_VERSION
                }
                DeviceInfoType.SW_REVISION -> {
                    instaxInfo.swRevision = response.value

                    // For example, FI028 goes on to the Bluetooth firmware and OTA versions, while
                    // SP-4 moves straight to image support.
                    val btFwVersionModels = setOf("FI033", "FI028", "FI041")
                    state = if (btFwVersionModels.contains(instaxInfo.modelNumber))
                        DeviceInfoCommand.BT_FW_VERSION
                    else
                        DeviceInfoCommand.IMAGE_SUPPORT_INFO
                }
                DeviceInfoType.BT_FW_VERSION -> {
                    instaxInfo.btFwVersion = response.value
                    state = DeviceInfoCommand.BT_OTA_FW_VERSION
                }
                DeviceInfoType.BT_OTA_FW_VERSION -> {
                    instaxInfo.btOtaFwVersion = response.value
                    state = DeviceInfoCommand.IMAGE_SUPPORT_INFO
                }

                else -> {}
            }
        } else {
            // Reported as INVALID_RESPONSE, but the reply's result code and reason are kept.
            errorOccured(
                InstaxServiceStatus.INVALID_RESPONSE,
                response.resultCode,
                response.errorReason
            )
        }
    }

    @Throws(IOException::class)
    private fun processImageSupportInformation(byteArray: ByteArray) {
        val response = SupportFunctionInfoResponse(byteArray,instaxInfo)

        // A reply that is OK but of another support type is also treated as an error.
        if (response.status == InstaxServiceStatus.OK && response.type == SupportFunctionInfoType.IMAGE_SUPPORT_INFO) {
            // If imageSupportInfo is null, all six support fields below are set to null.
            instaxInfo.supportImgSizeWidth = response.imageSupportInfo?.width?.toInt()
            instaxInfo.supportImgSizeHeight = response.imageSupportInfo?.height?.toInt()
            instaxInfo.supportPicType = response.imageSupportInfo?.picType
            instaxInfo.supportPicOption = response.imageSupportInfo?.picOption

            instaxInfo.supportJpegSize = response.imageSupportInfo?.size
            instaxInfo.supportPicOption2 = response.imageSupportInfo?.picOption2

            state = DeviceInfoCommand.FW_PROGRAM_NUMBER
        } else {
            errorOccured(
                InstaxServiceStatus.INVALID_RESPONSE,
                response.resultCode,
                response.errorReason
            )
        }
    }

    @Throws(IOException::class)
    private fun processVersionInfo(byteArray: ByteArray) {
        val response = SupportFunctionVersionResponse(byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            // The version data is copied into instaxInfo through setFunctionVersionInfo, which
            // parses nothing here.
            instaxInfo.setFunctionVersionInfo(response)
            state = DeviceInfoCommand.MANUFACTURE_NAME
        } else {
            errorOccured(
                InstaxServiceStatus.INVALID_RESPONSE,
                response.resultCode,
                response.errorReason
            )
        }
    }

    /**
     * Sending steps return and wait for processResponse. Skip branches set a new state and call
     * doAction again directly, so several steps can be passed in one call.
     */
    private fun doAction() {
        when (state) {
            DeviceInfoCommand.VERSION_INFO -> {
                getVersionInfo()
            }
            DeviceInfoCommand.MANUFACTURE_NAME -> {
                getDeviceInfo(DeviceInfoType.MANUFACTURER_NAME)
            }
            DeviceInfoCommand.MODEL_NUMBER -> {
                getDeviceInfo(DeviceInfoType.MODEL_NUMBER)
            }
            DeviceInfoCommand.SERIAL_NUMBER -> {
                getDeviceInfo(DeviceInfoType.SERIAL_NUMBER)
            }
            DeviceInfoCommand.HARDWARE_VERSION -> {
                getDeviceInfo(DeviceInfoType.HW_REVISION)
            }
            DeviceInfoCommand.FIRMWARE_VERSION -> {
                getDeviceInfo(DeviceInfoType.FW_REVISION)
            }
            DeviceInfoCommand.SOFTWARE_VERSION -> {
                getDeviceInfo(DeviceInfoType.SW_REVISION)
            }
            DeviceInfoCommand.BT_FW_VERSION -> {
                getDeviceInfo(DeviceInfoType.BT_FW_VERSION)
            }
            DeviceInfoCommand.BT_OTA_FW_VERSION -> {
                getDeviceInfo(DeviceInfoType.BT_OTA_FW_VERSION)
            }
            DeviceInfoCommand.IMAGE_SUPPORT_INFO -> {
                getImageSupportInformation()
            }
            DeviceInfoCommand.FW_PROGRAM_NUMBER -> {
                getFwprogramNumberInformation()
            }
            DeviceInfoCommand.BT_FW_PROGRAM_NUMBER -> {
                getBtFwProgramNumberInformation()
            }
            DeviceInfoCommand.IDENTIFY_PRINTER_HEAD_TYPE -> {
                getPrinterHeadTypeInfo()
            }
            DeviceInfoCommand.GET_CAMERA_PARAMETER_SETTING -> {
                getCameraSettingRequest()
            }
            DeviceInfoCommand.COMPLETED -> {
                // A failed run still calls onTaskFinished with its status and result code, but
                // skips the object callback.
                if(status == InstaxServiceStatus.OK)
                instaxInfoCallback.onObjectReceived(instaxInfo)
                listener.onTaskFinished(status, resultCode)
            }
        }

    }

    /**
     * Forcing COMPLETED before delegating means the doAction that follows an error ends the task
     * instead of sending the next request.
     */
    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        state = DeviceInfoCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

}
