/*
 * Gives each region the string key used for it.
 */
package com.elsadex.instaxbo19.util

enum class AppRegionString(var value: String) {
    WW("other"),
    CN("china"),
    EU("europe"),
    US("us"),
}
