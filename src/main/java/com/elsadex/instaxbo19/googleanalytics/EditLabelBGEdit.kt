/*
 * Labels the background edit used, rotation or zoom, or not_used when none.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class EditLabelBGEdit (val gaLabel: String)
{
    ROTATION("rotation"),
    ZOOM("zoom"),
    NOT_USED("not_used")
}
