package com.elsadex.instaxbo19.evocinema.utility.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Written for this build from its caller (NetworkModule): connected when the active network
 * reports internet capability.
 */
class NetworkHelperImpl(private val context: Context) : NetworkHelper {
    override fun isNetworkConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
