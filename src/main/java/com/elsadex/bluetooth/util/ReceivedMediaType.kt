/*
 * Names two kinds of received media; neither constant carries a numeric code.
 */
package com.elsadex.bluetooth.util

enum class ReceivedMediaType {
    SOUND_CHEKI,
    PRINTED_IMAGE
}
