/*
 * Keeps the latest favorite-related camera settings and renders them as a numbered multi-line log
 * text.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.data.response.CameraSettingsGetResponse
import com.elsadex.bluetooth.util.CameraSettingsGetType

class SettingsLog {

    var isFavoriteExperienceEvenOnce: Boolean = false
    var favorite1A: Int = 0
    var favorite1B: Int = 0
    var favorite2A: Int = 0
    var favorite2B: Int = 0
    var favorite3A: Int = 0
    var favorite3B: Int = 0
    /**
     * Builds a header and divider, then one numbered line per field in declaration order.
     */
    override fun toString(): String {
        val log = StringBuilder()
        log.append("\n\nSettings Log")
            .append("\n-----------------------------------")
        log.append("\n1.isFavoriteExperienceEvenOnce : $isFavoriteExperienceEvenOnce")
        log.append("\n2.Favorite1A  : $favorite1A")
        log.append("\n3.Favorite1B  : $favorite1B")
        log.append("\n4.Favorite2A  : $favorite2A")
        log.append("\n5.Favorite2B  : $favorite2B")
        log.append("\n6.Favorite3A  : $favorite3A")
        log.append("\n7.Favorite3B  : $favorite3B")
        return log.toString()
    }

    /**
     * The response type decides which fields change. The favorites-experience type sets only the
     * flag, throws NullPointerException when the flag is absent, and leaves the six favorites
     * untouched. Any other type copies all six favorites and leaves the flag as it is.
     */
    fun updateValues(response: CameraSettingsGetResponse) {
        when (response.type) {
            CameraSettingsGetType.EXPERIENCE_IN_SETTING_FAVORITES -> {
                response.isFavoriteExperienceEvenOnce?.let {
                    isFavoriteExperienceEvenOnce = it
                } ?: run {
                    throw NullPointerException()
                }
            }
            else -> {
                favorite1A = response.favorite1A
                favorite1B = response.favorite1B
                favorite2A = response.favorite2A
                favorite2B = response.favorite2B
                favorite3A = response.favorite3A
                favorite3B = response.favorite3B
            }
        }
    }
}
