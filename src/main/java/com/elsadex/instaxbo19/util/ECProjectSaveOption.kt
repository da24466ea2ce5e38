/*
 * Project save choices, each tagged with an integer code from 0 to 2.
 */
package com.elsadex.instaxbo19.util

enum class ECProjectSaveOption(val value: Int) {
    SAVE_AS_NEW(0),
    OVER_WRITE_SAVE(1),
    NONE(2)
}
