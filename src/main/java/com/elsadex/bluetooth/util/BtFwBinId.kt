/*
 * Firmware binary part ids as 16-bit values; the enum defines no parse helper for turning a value
 * back into an entry.
 */
package com.elsadex.bluetooth.util

enum class BtFwBinId(val value: Int) {
    OEM_CONFIG(0x0100),
    ROM_PATCH(0x0200),
    APP(0x0300),
    APP_DATA(0x0400),
    DSP_DATA(0x0410),
    DSP_SYS(0x0500),
    DSP_APP(0x0602),
    SECURE_BOOTLOADER(0x0700),
    OTA_HEADER_FILE(0x0800),
    BOOT_PATCH(0x0A01),
}
