package com.elsadex.bluetooth.models

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * Sub-total counters decoded from a fixed block of 39 big-endian 4-byte ints (156 bytes). The
 * trailing "-->:n" notes on the fields give each counter's 1-based position, matching the toString
 * numbering.
 */
class SubTotalLogInfoDm1 : SubTotalLogInfo {

    /** Gets the QR print times.  */
    var qrPrintTimes: Int = 0 // -->:4
        /**
         * Slot 4 sits between the inherited printTimes (slot 3) and datePrintTimes (slot 5), so
         * the slot numbers on these fields skip 5.
         */
        private set
    /** Gets the no frame print times.  */
    var noFramePrintTimes: Int = 0 // -->:6
        private set
    /** Gets the frame 1 print times.  */
    var frame1PrintTimes: Int = 0 // -->:7
        private set
    /** Gets the frame 2 print times.  */
    var frame2PrintTimes: Int = 0 // -->:8
        private set
    /** Gets the frame 3 print times.  */
    var frame3PrintTimes: Int = 0 // -->:9
        private set
    /** Gets the frame 4 print times.  */
    var frame4PrintTimes: Int = 0 // -->:10
        private set
    /** Gets the frame 5 print times.  */
    var frame5PrintTimes: Int = 0 // -->:11
        private set
    /** Gets the frame 6 print times.  */
    var frame6PrintTimes: Int = 0 // -->:12
        private set
    /** Gets the frame 7 print times.  */
    var frame7PrintTimes: Int = 0 // -->:13
        private set
    /** Gets the frame 8 print times.  */
    var frame8PrintTimes: Int = 0 // -->:14
        private set
    /** Gets the frame 9 print times.  */
    var frame9PrintTimes: Int = 0 // -->:15
        private set
    /** Gets the frame 10 print times.  */
    var frame10PrintTimes: Int = 0 // -->:16
        private set
    /** Gets the custom frame 1 print times.  */
    var customFrame1PrintTimes: Int = 0 // -->:17
        private set
    /** Gets the custom frame 2 print times.  */
    var customFrame2PrintTimes: Int = 0 // -->:18
        private set
    /** Gets the custom frame 3 print times.  */
    var customFrame3PrintTimes: Int = 0 // -->:19
        private set
    /** Gets the no filter print times.  */
    var noFilterPrintTimes: Int = 0 // -->:20
        private set
    /** Gets the filter 1 print times.  */
    var filter1PrintTimes: Int = 0 // -->:21
        private set
    /** Gets the filter 2 print times.  */
    var filter2PrintTimes: Int = 0 // -->:22
        private set
    /** Gets the filter 3 print times.  */
    var filter3PrintTimes: Int = 0 // -->:23
        private set
    /** Gets the filter 4 print times.  */
    var filter4PrintTimes: Int = 0 // -->:24
        private set
    /** Gets the filter 5 print times.  */
    var filter5PrintTimes: Int = 0 // -->:25
        private set
    /** Gets the filter 6 print times.  */
    var filter6PrintTimes: Int = 0 // -->:26
        private set
    /** Gets the QR position rd print times.  */
    var qrPositionRDPrintTimes: Int = 0 // -->:27
        private set
    /** Gets the QR position lu print times.  */
    var qrPositionLUPrintTimes: Int = 0 // -->:28
        private set
    /** Gets the QR position ru print times.  */
    var qrPositionRUPrintTimes: Int = 0 // -->:29
        private set
    /** Gets the QR position c print times.  */
    var qrPositionCPrintTimes: Int = 0 // -->:30
        private set
    /** Gets the QR position ld print times.  */
    var qrPositionLDPrintTimes: Int = 0 // -->:31
        private set
    /** Gets the qr black print times.  */
    var qrBlackPrintTimes: Int = 0 // -->:32
        private set
    /** Gets the qr red print times.  */
    var qrRedPrintTimes: Int = 0 // -->:33
        private set
    /** Gets the qr yellow print times.  */
    var qrYellowPrintTimes: Int = 0 // -->:34
        private set
    /** Gets the qr green print times.  */
    var qrGreenPrintTimes: Int = 0 // -->:35
        private set
    /** Gets the qr blue print times.  */
    var qrBluePrintTimes: Int = 0 // -->:36
        private set
    /** Gets the qr magenta print times.  */
    var qrMagentaPrintTimes: Int = 0 // -->:37
        private set
    /** Gets the after sound record times.  */
    var afterSoundRecordTimes: Int = 0 // -->:38
        private set
    /** Gets the synchronous sound record times.  */
    var synchronousSoundRecordTimes: Int = 0
        /**
         * Slot 39 is the last value read, so this field has no slot note.
         */
        private set

