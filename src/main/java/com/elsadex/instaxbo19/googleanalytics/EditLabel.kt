/*
 * Labels the edit used on an image, rotation or expansion, or not_used when none.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class EditLabel (val gaLabel: String)
{
    ROTATION("rotation"),
    EXPANSION("expansion"),
    NOT_USED("not_used")
}
