package com.elsadex.datamodel.enumclass

/**
 * Represents different selectable image aspect ratios used across the app
 * for rendering and cropping images.
 *
 * @property ratio Display name of the ratio (e.g., "1:1")
 * @property width Pixel width corresponding to the ratio
 * @property height Pixel height corresponding to the ratio
 * @property ratioLoggingName Ratio name used for logging/analytics
 */
enum class AspectRatio(val ratio : String, val width : Int, val height : Int, val ratioLoggingName : String) {
    /** Square format (1:1) */
    RATIO_1_1("1:1", 1080, 1080, "1/1"),

    /** Portrait format (3:4) */
    RATIO_3_4("3:4", 1080, 1440, "3/4"),

    /** Vertical format (9:16) */
    RATIO_9_16("9:16", 1080, 1920, "9/16"),

    /** Ratio used when there is no background (336:537) */
    RATIO_NO_BACKGROUND("336:537", 670, 1066, "none");

    /**
     * parse() needs an exact, case-sensitive match. Any other string, including "336:537", an
     * empty string or "3:4 " with a space, maps to RATIO_NO_BACKGROUND, so
     * parse(RATIO_NO_BACKGROUND.ratio) still returns RATIO_NO_BACKGROUND.
     */
    companion object {

        /**
         * Converts a ratio string (e.g., "3:4") into its corresponding enum.
         *
         * @param ratio The ratio string to parse.
         * @return Matching [AspectRatio] or [RATIO_NO_BACKGROUND] if no match is found.
         */
        fun parse(ratio: String): AspectRatio =
            when (ratio) {
                "1:1" -> RATIO_1_1
                "3:4" -> RATIO_3_4
                "9:16" -> RATIO_9_16
                else -> RATIO_NO_BACKGROUND
            }
    }
}
