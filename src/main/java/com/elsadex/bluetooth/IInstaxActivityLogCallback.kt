/*
 * Adds a hook for receiving activity log data to the base completion callback.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.ActivityLogInfo

interface IInstaxActivityLogCallback : IInstaxServiceCallback {
    fun onActivityDataReceived(activityLogInfo: ActivityLogInfo)
}
