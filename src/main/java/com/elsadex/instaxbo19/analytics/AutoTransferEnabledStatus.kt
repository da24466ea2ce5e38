/*
 * Lowercase "on" and "off" labels for auto-transfer status in logs.
 */
package com.elsadex.instaxbo19.analytics

enum class AutoTransferEnabledStatus(val value: String) {
    ON("on"),
    OFF("off")
}
