/*
 * Switch press levels by code; 2 has no entry, so parse maps 2 and any unknown code to SW_OFF.
 */
package com.elsadex.bluetooth.util

enum class ArPressedState(val value: Int) {
    SW_OFF(0),
    SW_ON_WEAK(1),
    SW_ON_STRONG(3);

    companion object {
        fun parse(value: Int) = when (value) {
            0 -> SW_OFF
            1 -> SW_ON_WEAK
            3 -> SW_ON_STRONG
            else -> SW_OFF
        }
    }
}
