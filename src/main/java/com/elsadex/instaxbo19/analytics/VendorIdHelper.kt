/*
 * Fetches the app set ID through the Play services AppSet client and caches it in this singleton.
 * The callback runs whether the fetch succeeds or fails.
 */
package com.elsadex.instaxbo19.analytics

import android.content.Context
import com.google.android.gms.appset.AppSet

object VendorIdHelper {
    internal var isInitialized = false
    var vendorId: String? = null
        internal set

    fun initVendorId(context: Context, onCompleted: () -> Unit) {
        // Only a success sets isInitialized. A failed fetch is therefore retried on the next call,
        // and each call made while a fetch is still pending starts another fetch.
        if (!isInitialized) {
            val appSetClient = AppSet.getClient(context)
            val appSetIdInfo = appSetClient.appSetIdInfo
            // Store the app set id once it is available, then notify the caller
            appSetIdInfo.addOnSuccessListener { info ->
                vendorId = info.id
                isInitialized = true
                onCompleted()
            }
            // On failure vendorId is left unchanged, but the caller is still notified.
            appSetIdInfo.addOnFailureListener { onCompleted() }
        } else {
            onCompleted()
        }
    }
}
