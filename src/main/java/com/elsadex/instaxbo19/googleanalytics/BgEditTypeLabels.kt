/*
 * Names the background edit choices, color or image, for analytics labels.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class BgEditTypeLabels (val gaLabel: String)
{
    COLOR_SELECT("color_select"),
    IMAGE_SELECT("image_select"),

}