    /**
     * Instantiates a new SubTotalLogInfoDm1 object
     * from the byte array.

     * @param data The list of bytes.
     */
    @Throws(IOException::class)
    constructor(data: ArrayList<Byte>) : super() {
        // Bytes beyond the 156th are never read and are ignored. Fewer than 156 bytes make readInt
        // throw EOFException, and the object is not created.
        val bis = ByteArrayInputStream(data.toByteArray())
        val dis = DataInputStream(bis)

        // The read order is the byte layout, and it differs from SubTotalLogInfoBo19. Here
        // fcExitTimes is the second value, and the inherited fields occupy slots 1, 2, 3 and 5.
        // Moving a line changes which counter every later 4-byte slot lands in.
        this.recordTimes = dis.readInt()
        this.fcExitTimes = dis.readInt()
        this.printTimes = dis.readInt()
        // Read between printTimes and datePrintTimes to match slot 4. Each value is a signed
        // big-endian Int, so 00 00 00 0A gives 10.
        this.qrPrintTimes = dis.readInt()
        this.datePrintTimes = dis.readInt()
        this.noFramePrintTimes = dis.readInt()
        this.frame1PrintTimes = dis.readInt()
        this.frame2PrintTimes = dis.readInt()
        this.frame3PrintTimes = dis.readInt()
        this.frame4PrintTimes = dis.readInt()
        this.frame5PrintTimes = dis.readInt()
        this.frame6PrintTimes = dis.readInt()
        this.frame7PrintTimes = dis.readInt()
        this.frame8PrintTimes = dis.readInt()
        this.frame9PrintTimes = dis.readInt()
        this.frame10PrintTimes = dis.readInt()
        this.customFrame1PrintTimes = dis.readInt()
        this.customFrame2PrintTimes = dis.readInt()
        this.customFrame3PrintTimes = dis.readInt()
        this.noFilterPrintTimes = dis.readInt()
        this.filter1PrintTimes = dis.readInt()
        this.filter2PrintTimes = dis.readInt()
        this.filter3PrintTimes = dis.readInt()
        this.filter4PrintTimes = dis.readInt()
        this.filter5PrintTimes = dis.readInt()
        this.filter6PrintTimes = dis.readInt()
        this.qrPositionRDPrintTimes = dis.readInt()
        this.qrPositionLUPrintTimes = dis.readInt()
        this.qrPositionRUPrintTimes = dis.readInt()
        this.qrPositionCPrintTimes = dis.readInt()
        this.qrPositionLDPrintTimes = dis.readInt()
        this.qrBlackPrintTimes = dis.readInt()
        this.qrRedPrintTimes = dis.readInt()
        this.qrYellowPrintTimes = dis.readInt()
        this.qrGreenPrintTimes = dis.readInt()
        this.qrBluePrintTimes = dis.readInt()
        this.qrMagentaPrintTimes = dis.readInt()
        // Slots 38 and 39 are the last two reads. Adding a counter after them changes the required
        // payload length to 160 bytes.
        this.afterSoundRecordTimes = dis.readInt()
        this.synchronousSoundRecordTimes = dis.readInt()
    }

