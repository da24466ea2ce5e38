/*
 * Maps the camera's flash option to the flash action label used in analytics.
 */
package com.elsadex.instaxbo19.googleanalytics

import com.elsadex.bluetooth.util.FlashOption

enum class FlashActionLabel(val gaLabel: String) {
    ON("flash_on"),
    OFF("flash_off"),
    AUTO("flash_auto");

    companion object {
        /**
         * Because this when is exhaustive, a new flash option will not compile until it is mapped
         * here.
         */
        fun parse(flashOption: FlashOption): FlashActionLabel = when (flashOption) {
            FlashOption.AUTO -> AUTO
            FlashOption.OFF -> OFF
            FlashOption.ON -> ON
        }
    }
}
