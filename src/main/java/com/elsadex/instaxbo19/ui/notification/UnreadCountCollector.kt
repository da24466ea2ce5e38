package com.elsadex.instaxbo19.ui.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class UnreadCountCollector(private val fragment: NotificationFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sharedViewModel.unreadNotificationCount.collectLatest {
            fragment.unreadNotificationCount = it
        }
    }
}
