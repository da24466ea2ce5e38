/*
 * Listener contract for an automatic Wi-Fi transfer: started, completed, failed with status and
 * optional code, or storage full.
 */
package com.elsadex.instaxbo19.evocinema.wifi

import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode

interface AutoTransferWifiCommonErrorCallBack {
    fun onStarted()
    fun onComplete()
    fun onError(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?)
    fun onStorageFull()

}
