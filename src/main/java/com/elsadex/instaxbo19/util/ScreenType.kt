package com.elsadex.instaxbo19.util

/**
 * Define the type of settings screen
 */
enum class ScreenType(val value: Int) {
    TOP_SCREEN(0),
    SETTING_SCREEN(1),
    DIRECT_PRINT(2)
}
