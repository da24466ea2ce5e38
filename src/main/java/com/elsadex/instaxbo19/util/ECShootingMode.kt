/*
 * Maps shooting modes (still, cine and cine recording, coded 0 to 2) to their icon drawables.
 */
package com.elsadex.instaxbo19.util

import com.elsadex.instaxbo19.R

enum class ECShootingMode(val value: Int) {
    STILL(0),
    CINE(1),
    CINE_RECORDING(2);

    fun getDrawable() : Int {
        return when(this) {
            STILL -> R.drawable.ic_remote_shoot_still_mode
            CINE -> R.drawable.ic_remote_shoot_play_mode
            CINE_RECORDING -> R.drawable.ic_remote_shoot_play_mode_recording
        }
    }

    companion object {
        fun getDrawable(value: Int) : Int {
            // Codes with no matching entry fall back to the still-mode icon.
            return ECShootingMode.entries.find { it.value == value }?.getDrawable() ?: R.drawable.ic_remote_shoot_still_mode
        }
    }
}
