package com.elsadex.instaxbo19.ui.notification

import com.elsadex.instaxbo19.database.entity.NotificationEntity

class NewNotificationHandler(private val fragment: NotificationFragment) :
    (NotificationEntity) -> Unit {
    override fun invoke(newNotification: NotificationEntity) {
        // Refresh the list on the UI thread when a new notification arrives
        fragment.activity?.runOnUiThread {
            fragment.observeDataForUIUpdate()
        }
    }
}
