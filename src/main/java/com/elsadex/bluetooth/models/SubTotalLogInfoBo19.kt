package com.elsadex.bluetooth.models

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * Sub-total counters decoded from a fixed block of 37 big-endian 4-byte ints (148 bytes). Four of
 * the counters (recordTimes, fcExitTimes, printTimes, datePrintTimes) are fields of
 * SubTotalLogInfo, and the rest belong to this class.
 */
class SubTotalLogInfoBo19 : SubTotalLogInfo {
    /** Gets the favorite 1 record times.  */
    var favorite1RecordTimes: Int = 0
        private set
    /** Gets the favorite 2 record times.  */
    var favorite2RecordTimes: Int = 0
        private set
    /** Gets the favorite 3 record times.  */
    var favorite3RecordTimes: Int = 0
        private set
    /** Gets the remoto record times.  */
    var remotoRecordTimes: Int = 0
        private set
    /** Gets the remoto print times.  */
    var remotoPrintTimes: Int = 0
        private set
    /** Gets the three-dlut print times.  */
    var threeDLutPrintTimes: Int = 0
        private set
    /** Gets the double density print times.  */
    var doubleDensityPrintTimes: Int = 0
        private set
    /** Gets the filter A01 print times.  */
    var filterA01PrintTimes: Int = 0
        private set
    /** Gets the filter A02 print times.  */
    var filterA02PrintTimes: Int = 0
        private set
    /** Gets the filter A03 print times.  */
    var filterA03PrintTimes: Int = 0
        private set
    /** Gets the filter A04 print times.  */
    var filterA04PrintTimes: Int = 0
        private set
    /** Gets the filter A05 print times.  */
    var filterA05PrintTimes: Int = 0
        private set
    /** Gets the filter A06 print times.  */
    var filterA06PrintTimes: Int = 0
        private set
    /** Gets the filter A07 print times.  */
    var filterA07PrintTimes: Int = 0
        private set
    /** Gets the filter A08 print times.  */
    var filterA08PrintTimes: Int = 0
        private set
    /** Gets the filter A09 print times.  */
    var filterA09PrintTimes: Int = 0
        private set
    /** Gets the filter A10 print times.  */
    var filterA10PrintTimes: Int = 0
        private set
    /** Gets the filter B01 print times.  */
    var filterB01PrintTimes: Int = 0
        private set
    /** Gets the filter B02 print times.  */
    var filterB02PrintTimes: Int = 0
        private set
    /** Gets the filter B03 print times.  */
    var filterB03PrintTimes: Int = 0
        private set
    /** Gets the filter B04 print times.  */
    var filterB04PrintTimes: Int = 0
        private set
    /** Gets the filter B05 print times.  */
    var filterB05PrintTimes: Int = 0
        private set
    /** Gets the filter B06 print times.  */
    var filterB06PrintTimes: Int = 0
        private set
    /** Gets the filter B07 print times.  */
    var filterB07PrintTimes: Int = 0
        private set
    /** Gets the filter B08 print times.  */
    var filterB08PrintTimes: Int = 0
        private set
    /** Gets the filter B09 print times.  */
    var filterB09PrintTimes: Int = 0
        private set
    /** Gets the filter B10 print times.  */
    var filterB10PrintTimes: Int = 0
        private set
    /** Gets the favorite 1 print times.  */
    var favorite1PrintTimes: Int = 0
        private set
    /** Gets the favorite 2 print times.  */
    var favorite2PrintTimes: Int = 0
        private set
    /** Gets the favorite 3 print times.  */
    var favorite3PrintTimes: Int = 0
        private set
    /** Gets the favorite reset times.  */
    var favoriteResetTimes: Int = 0
        private set
    /** Gets the card version up times.  */
    var cardVersionUPTimes: Int = 0
        private set
    /** Gets the application version up times.  */
    var appVersionUPTimes: Int = 0
        private set

