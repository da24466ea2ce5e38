/*
 * Maps four region constants to lowercase strings held in region.
 */
package com.elsadex.instaxbo19.analytics

enum class Region(val region: String) {
    EU("europe"),
    US("us"),
    OTHER("other"),
    CHINA("china"),
}
