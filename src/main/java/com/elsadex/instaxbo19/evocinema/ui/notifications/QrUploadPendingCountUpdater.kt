/*
 * Copies a pending QR upload count into the activity's field, with no dispatcher switch of its
 * own.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications

internal class QrUploadPendingCountUpdater(private val activity: ECNotificationActivity) {
    suspend operator fun invoke(pendingCount: Int) {
        activity.qrUploadPendingCount = pendingCount
    }
}
