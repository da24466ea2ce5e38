/*
 * Decodes a support-function-info reply. After the shared Response base has set status and
 * payload, the init block checks that the packet is at least 13 bytes, reads a leading type byte
 * and parses the rest of the payload by that type. Only the holder that matches the type is
 * created and filled, and the other info properties stay null, so callers check type or null
 * before reading. DataInputStream reads multi-byte fields big-endian, and a payload too short for
 * its type ends in an IOException thrown from the constructor.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SupportFunctionInfoType
import com.elsadex.wifi.models.InstaxCamera41Info
import com.elsadex.wifi.models.InstaxCameraInfo
import com.elsadex.wifi.models.InstaxPrinterInfo
import com.elsadex.wifi.utils.Helper.toUnsignedInt
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

class SupportFunctionInfoResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var type: SupportFunctionInfoType? = null
        private set
    var printerInfo: InstaxPrinterInfo? = null
        private set
    var cameraInfo: InstaxCameraInfo? = null
        private set
    var camera41Info: InstaxCamera41Info? = null
        private set
    var batteryInfo: BatteryInfo? = null
        private set
    var imageSupportInfo: ImageSupportInfo? = null
        private set

    /**
     * Filled only for IMAGE_SUPPORT_INFO, from width, height, picType, picOption and size in that
     * wire order.
     */
    class ImageSupportInfo {
        var width: Short = 0

        var height: Short = 0

        var picType: Byte = 0

        var picOption: Byte = 0

        var size = 0
        var picOption2: Byte = 0
    }

    /**
     * Raw battery bytes for BATTERY_INFO. The three checks below read only batteryLevelInfo and
     * differ only in which level codes they accept.
     */
    class BatteryInfo {
        var batteryLevelInfo = 0

        var batteryCapacity = 0

        var chargerType = 0

        var chargerState: Byte = 0

        // The battery level is held in the lower three bits
        fun isGood(): Boolean {
            val level = batteryLevelInfo and 0x7
            // Level codes 1 to 3 count as good, and 0 and 4 to 7 do not; for example,
            // batteryLevelInfo 0x1A masks to 2, so this returns true.
            return if (level == 0) {
                false
            } else if (level == 1 || level == 2 || level == 3) {
                true
            } else {
                false
            }
        }

        /**
         * Stricter than isGood because only level 3 passes, so 0x1A (level 2) fails here.
         */
        val isGoodForFwTransfer: Boolean
            get() {
                val level = batteryLevelInfo and 0x7
                return level == 3
            }

        /**
         * Accepts levels 2 and 3, between isGood and isGoodForFwTransfer. The mask keeps only the
         * low bits, so a sign-extended byte such as -6 still gives level 2.
         */
        val isGoodForFwUpgrade: Boolean
            get() {
                val level = batteryLevelInfo and 0x7
                return if (level == 2 || level == 3) {
                    true
                } else {
                    false
                }
            }

    }

    init {
        // This guard checks the whole packet, and marking it INVALID_RESPONSE here makes the OK
        // check below skip all parsing.
        if (data.size < 13) {
            status = InstaxWifiServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 13"
        }
        if (status == InstaxWifiServiceStatus.OK) {
            val bais = ByteArrayInputStream(payload!!)
            val dis = DataInputStream(bais)
            // The first payload byte selects the layout of everything after it. A value matching
            // no branch falls to the empty else and leaves all info properties null.
            type = SupportFunctionInfoType.parse(dis.readByte())
            when (type) {
                SupportFunctionInfoType.BATTERY_INFO -> {
                    batteryInfo = BatteryInfo()
                    // toInt sign-extends, so bytes 0x80 and above become negative, but the level
                    // checks mask the low bits and are unaffected.
                    batteryInfo!!.batteryLevelInfo = dis.readByte().toInt()
                    batteryInfo!!.batteryCapacity = dis.readByte().toInt()
                    batteryInfo!!.chargerType = dis.readByte().toInt()
                    batteryInfo!!.chargerState = dis.readByte()
                }

                SupportFunctionInfoType.IMAGE_SUPPORT_INFO -> {
                    imageSupportInfo = ImageSupportInfo()
                    // Width and height are signed big-endian shorts, so values above 32767 read as
                    // negative.
                    imageSupportInfo!!.width = dis.readShort()
                    imageSupportInfo!!.height = dis.readShort()
                    imageSupportInfo!!.picType = dis.readByte()
                    imageSupportInfo!!.picOption = dis.readByte()
                    imageSupportInfo!!.size = dis.readInt()
                }

                // PRINT_HISTORY_INFO and PRINTER_FUNCTION_INFO both fill printerInfo but set
                // different fields, so which fields mean anything depends on type.
                SupportFunctionInfoType.PRINT_HISTORY_INFO -> {
                    printerInfo = InstaxPrinterInfo()
                    printerInfo!!.totalPrintNum = dis.readInt()
                    printerInfo!!.totalEjectFCNum = dis.readInt()
                }

                SupportFunctionInfoType.PRINTER_FUNCTION_INFO -> {
                    printerInfo = InstaxPrinterInfo()
                    // Four single bytes come first, then a 32-bit word, and the reads must follow
                    // the wire order because the stream only moves forward.
                    printerInfo!!.setFilmData(dis.readByte())
                    printerInfo!!.setStatusData(dis.readByte())
                    printerInfo!!.setResultData(dis.readByte())
                    printerInfo!!.printWaitTime = dis.readByte().toInt()
                    printerInfo!!.setErrorData(dis.readInt())
                }

                SupportFunctionInfoType.CAMERA_FUNCTION_INFO -> {
                    camera41Info = InstaxCamera41Info()
                    // The camera function layout takes 17 bytes: four single bytes, a 4-byte error
                    // word, status and QR count bytes, a 4-byte transfer size and three trailing
                    // bytes.
                    camera41Info!!.getBatteryLevelAndPowerSupplyStatus(dis.readByte())
                    camera41Info!!.batteryCapacity = dis.readByte().toInt()
                    // The two count fields go through toUnsignedInt, while the neighbouring bytes
                    // use toInt.
                    camera41Info!!.autoImageTransferCount = dis.readByte().toUnsignedInt()
                    camera41Info!!.chargerState = dis.readByte()
                    camera41Info!!.setCameraErrorType(dis.readInt())
                    camera41Info!!.cameraStatus = dis.readByte()
                    camera41Info!!.numOfQRPrintData = dis.readByte().toUnsignedInt()
                    camera41Info!!.totalTransferDataSize = dis.readInt()
                    camera41Info!!.communicationState = dis.readByte().toInt()
                    camera41Info!!.wiFiCameraRequest = dis.readByte().toInt()
                    camera41Info!!.numberOfFilms = dis.readByte().toInt()
                }

                SupportFunctionInfoType.CAMERA_HISTORY_INFO -> {
                    cameraInfo = InstaxCameraInfo()
                    // Camera history carries a single 32-bit total.
                    cameraInfo!!.totalShootNum = dis.readInt()
                }

                else -> {}
            }
        }
    }
}
