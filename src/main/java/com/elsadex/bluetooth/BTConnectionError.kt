/*
 * Names the failure kinds reported by the Bluetooth code: paired-device lookup, socket, stream,
 * GATT and pairing.
 */
package com.elsadex.bluetooth

enum class BTConnectionError {
    NO_PAIRED_DEVICES,
    REQUESTED_DEVICE_NOT_PAIRED,
    SOCKET_CONNECT_FAILED,
    STREAM_CLOSED,
    SOCKET_NOT_CONNECTED,
    GATT_ERROR,
    GATT_DISCONNECTED_BY_DEVICE,
    GATT_ISSUE_WITH_BOND,
    GATT_PAIRING_TIMEOUT,
    GATT_FAILURE,
    PAIRING_ERROR
}
