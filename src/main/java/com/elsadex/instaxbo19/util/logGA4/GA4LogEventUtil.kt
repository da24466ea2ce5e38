/*
 * Forwards a Bluetooth connection-success event to the shared analytics object and fetches
 * Firebase identifiers asynchronously, passing each result to a callback. The messaging token is
 * split into chunks of at most 100 characters. If fetching it fails, the token stored in
 * preferences is split instead and delivered after a delay on the main thread. The installation ID
 * is passed on unchanged, or null on failure.
 */
package com.elsadex.instaxbo19.util.logGA4

import android.os.Handler
import android.os.Looper

import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

class GA4LogEventUtil {

    /**
     * Delay in milliseconds before the fallback token from preferences is delivered.
     */
    private val fcmTokenDelay: Long = 2000

    fun bluetoothConnectionSuccessEvents(connectedDeviceId: String?) {
        InstaxAnalytics.shared.logBluetoothConnectionSuccessEvent(
            connectedDeviceId
        )
    }


    fun getFcmToken(completion: (Array<String>?) -> Unit) {
        var fcmArray: Array<String>? = null
        FirebaseMessaging.getInstance().token.addOnCompleteListener {

            if (it.isSuccessful) {
                val token = it.result
                fcmArray = splitToNChar(token, 100)
                completion(fcmArray)
            } else {
                // Fall back to the stored token after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    completion(splitToNChar(InstaxPreferences.shared.fcmToken, 100))
                }, fcmTokenDelay)


            }
        }
    }

    fun getFirebaseInstallationID(completion: (String?) -> Unit) {
        FirebaseInstallations.getInstance().id.addOnCompleteListener {
            when (it.isSuccessful) {
                true -> {
                    val token = it.result
                    completion(token)
                }
                else -> {
                    completion(null)
                }
            }
        }
    }

    /**
     * Splits the text into chunks of at most [size] characters.
     */
    fun splitToNChar(text: String?, size: Int): Array<String>? {
        val parts: MutableList<String> = ArrayList()
        // A null text counts as length 0, so the loop is skipped and an empty array is returned,
        // never null.
        val length = text?.length ?: 0

        var i = 0
        while (i < length) {
            // The end index is capped at the text length, so a 250-character text with size 100
            // yields the chunks 0–100, 100–200 and 200–250.
            text?.substring(i, length.coerceAtMost(i + size))?.let { parts.add(it) }
            i += size
        }
        return parts.toTypedArray()
    }

}
