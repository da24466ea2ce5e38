package com.elsadex.instaxbo19.ui.notification

import com.elsadex.instaxbo19.database.entity.NotificationEntity

class NotificationDetailsClickHandler(private val fragment: NotificationFragment) :
    (NotificationEntity) -> Unit {
    override fun invoke(it: NotificationEntity) {
        fragment.showDetails(it)
    }
}
