/*
 * Mutable holder for auto-transfer progress counters and flags; every field starts at zero or
 * false.
 */
package com.elsadex.instaxbo19.evocinema.data.model

class AutoTransferInfo {
    var startTime: Long = 0L
    var totalSize: Int = 0
    var totalReceivedSize: Int = 0
    var totalTransferCount: Int = 0
    var transferringItemCount: Int = 0
    var autoTransferProgress: Int = 0
    var isTransferInProgress: Boolean = false
}
