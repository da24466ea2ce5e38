/*
 * Singleton no-op callback: it discards every service status and result code, null included.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode

object ServiceStatusCallback: (InstaxServiceStatus, ResultCode?) -> Unit {
    override fun invoke(status: InstaxServiceStatus, resultCode: ResultCode?) {
        // Status updates are ignored here
    }

}
