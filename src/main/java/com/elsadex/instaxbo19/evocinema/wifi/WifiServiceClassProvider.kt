/*
 * Supplies ECWifiServiceHolder.INSTANCE through a no-argument function, for code that takes a
 * service provider rather than reading the holder directly.
 */
package com.elsadex.instaxbo19.evocinema.wifi

object WifiServiceClassProvider : () -> com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass {

    override fun invoke(): com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass {
        return ECWifiServiceHolder.INSTANCE
    }
}
