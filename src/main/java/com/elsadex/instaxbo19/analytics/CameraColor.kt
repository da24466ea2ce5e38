/*
 * Classifies a camera by one character of its serial number. The same character drives both the
 * display string and the enum constant.
 */
package com.elsadex.instaxbo19.analytics

enum class CameraColor(var value: String) {
    BLACK("black"),
    BLACK_BO38("BLACK-BO38"),
    BROWN_BO38("BROWN-BO38"),
    NEW_PINK_BO38("NEW-PINK-BO38"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Reads index 4, the fifth character, so a serial shorter than five characters throws
         * StringIndexOutOfBoundsException.
         */
        private fun getCameraColor(serialNumber: String) = serialNumber[4].toString()

        /**
         * Unmatched characters return lowercase "unknown", whereas parseColor returns UNKNOWN,
         * whose value is "UNKNOWN". For example, a fifth character of "9" yields "unknown" here.
         */
        fun getCameraColorName(serialNumber: String) = when (getCameraColor(serialNumber)) {
            "0" -> BLACK.value
            "1" -> BLACK_BO38.value
            "2" -> BROWN_BO38.value
            "6" -> NEW_PINK_BO38.value
            else -> "unknown"
        }

        fun parseColor(serialNumber: String) = when (getCameraColor(serialNumber)) {
            "0" -> BLACK
            "1" -> BLACK_BO38
            "2" -> BROWN_BO38
            "6" -> NEW_PINK_BO38
            else -> UNKNOWN
        }
    }
}
