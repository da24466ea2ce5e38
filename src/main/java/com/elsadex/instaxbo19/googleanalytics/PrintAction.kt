/*
 * Print-success events whose action separates direct printing from remote shooting.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class PrintAction(val gaCategory: String, val gaAction: String) {
    DIRECT_PRINT(printActionCategory, "DirectPrint"),
    CAMERA_REMOTE(printActionCategory, "RemoteShoot")
}
