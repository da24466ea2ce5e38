/*
 * Background color log labels: picker, dropper, and the bare string "color_".
 */
package com.elsadex.instaxbo19.analytics

enum class BgColorForLog(val value: String) {
    PICKER("picker"),
    DROPPER("dropper"),
    COLOR_("color_")
}
