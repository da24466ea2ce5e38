/*
 * Adapts a given ECWifiServiceClass into a no-argument function that calls its
 * disconnectWifiAndCheckUpload each time it is invoked.
 */
package com.elsadex.instaxbo19.evocinema.wifi

class DisconnectWifiAction(private val wifiService: com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass) :
    () -> Unit {
    override fun invoke() {
        wifiService.disconnectWifiAndCheckUpload()
    }
}
