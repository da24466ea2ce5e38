/*
 * Gives the wifi service's disconnect-and-upload-check call the shape of a plain no-argument
 * function.
 */
package com.elsadex.instaxbo19.evocinema.wifi

class DisconnectWifiLambda(private val wifiService : ECWifiServiceClass): () -> Unit
{
    override fun invoke()
    {
        disconnectWifi()
    }

    private fun disconnectWifi()
    {
        wifiService.disconnectWifiAndCheckUpload()
    }
}
