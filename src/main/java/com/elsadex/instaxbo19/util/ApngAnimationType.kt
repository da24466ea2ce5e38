/*
 * Links each animation kind to the PNG file name it plays.
 */
package com.elsadex.instaxbo19.util

enum class ApngAnimationType(val pngFile: String) {
    NETWORK_LOADER( "common_anim_loadingdots.png"),
    BLE_SEARCH_LOADER("common_loading_BT.png"),
    LOADING_UI("common_loading.png"),
    COMPLETED_UI("common_check.png")
}
