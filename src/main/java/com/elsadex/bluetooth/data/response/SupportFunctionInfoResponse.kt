/*
 * Parses the reply to a GetSupportFunctionInfo request into whichever info object its first
 * payload byte selects. The constructor checks the packet length and, only while status is OK,
 * reads the payload through a big-endian DataInputStream: one type byte, then a fixed field layout
 * for that type. Each response fills at most one of the info properties, or none when the type is
 * unrecognised, so callers read type first and then the matching property. A payload shorter than
 * its layout makes a read throw EOFException, which leaves the constructor as the declared
 * IOException.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.models.InstaxCameraInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.util.Helper
import com.elsadex.bluetooth.util.Helper.toUnsignedInt
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

/**
 * GetSupportFunctionInfo response packet
 */
class SupportFunctionInfoResponse @Throws(IOException::class) constructor(
    data: ByteArray,
    instaxInfo: InstaxInfo
) : Response(data) {
    /**
     * Null when SupportFunctionInfoType.parse returns null for the type byte; then every info
     * property below also stays null.
     */
    var type: SupportFunctionInfoType? = null
        private set
    var printerInfo: InstaxPrinterInfo? = null
        private set
    /**
     * Set both by CAMERA_FUNCTION_INFO on models other than FI041 and by CAMERA_HISTORY_INFO, so
     * which of its fields carry data depends on type.
     */
    var cameraInfo: InstaxCameraInfo? = null
        private set
    var camera41Info: InstaxCamera41Info? = null
        private set
    var batteryInfo: BatteryInfo? = null
        private set
    var imageSupportInfo: ImageSupportInfo? = null
        private set

    /**
     * Filled from an IMAGE_SUPPORT_INFO reply: two 16-bit sizes, two bytes, then a 32-bit size,
     * ten bytes after the type byte.
     */
    class ImageSupportInfo {
        var width: Short = 0
        var height: Short = 0
        var picType: Byte = 0
        var picOption: Byte = 0
        var picOption2: Byte = 0
        var size = 0
    }

    /**
     * Raw bytes from a BATTERY_INFO reply; the three checks below use only the low three bits of
     * batteryLevelInfo, a level from 0 to 7.
     */
    class BatteryInfo {
        var batteryLevelInfo: Int = 0
        var batteryCapacity: Int = 0
        var chargerType: Int = 0
        var chargerState: Byte = 0
        /**
         * True for levels 1 to 3 only, while 0 and 4 to 7 give false. Example: batteryLevelInfo
         * 0x0A masks to 2, so isGood and isGoodForFwUpgrade are true but isGoodForFwTransfer is
         * false.
         */
        val isGood: Boolean
            get() {
                val batteryLevel = batteryLevelInfo and 0x07
                return if (batteryLevel == 0) {
                    false
                } else (batteryLevel == 1 
                       || batteryLevel == 2 
                       || batteryLevel == 3)
            }

        /**
         * Strictest of the three checks: only level 3 passes.
         */
        val isGoodForFwTransfer: Boolean
            get() = (batteryLevelInfo and 0x07) == 3

        val isGoodForFwUpgrade: Boolean
            get() {
                val batteryLevel = batteryLevelInfo and 0x07
                return (batteryLevel == 2 || batteryLevel == 3)
            }
    }

    init {
        // A shorter packet is marked invalid, which skips all parsing below and leaves every
        // property null.
        if (data.size < 13) {
            // should be >= 13
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 13"
        }
        if (status == InstaxServiceStatus.OK) {
            val payload = payload
            // Throws NullPointerException if payload is null while status is still OK.
            val bais = ByteArrayInputStream(payload!!)
            val dis = DataInputStream(bais)
            // This byte decides how the remaining payload bytes are laid out.
            val typ = dis.readByte()

            type = SupportFunctionInfoType.parse(typ)
            if (type != null) {
                when (type) {
                    SupportFunctionInfoType.IMAGE_SUPPORT_INFO -> {
                        imageSupportInfo = ImageSupportInfo()
                        imageSupportInfo?.width = dis.readShort()
                        imageSupportInfo?.height = dis.readShort()
                        imageSupportInfo?.picType = dis.readByte()
                        imageSupportInfo?.picOption = dis.readByte()
                        imageSupportInfo?.size = dis.readInt()
                    }
                    SupportFunctionInfoType.BATTERY_INFO -> {
                        batteryInfo = BatteryInfo()
                        // toInt() sign-extends, so bytes 0x80 to 0xFF become negative; the level
                        // mask still sees the same low bits, e.g. 0xF3 becomes -13 and masks to
                        // level 3.
                        batteryInfo?.batteryLevelInfo = dis.readByte().toInt()
                        batteryInfo?.batteryCapacity = dis.readByte().toInt()
                        batteryInfo?.chargerType = dis.readByte().toInt()
                        batteryInfo?.chargerState = dis.readByte()
                    }
                    SupportFunctionInfoType.CAMERA_FUNCTION_INFO -> {
                        // FI041 replies use a 17-byte layout; any other model reads four
                        // single-byte settings and a 32-bit error word, 8 bytes.
                        if (instaxInfo.modelNumber == "FI041"){
                            camera41Info = InstaxCamera41Info().apply {
                                getBatteryLevelAndPowerSupplyStatus(dis.readByte())
                                batteryCapacity = dis.readByte().toInt()
                                autoImageTransferCount = dis.readByte().toUnsignedInt()
                                chargerState = dis.readByte()
                                setCameraErrorType(dis.readInt())
                                cameraStatus = dis.readByte()
                                numOfQRPrintData = dis.readByte().toUnsignedInt()
                                totalTransferDataSize = dis.readInt()
                                communicationState = dis.readByte().toInt()
                                wiFiCameraRequest = dis.readByte().toInt()
                                numberOfFilms = dis.readByte().toInt()
                            }
                        }else{

                            cameraInfo = InstaxCameraInfo().apply {
                                setMaxFrameChangeInfo(dis.readByte())
                                setFlashInfo(dis.readByte())
                                setImageQualityMode(dis.readByte())
                                setUploadInfo(dis.readByte())
                                setCameraErrorType(dis.readInt())
                            }
                        }
                    }
                    // Only totalShootNum is set; the other InstaxCameraInfo fields keep their
                    // defaults.
                    SupportFunctionInfoType.CAMERA_HISTORY_INFO -> {
                        cameraInfo = InstaxCameraInfo().apply {
                            totalShootNum = dis.readInt()
                        }
                    }
                    SupportFunctionInfoType.PRINTER_FUNCTION_INFO -> {
                        printerInfo = InstaxPrinterInfo().apply {
                            setFilmData(dis.readByte())
                            setStatusData(dis.readByte())
                            setResultData(dis.readByte())
                            printWaitTime = dis.readByte().toInt()
                            setErrorData(dis.readInt())
                        }
                    }
                    // Two 32-bit counters, eight payload bytes after the type byte.
                    SupportFunctionInfoType.PRINT_HISTORY_INFO -> {
                        printerInfo = InstaxPrinterInfo().apply {
                            totalPrintNum = dis.readInt()
                            totalEjectFCNum = dis.readInt()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
