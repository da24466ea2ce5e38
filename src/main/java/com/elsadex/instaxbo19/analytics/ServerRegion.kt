package com.elsadex.instaxbo19.analytics

/**
 * Maps the two server regions to lowercase strings held in value.
 */
enum class ServerRegion(val value: String) {
    WW("ww"),
    CHINA("china")
}
