/*
 * Contract a running task uses toward its owner: hand over a Request to execute, then report the
 * final status and optional error.
 */
package com.elsadex.wifi

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode

interface ITaskListener {

    fun executeRequest(request: Request)

    fun onTaskFinished(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?)
}
