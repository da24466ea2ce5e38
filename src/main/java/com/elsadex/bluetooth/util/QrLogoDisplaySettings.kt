/*
 * Decodes the QR logo flag: only byte 0 turns the logo off, and every other byte turns it on.
 */
package com.elsadex.bluetooth.util

enum class QrLogoDisplaySettings(val value: Int) {

    QR_LOGO_OFF(0), QR_LOGO_ON(1);

    companion object {
        fun parse(value: Byte): QrLogoDisplaySettings = when (value.toInt()) {
            0 -> QR_LOGO_OFF
            else -> QR_LOGO_ON
        }
    }
}
