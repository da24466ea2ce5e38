/*
 * Gives the log strings that tell automatic from manual connection.
 */
package com.elsadex.instaxbo19.analytics

enum class ConnectMode(val value: String) {
    AUTO("auto"),
    MANUAL("manual")
}
