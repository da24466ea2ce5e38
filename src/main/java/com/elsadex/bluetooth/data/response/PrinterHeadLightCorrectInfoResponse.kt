/*
 * Decodes a printer head correction reply, marking packets under 21 bytes invalid. An OK payload
 * is read in fixed order: head type, a date-judge flag, one ignored byte, year, month, day, and
 * three signed intensity shorts.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.PrinterMountedHeadType
import java.io.ByteArrayInputStream
import java.io.DataInputStream

class PrinterHeadLightCorrectInfoResponse(data: ByteArray) : Response(data) {

    var printerHeadType: PrinterMountedHeadType = PrinterMountedHeadType.UNKNOWN
        private set
    /**
     * -1 stands for no flag read, but a parsed 0xFF byte also gives -1.
     */
    var printingDateJudgeFlag: Int = -1
        private set
    var year: Int = 0
        private set
    var month: Int = 0
        private set
    var day: Int = 0
        private set
    var rIntensity: Short = 0
        private set
    var gIntensity: Short = 0
        private set
    var bIntensity: Short = 0
        private set

    init {
        if (data.size < 21) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 21"
        }
        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            this.printerHeadType = PrinterMountedHeadType.parse(dataInput.readByte())
            this.printingDateJudgeFlag = dataInput.readByte().toInt()
            // skip one byte
            dataInput.readByte()
            // This starts at payload offset 3; the year takes two bytes, while month and day take
            // one each.
            this.year = dataInput.readShort().toInt()
            this.month = dataInput.readByte().toInt()
            this.day = dataInput.readByte().toInt()
            // The intensities stay raw signed shorts, so bytes FF FF read as -1.
            this.rIntensity = dataInput.readShort()
            this.gIntensity = dataInput.readShort()
            this.bIntensity = dataInput.readShort()
        }
    }
}
