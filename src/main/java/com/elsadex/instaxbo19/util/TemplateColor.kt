/*
 * Pairs each template color number with a QR background color and a QR foreground color as hex
 * strings. The lookups run in both directions, and each falls back to TYPE_00 when nothing
 * matches.
 */
package com.elsadex.instaxbo19.util

enum class TemplateColor(val qrBackgroundColor: String, val qrColor: String, val colorInt: Int) {

    TYPE_00("#DFE4D9", "#000000", 0),
    TYPE_06("#000000", "#DFE4D9", 6),
    TYPE_07("#003521", "#DFE4D9", 7),
    TYPE_08("#192836", "#DFE4D9", 8),
    TYPE_10("#330000", "#DFE4D9", 10),
    TYPE_11("#401200", "#DFE4D9", 11),
    TYPE_12("#F3C660", "#000000", 12),
    TYPE_13("#B4341A", "#DFE4D9", 13),
    TYPE_14("#256390", "#DFE4D9", 14),
    TYPE_15("#006D39", "#DFE4D9", 15);

    companion object {
        /**
         * A null or unknown number returns TYPE_00's background. For example, 7 gives "#003521"
         * and 9 gives "#DFE4D9".
         */
        fun getQrBgColor(colorInt: Int?): String {
            return entries.find { it.colorInt == colorInt }?.qrBackgroundColor ?: TYPE_00.qrBackgroundColor
        }

        /**
         * The result is always "#000000" or "#DFE4D9", since those are the only foreground values
         * used.
         */
        fun getQrCodeColor(colorInt: Int?): String {
            return entries.find { it.colorInt == colorInt }?.qrColor ?: TYPE_00.qrColor
        }

        /**
         * The reverse lookup matches on background hex, ignoring case, because backgrounds are
         * unique per entry and foregrounds are not. For example, "#f3c660" gives 12. A null or
         * unmatched input gives 0.
         */
        fun getQrColorForPrinter(colorString: String?): Int {
            return entries.find { it.qrBackgroundColor.equals(colorString, ignoreCase = true) }?.colorInt
                ?: TYPE_00.colorInt
        }
    }
}
