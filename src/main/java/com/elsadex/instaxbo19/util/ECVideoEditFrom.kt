/*
 * Where video editing was entered from, with integer codes 0 and 1.
 */
package com.elsadex.instaxbo19.util

enum class ECVideoEditFrom(val value: Int) {
    DETAIL_SCREEN(0),
    PROJECT_BUTTON(1)
}
