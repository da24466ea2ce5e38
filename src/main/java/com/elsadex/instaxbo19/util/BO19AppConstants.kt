/*
 * Keeps build details as compile-time constants; IS_DEBUG alone can change.
 */
package com.elsadex.instaxbo19.util

object BO19AppConstants {
    const val BUILD_TYPE = "releaseApk"
    const val APPLICATION_ID = "com.elsadex.instaxBo19"
    const val VERSION_NAME = "2.0.0"
    const val VERSION_CODE = 158
    const val PRODUCT_FLAVOR = "CN"

    var IS_DEBUG = false
}
