/*
 * Wi-Fi SSID, passphrase and START constants, then a COMPLETED marker.
 */
package com.elsadex.bluetooth.task;

public enum WifiInfoCommand {
    WIFI_INFO_SSID,
    WIF_INFO_PASS_PHRASE,
    START,
    COMPLETED
}
