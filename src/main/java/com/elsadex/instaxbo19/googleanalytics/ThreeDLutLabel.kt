/*
 * On and off label strings for the 3D LUT state.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class ThreeDLutLabel(val gaLabel: String) {
    ON("on"),
    OFF("off")
}
