/*
 * Models connection progress; only SocketConnectionFailed carries data, a nullable error message,
 * and the rest are singletons.
 */
package com.elsadex.wifi.enums

sealed class ConnectionState {
    object Connected : ConnectionState()
    object SocketConnected: ConnectionState()
    class SocketConnectionFailed(val error: String?): ConnectionState()
    object SocketConnectionTimeout: ConnectionState()
    object Disconnected : ConnectionState()
}