    /**
     * Instantiates a new SubTotalLogInfoBo19 object
     * from the byte array.

     * @param data The list of bytes.
     */
    @Throws(IOException::class)
    constructor(data: ArrayList<Byte>) : super() {
        // The list is copied to a primitive array because the stream needs a ByteArray. Bytes
        // after the 148th are never read and are ignored.
        val bis = ByteArrayInputStream(data.toByteArray())
        val dis = DataInputStream(bis)

        // Field order here is the byte layout: each readInt consumes the next 4 bytes, so
        // reordering these lines shifts every later value. If fewer than 148 bytes arrive, readInt
        // throws EOFException (an IOException), and the object is never built.
        this.recordTimes = dis.readInt()
        this.favorite1RecordTimes = dis.readInt()
        this.favorite2RecordTimes = dis.readInt()
        this.favorite3RecordTimes = dis.readInt()
        this.remotoRecordTimes = dis.readInt()
        // The inherited counters sit between this class's own fields in the layout, so they cannot
        // be read as one leading group.
        this.fcExitTimes = dis.readInt()
        // Values are signed and big-endian: bytes 00 00 01 2C read as 300, and FF FF FF FF reads
        // as -1.
        this.printTimes = dis.readInt()
        this.datePrintTimes = dis.readInt()
        this.remotoPrintTimes = dis.readInt()
        this.threeDLutPrintTimes = dis.readInt()
        this.doubleDensityPrintTimes = dis.readInt()
        this.filterA01PrintTimes = dis.readInt()
        this.filterA02PrintTimes = dis.readInt()
        this.filterA03PrintTimes = dis.readInt()
        this.filterA04PrintTimes = dis.readInt()
        this.filterA05PrintTimes = dis.readInt()
        this.filterA06PrintTimes = dis.readInt()
        this.filterA07PrintTimes = dis.readInt()
        this.filterA08PrintTimes = dis.readInt()
        this.filterA09PrintTimes = dis.readInt()
        this.filterA10PrintTimes = dis.readInt()
        this.filterB01PrintTimes = dis.readInt()
        this.filterB02PrintTimes = dis.readInt()
        this.filterB03PrintTimes = dis.readInt()
        this.filterB04PrintTimes = dis.readInt()
        this.filterB05PrintTimes = dis.readInt()
        this.filterB06PrintTimes = dis.readInt()
        this.filterB07PrintTimes = dis.readInt()
        this.filterB08PrintTimes = dis.readInt()
        this.filterB09PrintTimes = dis.readInt()
        this.filterB10PrintTimes = dis.readInt()
        this.favorite1PrintTimes = dis.readInt()
        this.favorite2PrintTimes = dis.readInt()
        this.favorite3PrintTimes = dis.readInt()
        this.favoriteResetTimes = dis.readInt()
        this.cardVersionUPTimes = dis.readInt()
        this.appVersionUPTimes = dis.readInt()
    }

