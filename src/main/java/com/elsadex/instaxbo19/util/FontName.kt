/*
 * Identifies fonts by a display string and by an integer index, and converts either one back to a
 * constant. The index order differs from the declaration order: FONT_1 to FONT_10 take 0 to 9,
 * then CAPRASIMO takes 10, SOURCE_SERIF 11 and POPPINS 12. Both parse overloads compare the input
 * against each constant in turn and return FONT_1 when nothing matches, so bad input never throws.
 */
package com.elsadex.instaxbo19.util

enum class FontName(val value: String, val index: Int) {
    SOURCE_SERIF("Source Serif 4", 11),
    /**
     * This value has a full-width opening parenthesis and an ASCII closing one, and parse(String)
     * needs exactly these characters to return CAPRASIMO.
     */
    CAPRASIMO("Caprasimo（Regular 400)", 10),
    POPPINS("Poppins（Black 900)", 12),
    FONT_1("font1", 0),
    FONT_2("font2", 1),
    FONT_3("font3", 2),
    FONT_4("font4", 3),
    FONT_5("font5", 4),
    FONT_6("font6", 5),
    FONT_7("font7", 6),
    FONT_8("font8", 7),
    FONT_9("font9", 8),
    FONT_10("font10", 9);
    companion object {
        /**
         * Matches by exact, case-sensitive equality with each constant's value. For example,
         * "Font1" or " font1" still yields FONT_1, but only through the fallback, as any unknown
         * name does.
         */
        fun parse(component: String): FontName {
            component.let {
                when {
                    it == FONT_1.value -> {
                        return FONT_1
                    }
                    it == FONT_2.value -> {
                        return FONT_2
                    }
                    it == FONT_3.value -> {
                        return FONT_3
                    }
                    it == FONT_4.value -> {
                        return FONT_4
                    }
                    it == FONT_5.value -> {
                        return FONT_5
                    }
                    it == FONT_6.value -> {
                        return FONT_6
                    }
                    it == FONT_7.value -> {
                        return FONT_7
                    }
                    it == FONT_8.value -> {
                        return FONT_8
                    }
                    it == FONT_9.value-> {
                        return FONT_9
                    }
                    it == FONT_10.value -> {
                        return FONT_10
                    }
                    it == SOURCE_SERIF.value -> {
                        return SOURCE_SERIF
                    }
                    it == CAPRASIMO.value -> {
                        return CAPRASIMO
                    }
                    it == POPPINS.value -> {
                        return POPPINS
                    }
                    else -> {
                        // An unrecognised name maps to FONT_1, the same result as an exact "font1"
                        // match, so callers cannot tell the two cases apart.
                        return FONT_1
                    }
                }
            }
            return FONT_1
        }

        /**
         * Compares the index with each constant's index. For example, 10 gives CAPRASIMO and 12
         * gives POPPINS, while anything outside 0 to 12, such as -1 or 13, gives FONT_1.
         */
        fun parse(index: Int): FontName {
            index.let {
                when {
                    it == FONT_1.index -> {
                        return FONT_1
                    }
                    it == FONT_2.index -> {
                        return FONT_2
                    }
                    it == FONT_3.index -> {
                        return FONT_3
                    }
                    it == FONT_4.index -> {
                        return FONT_4
                    }
                    it == FONT_5.index -> {
                        return FONT_5
                    }
                    it == FONT_6.index -> {
                        return FONT_6
                    }
                    it == FONT_7.index -> {
                        return FONT_7
                    }
                    it == FONT_8.index -> {
                        return FONT_8
                    }
                    it == FONT_9.index -> {
                        return FONT_9
                    }
                    it == FONT_10.index -> {
                        return FONT_10
                    }
                    it == SOURCE_SERIF.index -> {
                        return SOURCE_SERIF
                    }
                    it == CAPRASIMO.index -> {
                        return CAPRASIMO
                    }
                    it == POPPINS.index -> {
                        return POPPINS
                    }
                    else -> {
                        // An out-of-range index is indistinguishable from index 0, since both
                        // return FONT_1.
                        return FONT_1
                    }
                }
            }
            return FONT_1
        }
    }
}
