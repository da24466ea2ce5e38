/*
 * Nested data classes hold values for events about camera connection, transfer cancellation,
 * firmware update results, update checks and polling, compared by value through their fields.
 */
package com.elsadex.instaxbo19.event

import com.elsadex.instaxbo19.util.ECUpdateType

class Events {

    data class ECCameraConnectionEvent(val isConnected: Boolean)

    /**
     * This is the only class with a mutable field and a default, so it can be built with no
     * arguments.
     */
    data class ECCameraInfoUpdateEvent(var unUsed: String = "")

    data class ECTransferCancelledEvent(val isTransferCancelled: Boolean)

    data class ECFwUpdateCompleteEvent(val fwProgramNumber: Int, val isSuccess: Boolean)

    data class FwUpdateCompleteEvent(val fwProgramNumber: Int, val isSuccess: Boolean)

    data class FwAppUpdateCheckEvent(val updateType: ECUpdateType, val version: String)

    data class PollingState(val isPollingEnabled: Boolean)

}
