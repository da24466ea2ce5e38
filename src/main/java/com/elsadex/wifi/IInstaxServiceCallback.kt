/*
 * Base completion callback that the Wi-Fi callbacks extend, carrying a final status and an
 * optional error code.
 */
package com.elsadex.wifi

import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode

interface IInstaxServiceCallback {

    fun onCompleted(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?)

}
