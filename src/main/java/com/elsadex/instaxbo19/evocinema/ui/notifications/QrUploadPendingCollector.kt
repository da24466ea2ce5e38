/*
 * Watches the activity view model's pending QR upload count and hands each new value to
 * QrUploadPendingCountUpdater, which stores it on the activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class QrUploadPendingCollector(private val activity: ECNotificationActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // collectLatest cancels an unfinished update when a newer count arrives.
        viewModel.qrUploadPendingCount.collectLatest { pendingCount ->
            QrUploadPendingCountUpdater(activity)(pendingCount)
        }
    }
}
