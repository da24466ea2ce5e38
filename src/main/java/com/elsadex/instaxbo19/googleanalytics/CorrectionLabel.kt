/*
 * Labels which image correction was used, or not_used when none was applied.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class CorrectionLabel (val gaLabel: String)
{
    BRIGHTNESS("brightness"),
    CONTRAST("contrast"),
    SATURATION("saturation"),
    BLUR("blur"),
    NOT_USED("not_used")
}
