/*
 * Lists the five menu destinations as plain constants with no data.
 */
package com.elsadex.instaxbo19.util

enum class MenuItem {
    PRINT_GALLERY,
    REMOTE_MODE,
    SMART_PRINT,
    SETTINGS,
    NOTIFICATION
}
