/*
 * connectToNetwork releases any earlier request and asks for a Wi-Fi network that needs no
 * internet. onAvailable binds the whole process to that network and hands the socket connect to a
 * single background thread. onUnavailable schedules NetworkRetryTask on the main looper.
 * retryCount is shared across attempts and reset on success or once the limit is hit.
 * setConnectionCallback must come before connecting, since without a listener onAvailable opens no
 * socket; unRegisterCallback and unRegisterReceiver undo the two registrations.
 */
package com.elsadex.wifi.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.elsadex.wifi.WifiConnectionServiceListener
import com.elsadex.wifi.utils.Constants
import com.elsadex.wifi.utils.logger.WIFILog
import java.util.concurrent.Executors

/**
 * Joins the camera's access point (SSID and WPA2 password) through ConnectivityManager and, once
 * the network is up, opens the camera socket at ipAddress with a WifiService, which reports to
 * the listener. A request that finds no network is retried up to WIFI_CONNECTION_RETRY_COUNT_MAX
 * times; Wi-Fi being switched on or off is reported through enabled() and disabled().
 */
class WifiConnectionService(private val context: Context) {
    private var listener: WifiConnectionServiceListener? = null
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkCallback: ConnectNetworkCallback? = null
    /**
     * Failed attempts so far; with a maximum of 3, the first two failures each re-request, and the
     * third resets the count and reports failedToConnect.
     */
    private var retryCount = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One thread, so socket connects run one at a time in arrival order.
     */
    private val socketExecutor = Executors.newSingleThreadExecutor()
    private var receiverRegistered = false

    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                WifiManager.WIFI_STATE_ENABLED -> listener?.enabled()
                WifiManager.WIFI_STATE_DISABLED -> listener?.disabled()
            }
        }
    }

    fun setConnectionCallback(listener: WifiConnectionServiceListener) {
        this.listener = listener
        if (!receiverRegistered) {
            // Registered once; later calls only swap the listener. System Wi-Fi broadcasts still
            // arrive with RECEIVER_NOT_EXPORTED.
            ContextCompat.registerReceiver(
                context, wifiStateReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }
    }

    fun connectToNetwork(ssid: String, password: String, ipAddress: String) {
        // Drops an earlier request and unbinds the process before the new request is made.
        unRegisterCallback()
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(password)
            .build()
        // Requests include INTERNET by default; removing it lets a network without internet access
        // match.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()
        val callback = ConnectNetworkCallback(ssid, password, ipAddress)
        networkCallback = callback
        WIFILog.i("Requesting network $ssid")
        // If no network matches within the timeout, onUnavailable is called.
        connectivityManager.requestNetwork(request, callback, Constants.WIFI_CONNECTION_OUT_TIME)
    }

    fun retryConnection(ssid: String, password: String, ipAddress: String) {
        retryCount++
        if (retryCount < Constants.WIFI_CONNECTION_RETRY_COUNT_MAX) {
            connectToNetwork(ssid, password, ipAddress)
        } else {
            retryCount = 0
            listener?.failedToConnect()
        }
    }

    /**
     * Releases the network request and lets the process use the default network again.
     */
    fun unRegisterCallback() {
        networkCallback?.let {
            networkCallback = null
            connectivityManager.unregisterNetworkCallback(it)
            connectivityManager.bindProcessToNetwork(null)
        }
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException if the receiver is not
     * registered, so call this only after setConnectionCallback.
     */
    fun unRegisterReceiver() {
        receiverRegistered = false
        context.unregisterReceiver(wifiStateReceiver)
    }

    /**
     * Carries the request's SSID, password and IP, and onUnavailable passes the callback itself to
     * NetworkRetryTask.
     */
    inner class ConnectNetworkCallback(
        @JvmField val ssid: String,
        @JvmField val password: String,
        @JvmField val ipAddress: String
    ) : ConnectivityManager.NetworkCallback() {
        @JvmField
        val service = this@WifiConnectionService

        override fun onAvailable(network: Network) {
            WIFILog.i("Network available: $ssid")
            retryCount = 0
            // Binding makes sockets opened without an explicit network go over the camera's
            // network.
            connectivityManager.bindProcessToNetwork(network)
            val listener = listener ?: return
            // A new WifiService for each onAvailable, with the listener current at that moment.
            socketExecutor.execute { WifiService(listener).connectToAndroidServer(ipAddress) }
        }

        override fun onUnavailable() {
            // A request that timed out is already released.
            WIFILog.i("Network unavailable: $ssid")
            // Cleared so a later unRegisterCallback does not unregister a callback
            // ConnectivityManager has already dropped, which it would reject.
            networkCallback = null
            handler.postDelayed(NetworkRetryTask(this), Constants.RETRY_WAIT_TIME)
        }

        override fun onLost(network: Network) {
            WIFILog.i("Network lost: $ssid")
            // The request stays registered and the process stays bound until unRegisterCallback.
            listener?.disconnected()
        }
    }
}
