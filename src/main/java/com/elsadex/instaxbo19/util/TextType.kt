/*
 * Text styles with string values. BORDER's value is "borderText", not its lowercased name.
 */
package com.elsadex.instaxbo19.util

enum class TextType (val value: String) {
    NORMAL("normal"),
    INVERSE("inverse"),
    CURVED("curved"),
    BORDER("borderText")
}
