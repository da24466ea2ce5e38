/*
 * Labels the filter applied to an image, or not_used when none was applied.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class FilterLabel (val gaLabel: String)
{
    MONOCHROME("monochrome"),
    SEPIA("sepia"),
    AUTO("auto"),
    NOT_USED("not_used")
}
