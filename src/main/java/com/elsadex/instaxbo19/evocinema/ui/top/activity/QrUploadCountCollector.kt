/*
 * Collects the QR-upload and unread-notification count flow into a MenuIconCollector, suspending
 * until the collection ends or is cancelled.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

class QrUploadCountCollector(private val activity: ECTopScreenActivity) {
    suspend operator fun invoke() {


        activity.viewModel.qrUploadAndUnreadNotificationCount.collect(
            MenuIconCollector(activity)
        )
    }
}
