/*
 * Update targets, each carrying a lowercase string key: app or firmware.
 */
package com.elsadex.instaxbo19.util

enum class ECUpdateType(val value: String) {
    APP("app"),
    FIRMWARE("firmware")
}
