/*
 * Decodes an additional-printer-info reply. The first payload byte selects the layout, either a
 * voltage block or a color block. The matching nested holder is filled and the other stays null. A
 * reply that is not OK leaves all three properties null.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.AdditionalPrinterInfoType
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

/**
 * Get response of Additional Printer Information
 *
 * 추가 프린터 정보 가져오는 응답
 */
class AdditionalPrinterInfoResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    /**
     * Parsed from the first payload byte. Its value decides which one of colorInfo and voltageInfo
     * gets set.
     */
    var type: AdditionalPrinterInfoType? = null
        private set
    var colorInfo: ColorInfo? = null
        private set
    var voltageInfo: VoltageInfo? = null
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val stream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(stream)

            val kindValue = dataInputStream.readByte()
            type = AdditionalPrinterInfoType.parse(kindValue)

            // Any other parse result reads nothing more and leaves both holders null.
            when (type) {
                AdditionalPrinterInfoType.VOLTAGE_INFO -> {
                    // Two big-endian shorts follow the kind byte, battery voltage then
                    // temperature, so this branch needs a payload of at least 5 bytes.
                    voltageInfo = VoltageInfo().also {
                        it.batteryVoltage = dataInputStream.readShort()
                        it.printerTemperature = dataInputStream.readShort()
                    }
                }
                AdditionalPrinterInfoType.COLOR_INFO -> {
                    // One int and three single bytes follow the kind byte, 8 bytes after it in
                    // all. A shorter payload throws EOFException.
                    colorInfo = ColorInfo().also {
                        it.totalNumberOfPrintAttempts = dataInputStream.readInt()
                        it.batteryType = dataInputStream.readByte()
                        it.colorVariationInformation = dataInputStream.readByte()
                        it.withOrWithoutFilmPI = dataInputStream.readByte()
                    }
                }
                else -> {}
            }
        }

    }

    // 전압 상태 정보
    class VoltageInfo {
        // 배터리 전압
        var batteryVoltage:Short = 0
        // 프린터 온도
        var printerTemperature:Short = 0
    }

    // 컬러 상태 정보
    class ColorInfo {
        // 전체 인쇄 횟수
        var totalNumberOfPrintAttempts = 0
        // 배터리 타입
        var batteryType:Byte = 0
        // 색상 가변 정보
        var colorVariationInformation:Byte = 0
        // 필름 PI 유무 값
        var withOrWithoutFilmPI:Byte = 0
    }
}
