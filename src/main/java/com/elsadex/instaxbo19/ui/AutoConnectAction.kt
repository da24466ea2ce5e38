/*
 * Asks InstaxApplication.btcService to auto-connect, passing only the pair's second element.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.InstaxApplication

class AutoConnectAction(val pair: Pair<String, String>) : () -> Unit {
    override fun invoke() {
        InstaxApplication.btcService.autoConnect(pair.second)
    }
}
