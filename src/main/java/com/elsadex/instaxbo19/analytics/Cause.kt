/*
 * Holds the log strings for an app-initiated disconnect versus a lost connection.
 */
package com.elsadex.instaxbo19.analytics

enum class Cause(val value: String) {
    APP_DISCONNECT("app_disconnect"),
    CONNECTION_LOST("connection_lost")
}
