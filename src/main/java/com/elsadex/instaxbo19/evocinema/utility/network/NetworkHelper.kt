package com.elsadex.instaxbo19.evocinema.utility.network

/**
 * Lets callers check whether a network connection is available.
 */
interface NetworkHelper {
    fun isNetworkConnected(): Boolean
}
