/*
 * Integer codes for getting, extending or setting sleep settings; the enum defines no reverse
 * lookup.
 */
package com.elsadex.bluetooth.util

enum class AutoSleepSettingsMode(val value: Int) {
    GET_CURRENT_SLEEP_SETTING(0),
    GET_PROVITIONAL_SLEEP_SETTING(1),
    GET_DEFAULT_SLEEP_SETTING(2),
    EXTEND_CURRENT_SLEEP_SETTING(3),
    SET_PROVITIONAL_SLEEP_SETTING(4),
    SET_DEFAULT_SLEEP_SETTING(5);
}
