/*
 * Shared callback that ignores every service status and result code, for calls whose outcome needs
 * no handling.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode

object InstaxServiceStatusNoOpCallback : (InstaxServiceStatus, ResultCode?) -> Unit {
    override fun invoke(status: InstaxServiceStatus, resultCode: ResultCode?) {
        // no-op
    }
}
