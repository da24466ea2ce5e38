/*
 * Lists the five deletable item kinds with their lowercase log strings.
 */
package com.elsadex.instaxbo19.analytics

enum class DeletedItemType(val value: String) {
    PHOTO("photo"),
    VIDEO("video"),
    PROJECT("project"),
    SIMPLE_PRINT("simple_print"),
    QR_PRINT("qr_print")
}
