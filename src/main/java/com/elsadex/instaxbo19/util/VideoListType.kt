/*
 * List filters keyed by integer, with a lookup that never fails.
 */
package com.elsadex.instaxbo19.util

enum class VideoListType(val value: Int) {
    UNTRANSFERRED_LIST(0),
    TRANSFERRED_LIST(1),
    ALL_LIST(2);

    companion object {
        /**
         * This is a linear search by value. Any unmatched number, such as 5 or -1, returns
         * ALL_LIST.
         */
        fun getListType(value: Int): VideoListType {
            entries.forEach { if (it.value == value) return it }
            return ALL_LIST
        }
    }
}
