package com.elsadex.instaxbo19.ui.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReadCountCollector(private val fragment: NotificationFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sharedViewModel.readNotificationCount.collectLatest {
            fragment.readNotificationCount = it
        }
    }
}
