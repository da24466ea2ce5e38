/*
 * Three setting-access modes, each carrying its Int code from 0 to 2.
 */
package com.elsadex.bluetooth.util

enum class ReadWriteSettingMode(val value: Int) {
    GET_CURRENT_SETTING(0),
    GET_FACTORY_SETTING(1),
    SET_CURRENT_SETTING(2)
}
