/*
 * Names the ways a Wi-Fi connection can fail, from pairing and socket faults to GATT disconnects
 * and congestion.
 */
package com.elsadex.wifi.enums

enum class WIFIConnectionError {

    NO_PAIRED_DEVICES,
    REQUESTED_DEVICE_NOT_PAIRED,
    SOCKET_CONNECT_FAILED,
    STREAM_CLOSED,
    SOCKET_NOT_CONNECTED,
    GATT_ERROR,
    GATT_DISCONNECTED_BY_DEVICE,
    GATT_ISSUE_WITH_BOND,
    GATT_DISCONNECTED_BY_DEVICE_BEFORE_CONNECTION,
    GATT_CONNECTION_CONGESTED,
    GATT_FAILURE

}
