/*
 * Runs the pending-count collection on the IO dispatcher; the call suspends until that collection
 * ends.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QrUploadPendingLoader(private val activity: ECNotificationActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // The activity field write happens on an IO thread here, not on the main thread.
            QrUploadPendingCollector(activity)(this)
        }
    }
}