    /**
     * The numbers 1 to 37 follow the read order in the constructor, so a line's number gives that
     * counter's 4-byte slot in the data.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("\nSub Totals")
        builder.append("\n-----------------------------------")
        builder.append("\n1.RecordTimes          : " + this.recordTimes)
        builder.append("\n2.Favorite1RecordTimes : " + this.favorite1RecordTimes)
        builder.append("\n3.Favorite2RecordTimes : " + this.favorite2RecordTimes)
        builder.append("\n4.Favorite3RecordTimes : " + this.favorite3RecordTimes)
        builder.append("\n5.RemotoRecordTimes : " + this.remotoRecordTimes)
        builder.append("\n6.FCExitTimes       : " + this.fcExitTimes)
        builder.append("\n7.PrintTimes        : " + this.printTimes)
        builder.append("\n8.DatePrintTimes    : " + this.datePrintTimes)
        builder.append("\n9.RemotoPrintTimes  : " + this.remotoPrintTimes)
        builder.append("\n10.3dlutPrintTimes  : " + this.threeDLutPrintTimes)
        builder.append("\n11.DoubleDensityPrintTimes : " + this.doubleDensityPrintTimes)
        builder.append("\n12.FilterA01PrintTimes : " + this.filterA01PrintTimes)
        builder.append("\n13.FilterA02PrintTimes : " + this.filterA02PrintTimes)
        builder.append("\n14.FilterA03PrintTimes : " + this.filterA03PrintTimes)
        builder.append("\n15.FilterA04PrintTimes : " + this.filterA04PrintTimes)
        builder.append("\n16.FilterA05PrintTimes : " + this.filterA05PrintTimes)
        builder.append("\n17.FilterA06PrintTimes : " + this.filterA06PrintTimes)
        builder.append("\n18.FilterA07PrintTimes : " + this.filterA07PrintTimes)
        builder.append("\n19.FilterA08PrintTimes : " + this.filterA08PrintTimes)
        builder.append("\n20.FilterA09PrintTimes : " + this.filterA09PrintTimes)
        builder.append("\n21.FilterA10PrintTimes : " + this.filterA10PrintTimes)
        builder.append("\n22.FilterB01PrintTimes : " + this.filterB01PrintTimes)
        builder.append("\n23.FilterB02PrintTimes : " + this.filterB02PrintTimes)
        builder.append("\n24.FilterB03PrintTimes : " + this.filterB03PrintTimes)
        builder.append("\n25.FilterB04PrintTimes : " + this.filterB04PrintTimes)
        builder.append("\n26.FilterB05PrintTimes : " + this.filterB05PrintTimes)
        builder.append("\n27.FilterB06PrintTimes : " + this.filterB06PrintTimes)
        builder.append("\n28.FilterB07PrintTimes : " + this.filterB07PrintTimes)
        builder.append("\n29.FilterB08PrintTimes : " + this.filterB08PrintTimes)
        builder.append("\n30.FilterB09PrintTimes : " + this.filterB09PrintTimes)
        builder.append("\n31.FilterB10PrintTimes : " + this.filterB10PrintTimes)
        builder.append("\n32.Favorite1PrintTimes : " + this.favorite1PrintTimes)
        builder.append("\n33.Favorite2PrintTimes : " + this.favorite2PrintTimes)
        builder.append("\n34.Favorite3PrintTimes : " + this.favorite3PrintTimes)
        builder.append("\n35.FavoriteResetTimes  : " + this.favoriteResetTimes)
        builder.append("\n36.CardVersionUPTimes  : " + this.cardVersionUPTimes)
        builder.append("\n37.AppVersionUPTimes   : " + this.appVersionUPTimes)

        // The property is copied to a local so the null check smart-casts. Without it, the
        // property could change between the check and the use, and it would not compile as
        // non-null.
        val settingsLog = this.settingsLog
        if (settingsLog != null) {
            builder.append(settingsLog.toString())
        }

        return builder.toString()
    }

    companion object {
        /**
         * Generate TestValue.
         * @param testValue :Value for test
         * @return result.
         */
        @Throws(IOException::class)
        fun getTestValue(testValue: Int): ArrayList<Byte> {
            // Builds a payload the constructor can parse, with every counter set to testValue.
            val value = testValue
            val bos = ByteArrayOutputStream()
            val dos = DataOutputStream(bos)

            // 0..36 is inclusive, so this writes 37 ints (148 bytes), which is exactly what the
            // constructor reads. A different count either under-fills the payload, so parsing
            // throws, or leaves unread bytes.
            for (i in 0..36) {
                dos.writeInt(value)
            }

            // The flush makes sure every written int has reached bos before its bytes are copied
            // out.
            dos.flush()

            val ret = ArrayList<Byte>()
            ret.addAll(bos.toByteArray().toList())
            return ret
        }
    }
}
