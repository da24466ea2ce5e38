/*
 * Integer codes for the editing options, with NIL set to -1, outside the 0 to 3 range.
 */
package com.elsadex.instaxbo19.util

enum class TemplateEditOptionSelection(val value: Int) {
    TEMPLATE(0),
    EDIT_CORRECTION(1),
    FONT(2),
    ALIGN(3),
    NIL(-1),
}