    /**
     * The numbers 1 to 39 mirror the read order and the "-->:n" field notes. Keep all three in
     * step when the layout changes.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("\nSub Totals")
        builder.append("\n-----------------------------------")
        builder.append("\n1.RecordTimes    : " + this.recordTimes)
        builder.append("\n2.FCExitTimes    : " + this.fcExitTimes)
        builder.append("\n3.PrintTimes     : " + this.printTimes)
        builder.append("\n4.QRPrintTimes   : " + this.qrPrintTimes)
        builder.append("\n5.DatePrintTimes : " + this.datePrintTimes)
        builder.append("\n6.NoFramePrintTimes  : " + this.noFramePrintTimes)
        builder.append("\n7.Frame1PrintTimes   : " + this.frame1PrintTimes)
        builder.append("\n8.Frame2PrintTimes   : " + this.frame2PrintTimes)
        builder.append("\n9.Frame3PrintTimes   : " + this.frame3PrintTimes)
        builder.append("\n10.Frame4PrintTimes  : " + this.frame4PrintTimes)
        builder.append("\n11.Frame5PrintTimes  : " + this.frame5PrintTimes)
        builder.append("\n12.Frame6PrintTimes  : " + this.frame6PrintTimes)
        builder.append("\n13.Frame7PrintTimes  : " + this.frame7PrintTimes)
        builder.append("\n14.Frame8PrintTimes  : " + this.frame8PrintTimes)
        builder.append("\n15.Frame9PrintTimes  : " + this.frame9PrintTimes)
        builder.append("\n16.Frame10PrintTimes : " + this.frame10PrintTimes)
        builder.append("\n17.CustomFrame1PrintTimes : " + this.customFrame1PrintTimes)
        builder.append("\n18.CustomFrame2PrintTimes : " + this.customFrame2PrintTimes)
        builder.append("\n19.CustomFrame3PrintTimes : " + this.customFrame3PrintTimes)
        builder.append("\n20.NoFilterPrintTimes : " + this.noFilterPrintTimes)
        builder.append("\n21.Filter1PrintTimes  : " + this.filter1PrintTimes)
        builder.append("\n22.Filter2PrintTimes  : " + this.filter2PrintTimes)
        builder.append("\n23.Filter3PrintTimes  : " + this.filter3PrintTimes)
        builder.append("\n24.Filter4PrintTimes  : " + this.filter4PrintTimes)
        builder.append("\n25.Filter5PrintTimes  : " + this.filter5PrintTimes)
        builder.append("\n26.Filter6PrintTimes  : " + this.filter6PrintTimes)
        builder.append("\n27.QRPositionRDPrintTimes : " + this.qrPositionRDPrintTimes)
        builder.append("\n28.QRPositionLUPrintTimes : " + this.qrPositionLUPrintTimes)
        builder.append("\n29.QRPositionRUPrintTimes : " + this.qrPositionRUPrintTimes)
        builder.append("\n30.QRPositionCPrintTimes  : " + this.qrPositionCPrintTimes)
        builder.append("\n31.QRPositionLDPrintTimes : " + this.qrPositionLDPrintTimes)
        builder.append("\n32.QRBlackPrintTimes   : " + this.qrBlackPrintTimes)
        builder.append("\n33.QRRedPrintTimes     : " + this.qrRedPrintTimes)
        builder.append("\n34.QRYellowPrintTimes  : " + this.qrYellowPrintTimes)
        builder.append("\n35.QRGreenPrintTimes   : " + this.qrGreenPrintTimes)
        builder.append("\n36.QRBluePrintTimes    : " + this.qrBluePrintTimes)
        builder.append("\n37.QRMagentaPrintTimes : " + this.qrMagentaPrintTimes)
        builder.append("\n38.AfterSoundRecordTimes       : " + this.afterSoundRecordTimes)
        builder.append("\n39.SynchronousSoundRecordTimes : " + this.synchronousSoundRecordTimes)

        // The local copy allows a smart cast after the null check. The settings section is left
        // out entirely when settingsLog is null.
        val settingsLog = this.settingsLog
        if (settingsLog != null) {
            builder.append(settingsLog.toString())
        }

        return builder.toString()
    }

    /**
     * Test helper that produces a payload shaped for the constructor, with every counter set to
     * the same value.
     */
    companion object {
        /**
         * Generate TestValue.
         * @param testValue :Value for test
         * @return result.
         */
        @Throws(IOException::class)
        fun getTestValue(testValue: Int): ArrayList<Byte> {
            val value = testValue
            val bos = ByteArrayOutputStream()
            val dos = DataOutputStream(bos)

            // 0..38 is inclusive, so this writes 39 ints (156 bytes), which matches the 39 reads
            // in the constructor. With testValue = 1 every counter parses as 1.
            for (i in 0..38) {
                dos.writeInt(value)
            }

            // The flush makes sure every written int is in bos before toByteArray copies it.
            dos.flush()

            val ret = ArrayList<Byte>()
            ret.addAll(bos.toByteArray().toList())
            return ret
        }
    }
}
