/*
 * Screen categories whose category strings repeat their constant names exactly.
 */
package com.elsadex.instaxbo19.analytics

enum class AnalyticsScreen(val category: String) {
    PRINT_GALLERY("PRINT_GALLERY"),
    CAMERA_REMOTE("CAMERA_REMOTE"),
    DIRECT_PRINT("DIRECT_PRINT"),
    SETTINGS("SETTINGS")
}
